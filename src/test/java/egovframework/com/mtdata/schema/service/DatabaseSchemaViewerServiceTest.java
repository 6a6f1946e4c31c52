/*
 * Checks that the schema viewer connects to a database server described by a stored connection,
 * reads the server's database names and saves each one as a database row under that connection.
 * Each test first registers the connection through the database service, then calls selectSchema
 * and reads back what was saved. System databases must be left out. A failed login must raise
 * IllegalStateException and save nothing. The concurrency case runs outside the test transaction,
 * so its rows are committed and it removes them itself.
 */
package egovframework.com.mtdata.schema.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import egovframework.com.mtdata.database.service.DatabaseService;
import egovframework.com.mtdata.database.vo.DBInfoVO;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;
import egovframework.com.mtdata.schema.service.impl.DatabaseSchemaViewerService;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * MariaDB (localhost:3306) stands in for a MySQL server; sample_a and sample_b are created on both servers by
 * setup-databases.sh.
 */
@SpringBootTest
@Transactional
class DatabaseSchemaViewerServiceTest {

	/**
	 * Injected by bean name as the implementation class, not as an interface.
	 */
	@Resource(name = "viService")
	private DatabaseSchemaViewerService viService;

	@Resource(name = "DatabaseService")
	private DatabaseService dbService;

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Sets only type, host, port and login, and no system id; the insert fills dbConnId into the
	 * VO.
	 */
	private DatabaseInfoVO connection(String dbType, int port, String password) throws Exception {
		DatabaseInfoVO vo = new DatabaseInfoVO();
		vo.setDbType(dbType);
		vo.setDbConnIp("localhost");
		vo.setDbConnPort(port);
		vo.setDbConnUser("mtdata");
		vo.setDbConnPw(password);
		dbService.insertDbConnInfo(vo);
		return vo;
	}

	/**
	 * Names saved under this one connection id, so rows from other connections are not counted.
	 */
	private List<String> saved(DatabaseInfoVO conn) {
		DBInfoVO search = new DBInfoVO();
		search.setDbConnId(conn.getDbConnId());
		return dbService.selectInstDbInfoList(search).stream().map(DBInfoVO::getDbNm).collect(Collectors.toList());
	}

	@Test
	void savesTheDatabasesOfAMySqlServer() throws Exception {
		DatabaseInfoVO conn = connection("mysql", 3306, "mtdata");
		viService.selectSchema(conn);

		List<String> names = saved(conn);
		assertTrue(names.containsAll(List.of("sample_a", "sample_b")), names.toString());
		// information_schema is MySQL's built-in schema and must not be saved.
		assertFalse(names.contains("information_schema"), names.toString());
	}

	@Test
	void savesTheDatabasesOfAPostgreSqlServer() throws Exception {
		DatabaseInfoVO conn = connection("postgresql", 5432, "mtdata");
		viService.selectSchema(conn);

		List<String> names = saved(conn);
		assertTrue(names.containsAll(List.of("sample_a", "sample_b")), names.toString());
		// postgres, template0 and template1 are PostgreSQL's default databases.
		assertFalse(names.contains("postgres") || names.contains("template0") || names.contains("template1"), names.toString());
	}

	@Test
	void aWrongPasswordThrowsAndSavesNothing() throws Exception {
		// Each connection has its own id, so the empty check covers only that failed call.
		for (DatabaseInfoVO conn : List.of(connection("mysql", 3306, "wrong"), connection("postgresql", 5432, "wrong"))) {
			assertThrows(IllegalStateException.class, () -> viService.selectSchema(conn));
			assertTrue(saved(conn).isEmpty());
		}
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void concurrentRequestsSaveUnderTheirOwnConnection() throws Exception {
		DatabaseInfoVO first = connection("mysql", 3306, "mtdata");
		// Two identical connections, so any mix-up between the parallel calls would show up as
		// rows saved under the wrong id.
		DatabaseInfoVO second = connection("mysql", 3306, "mtdata");
		try {
			CompletableFuture.allOf(CompletableFuture.runAsync(() -> viService.selectSchema(first)),
					CompletableFuture.runAsync(() -> viService.selectSchema(second))).join();
			assertTrue(saved(first).contains("sample_a"), saved(first).toString());
			// Both lists must match, with no names missing or doubled under either connection.
			assertEquals(saved(first), saved(second));
		} finally {
			// Database rows are removed before their connections.
			for (String table : new String[] { "inst_db_info", "inst_db_conn_info" }) {
				// Only table names from the fixed array are joined into the SQL; the ids are bound
				// as parameters.
				jdbc.update("DELETE FROM " + table + " WHERE db_conn_id IN (?, ?)", first.getDbConnId(), second.getDbConnId());
			}
		}
	}

}
