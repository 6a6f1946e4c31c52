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
 * DatabaseSchemaViewer 인터페이스의 mysql 구현 클래스
 */
@Service("mysqlSchemaViewer")
public class MySQLSchemaViewerImpl implements DatabaseSchemaViewer {
	private static final Logger log = LoggerFactory.getLogger(MySQLSchemaViewerImpl.class);

	@Resource(name = "DatabaseService")
	private DatabaseService dbService;

	
	private static final String JDBC_DRIVER = "com.mysql.cj.jdbc.Driver";

	static {
		// JDBC 드라이버 로딩 static 블록
		try {
			// Loads the driver once per class load; if it is missing the error is only logged and
			// getConnection fails later.
			Class.forName(JDBC_DRIVER);
		} catch (ClassNotFoundException e) {
			log.error("JDBC Driver loading error", e);
		}
	}

	@Override
	@Transactional
	public void viewSchema(DatabaseInfoVO dbInfoVO) {
		// url, user, password 설정
		String url = "jdbc:mysql://" + dbInfoVO.getDbConnIp() + ":" + dbInfoVO.getDbConnPort() + "/";
		String user = dbInfoVO.getDbConnUser();
		String password = dbInfoVO.getDbConnPw();
		int dbConnId = dbInfoVO.getDbConnId();

		// The connection is closed by try-with-resources even if processDatabases throws;
		// any failure reaches the caller and rolls back the rows saved so far.
		try (Connection conn = DriverManager.getConnection(url, user, password)) {
			// 데이터베이스 처리
			processDatabases(conn, dbConnId);
			
		} catch (Exception e) {
			throw new IllegalStateException("Error while reading the databases of " + url, e);
		}
	}

	// 시스템 데이터베이스를 제외한 각 데이터베이스 정보를 DB에 저장하는 메소드
	private void processDatabases(Connection conn, int dbConnId) throws Exception {
		// System schemas are excluded so only user databases are recorded.
		String selectDbSql = "SELECT SCHEMA_NAME AS `Database` FROM information_schema.SCHEMATA WHERE SCHEMA_NAME NOT IN ('information_schema', 'mysql', 'performance_schema', 'sys')";
		
		// A failure is logged and rethrown to viewSchema.
		try (Statement stmt = conn.createStatement(); ResultSet databases = stmt.executeQuery(selectDbSql)) {
			while (databases.next()) {
				String dbNm = databases.getString("Database");
				log.info("dbName : {}", dbNm);
				
				DatabaseInfoVO vo = new DatabaseInfoVO();
				// Every saved row carries the id of the connection it was discovered through.
				vo.setDbConnId(dbConnId);
				vo.setDbNm(dbNm);
				
				if(dbService == null) log.error("dbService is null");
				// A zero return means the insert affected no row; it is only logged.
				if (dbService.insertDbInfo(vo) > 0) {
		            log.info("Database info successfully inserted for: {}", dbNm);
		        } else {
		            log.warn("No database info was inserted for: {}", dbNm);
		        }
			}
		} catch (Exception e) {
			log.error("Error processing databases", e);
			throw e;
		}
	}

}
