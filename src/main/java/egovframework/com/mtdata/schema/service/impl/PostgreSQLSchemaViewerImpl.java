package egovframework.com.mtdata.schema.service.impl;

import egovframework.com.mtdata.database.service.DatabaseService;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;
import egovframework.com.mtdata.schema.service.DatabaseSchemaViewer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * DatabaseSchemaViewer 인터페이스의 postgreSQL 구현 클래스
 */
@Service("postgreSchemViewer")
public class PostgreSQLSchemaViewerImpl implements DatabaseSchemaViewer {
	/**
	 * PostgreSQL implementation; saves every database of the server but the templates and postgres.
	 */
	private static final Logger log = LoggerFactory.getLogger(PostgreSQLSchemaViewerImpl.class);

	@Resource(name = "DatabaseService")
	private DatabaseService dbService;

	private int sysDataId;
	private int sysId;
	
	@Override
	@Transactional
	public void viewSchema(DatabaseInfoVO dbInfoVO) {
		// url, user, password 설정
		String url = "jdbc:postgresql://" + dbInfoVO.getDbConnIp() + ":" + dbInfoVO.getDbConnPort() + "/postgres";
		String user = dbInfoVO.getDbConnUser();
		String password = dbInfoVO.getDbConnPw();

		// 템플릿과 서버 자체 DB(postgres)를 제외한 각 데이터베이스 정보를 DB에 저장
		String selectDbSql = "SELECT datname FROM pg_database WHERE NOT datistemplate AND datname <> 'postgres'";

		// Connecting and processing failures reach the caller and roll back, as in the MySQL implementation.
		try (Connection conn = DriverManager.getConnection(url, user, password);
				Statement stmt = conn.createStatement(); ResultSet databases = stmt.executeQuery(selectDbSql)) {
			while (databases.next()) {
				String dbNm = databases.getString("datname");
				log.info("dbName : {}", dbNm);

				DatabaseInfoVO vo = new DatabaseInfoVO();
				vo.setDbConnId(dbInfoVO.getDbConnId());
				vo.setDbNm(dbNm);

				if (dbService.insertDbInfo(vo) > 0) {
					log.info("Database info successfully inserted for: {}", dbNm);
				} else {
					log.warn("No database info was inserted for: {}", dbNm);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Error while reading the databases of " + url, e);
		}
	}
	
}
