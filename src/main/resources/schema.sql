-- 시스템 (프로그램 밖에서 등록됨)
CREATE TABLE IF NOT EXISTS inst_sys_info (
    sys_id          INT             NOT NULL PRIMARY KEY,
    sys_nm          VARCHAR(100),
    pg_db_source    VARCHAR(100)
);

-- DB 접속정보
CREATE TABLE IF NOT EXISTS inst_db_conn_info (
    db_conn_id      INT             NOT NULL AUTO_INCREMENT PRIMARY KEY,
    sys_id          INT,
    db_type         VARCHAR(20),
    db_conn_ip      VARCHAR(100),
    db_conn_port    INT,
    db_conn_user    VARCHAR(100),
    db_conn_pw      VARCHAR(200),
    use_yn          CHAR(1)         NOT NULL DEFAULT 'Y',
    register_id     VARCHAR(50),
    regist_date     DATETIME        DEFAULT CURRENT_TIMESTAMP
);

-- DB
CREATE TABLE IF NOT EXISTS inst_db_info (
    db_link_id      INT             NOT NULL AUTO_INCREMENT PRIMARY KEY,
    db_conn_id      INT,
    db_nm           VARCHAR(100),
    db_cmment       VARCHAR(1000),
    regist_date     DATETIME        DEFAULT CURRENT_TIMESTAMP,
    use_yn          CHAR(1)         NOT NULL DEFAULT 'Y'
);

-- 테이블
CREATE TABLE IF NOT EXISTS inst_db_tbl_info (
    table_id        INT             NOT NULL AUTO_INCREMENT PRIMARY KEY,
    db_conn_id      INT,
    db_link_id      INT,
    db_nm           VARCHAR(100),
    db_cmment       VARCHAR(1000),
    regist_date     DATETIME        DEFAULT CURRENT_TIMESTAMP,
    use_yn          CHAR(1)         NOT NULL DEFAULT 'Y'
);

-- 컬럼
CREATE TABLE IF NOT EXISTS inst_tbl_col_info (
    table_id        INT             NOT NULL,
    column_id       INT             NOT NULL,
    column_nm       VARCHAR(100),
    column_type     VARCHAR(100),
    is_nullable     BOOLEAN,
    is_pkey         BOOLEAN,
    is_fkey         BOOLEAN,
    column_dc       VARCHAR(1000),
    default_value   VARCHAR(200),
    PRIMARY KEY (table_id, column_id)
);

-- 커뮤니티
CREATE TABLE IF NOT EXISTS cmmnty (
    cmmnty_id       VARCHAR(20)     NOT NULL PRIMARY KEY,
    cmmnty_nm       VARCHAR(255),
    use_yn          CHAR(1),
    frst_reg_dt     DATETIME        DEFAULT CURRENT_TIMESTAMP,
    frs_reg_id      VARCHAR(20),
    last_mdfr_dt    DATETIME,
    last_mdfr_id    VARCHAR(20),
    cmmnty_intrcn   VARCHAR(2000),
    reg_se_cd       VARCHAR(20),
    tmplat_id       VARCHAR(20)
);

-- ID 생성 (egovIdGnrService)
CREATE TABLE IF NOT EXISTS ids (
    table_name      VARCHAR(20)     NOT NULL PRIMARY KEY,
    next_id         BIGINT          NOT NULL
);
