/*
 * Implements DatabaseService on top of DatabaseMapper. Most methods pass their argument straight
 * to the mapper method of the same name and return its result. The two registered-database writes
 * do more: they copy fields from one combined DatabaseInfoVO into a connection object and a
 * database object, then make several mapper calls in one Spring transaction. The result is that
 * the database record always ends up pointing at the connection id that was just inserted or
 * updated.
 */
package egovframework.com.mtdata.database.service.impl;

import egovframework.com.mtdata.database.mapper.DatabaseMapper;
import egovframework.com.mtdata.database.service.DatabaseService;
import egovframework.com.mtdata.database.vo.DBConnInfoVO;
import egovframework.com.mtdata.database.vo.DBInfoVO;
import egovframework.com.mtdata.database.vo.DBTblColInfoVO;
import egovframework.com.mtdata.database.vo.DBTblInfoVO;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

import java.util.List;

import javax.annotation.Resource;

import org.egovframe.rte.fdl.cmmn.EgovAbstractServiceImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("DatabaseService")
public class DatabaseServiceImpl extends EgovAbstractServiceImpl implements DatabaseService {

    /**
     * All persistence goes through this mapper, injected by bean name; the service holds no other
     * state.
     */
    @Resource(name = "DatabaseMapper")
    private DatabaseMapper databaseMapper;

    @Override
    public int insertDbInfo(DatabaseInfoVO db) throws Exception {
        return databaseMapper.insertDbInfo(db);
    }

    @Override
    public int insertDbConnInfo(DatabaseInfoVO db) throws Exception {
        return databaseMapper.insertDbConnInfo(db);
    }

    @Override
    public DatabaseInfoVO selectSysDb(DatabaseInfoVO db) {
        return databaseMapper.selectSysDb(db);
    }

    @Override
    public List<DatabaseInfoVO> selectSysDbConnList(DatabaseInfoVO db) {
        return databaseMapper.selectSysDbConnList(db);
    }

    @Override
    public int checkDbConnInfo(DatabaseInfoVO db) {
        return databaseMapper.checkDbConnInfo(db);
    }

    @Override
    public List<DatabaseInfoVO> selectRegisterdDBInfoList(DatabaseInfoVO db) {
        return databaseMapper.selectRegisterdDBInfoList(db);
    }

    // 트랜젝션
    @Transactional
    @Override
    public void updateRegisterdDBInfoList(DatabaseInfoVO db) throws Exception {
        // 연결정보
        DBConnInfoVO dbConnInfoVO = new DBConnInfoVO();
        // Copies only the connection fields that the combined object carries into a fresh
        // connection VO; dbConnId is filled in later by whichever branch runs.
        dbConnInfoVO.setSysId(db.getSysId());
        dbConnInfoVO.setDbConnUser(db.getDbConnUser());
        dbConnInfoVO.setDbConnPw(db.getDbConnPw());
        dbConnInfoVO.setDbType(db.getDbType());
        dbConnInfoVO.setDbConnIp(db.getDbConnIp());
        dbConnInfoVO.setRegisterId(db.getRegisterId());

        // DB명
        DBInfoVO dbInfoVO = new DBInfoVO();
        // dbLinkId identifies which database record the later updateInstDbInfo call changes.
        dbInfoVO.setDbLinkId(db.getDbLinkId());
        dbInfoVO.setDbNm(db.getDbNm());

        // INST_DB_CONN_INFO 테이블 체크
        int checkDbConnCnt = databaseMapper.checkDbConnInfo(db);

        // checkDbConnCnt < 1 이면 연결정보를 새로 삽입하고 INST_DB_INFO 테이블의 연결아이디를 업데이트
        // 그 외에는 기존 연결정보와 INST_DB_INFO 테이블을 각각 업데이트
        if (checkDbConnCnt < 1) {
            // INST_DB_CONN_INFO 테이블 삽입
            databaseMapper.insertInstDbConnInfo(dbConnInfoVO);
            // Reads the id back from the same object that was handed to insertInstDbConnInfo, so
            // it is whatever the insert left there. If the insert did not set it, null is written
            // as the database record's dbConnId.
            dbInfoVO.setDbConnId(dbConnInfoVO.getDbConnId());
            // INST_DB_INFO 테이블 업데이트
            databaseMapper.updateInstDbInfo(dbInfoVO);
        } else {
            // INST_DB_CONN_INFO 테이블 업데이트
            dbConnInfoVO.setDbConnId(db.getDbConnId());
            // In this branch the caller must supply the existing db.getDbConnId(), because that id
            // selects the connection row to update.
            databaseMapper.updateInstDbConnInfo(dbConnInfoVO);
            dbInfoVO.setDbConnId(db.getDbConnId());
            // Runs after the connection change, inside the same transaction. By Spring's default
            // rules, a runtime exception from either call rolls both back, while a checked
            // exception does not.
            databaseMapper.updateInstDbInfo(dbInfoVO);
        }
    }

    // 트랜젝션
    @Transactional
    @Override
    public void deleteRegisterdDBInfoList(DatabaseInfoVO db) throws Exception {
        // Only dbLinkId is copied, so the delete is keyed on that value alone and no connection
        // record is touched.
        DBInfoVO dbInfoVO = new DBInfoVO();
        dbInfoVO.setDbLinkId(db.getDbLinkId());

        databaseMapper.deleteInstDbInfo(dbInfoVO);
    }

    /**
     * From here on, each method forwards its argument to the mapper method of the same name
     * unchanged, with no transaction annotation and no checks.
     */
    @Override
    public List<DBConnInfoVO> selectInstDbConnInfoList(DBConnInfoVO instDbConnInfo) {
        return databaseMapper.selectInstDbConnInfoList(instDbConnInfo);
    }

    @Override
    public DBConnInfoVO selectInstDbConnInfo(DBConnInfoVO instDbConnInfoVO) {
        return databaseMapper.selectInstDbConnInfo(instDbConnInfoVO);
    }

    @Override
    public void insertInstDbConnInfo(DBConnInfoVO instDbConnInfo) throws Exception {
        databaseMapper.insertInstDbConnInfo(instDbConnInfo);
    }

    @Override
    public void updateInstDbConnInfo(DBConnInfoVO instDbConnInfo) throws Exception {
        databaseMapper.updateInstDbConnInfo(instDbConnInfo);
    }

    @Override
    public void deleteInstDbConnInfo(DBConnInfoVO instDbConnInfo) throws Exception {
        databaseMapper.deleteInstDbConnInfo(instDbConnInfo);
    }

    @Override
    public List<DBInfoVO> selectInstDbInfoList(DBInfoVO instDbInfo) {
        return databaseMapper.selectInstDbInfoList(instDbInfo);
    }

    @Override
    public DBInfoVO selectInstDbInfo(DBInfoVO instDbInfo) {
        return databaseMapper.selectInstDbInfo(instDbInfo);
    }

    @Override
    public void insertInstDbInfo(DBInfoVO databaseInfo) throws Exception {
        databaseMapper.insertInstDbInfo(databaseInfo);
    }

    @Override
    public void updateInstDbInfo(DBInfoVO instDbInfo) throws Exception {
        databaseMapper.updateInstDbInfo(instDbInfo);
    }

    @Override
    public void deleteInstDbInfo(DBInfoVO instDbInfo) throws Exception {
        databaseMapper.deleteInstDbInfo(instDbInfo);
    }

    @Override
    public List<DBTblInfoVO> selectInstDbTblInfoList(DBTblInfoVO instDbTblInfo) {
        return databaseMapper.selectInstDbTblInfoList(instDbTblInfo);
    }

    @Override
    public DBTblInfoVO selectInstDbTblInfo(DBTblInfoVO instDbTblInfo) {
        return databaseMapper.selectInstDbTblInfo(instDbTblInfo);
    }

    @Override
    public void insertInstDbTblInfo(DBTblInfoVO instDbTblInfo) throws Exception {
        databaseMapper.insertInstDbTblInfo(instDbTblInfo);
    }

    @Override
    public void updateInstDbTblInfo(DBTblInfoVO instDbTblInfo) throws Exception {
        databaseMapper.updateInstDbTblInfo(instDbTblInfo);
    }

    @Override
    public void deleteInstDbTblInfo(DBTblInfoVO instDbTblInfo) throws Exception {
        databaseMapper.deleteInstDbTblInfo(instDbTblInfo);
    }

    @Override
    public List<DBTblColInfoVO> selectInstDbTblColInfoList(DBTblColInfoVO instDbTblColInfo) {
        return databaseMapper.selectInstDbTblColInfoList(instDbTblColInfo);
    }

    @Override
    public DBTblColInfoVO selectInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) {
        return databaseMapper.selectInstDbTblColInfo(instDbTblColInfo);
    }

    @Override
    public void insertInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) throws Exception {
        databaseMapper.insertInstDbTblColInfo(instDbTblColInfo);
    }

    @Override
    public void updateInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) throws Exception {
        databaseMapper.updateInstDbTblColInfo(instDbTblColInfo);
    }

    @Override
    public void deleteInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) throws Exception {
        databaseMapper.deleteInstDbTblColInfo(instDbTblColInfo);
    }
}
