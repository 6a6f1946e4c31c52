/*
 * Checks that CreateYaml turns one system's connection list into a pg_chameleon configuration. A
 * system row is added in SQL, and two connections with their databases are added through the
 * service. CreateYaml then rewrites default.yml in a fixed directory. The parsed YAML must have a
 * local target connection and one MySQL source per connection, with each database mapped to a
 * schema of the same name. The previous file must be kept as a timestamped backup. File writes are
 * not undone by the transaction rollback.
 */
package egovframework.com.mtdata.config.dbConn.mySql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import egovframework.com.mtdata.database.service.DatabaseService;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.yaml.snakeyaml.Yaml;

@SpringBootTest
@Transactional
class CreateYamlTest {

	/**
	 * CreateYaml writes here, so the test needs a machine where this directory can be created.
	 */
	private static final Path DIR = Paths.get("/home/appuser/.pg_chameleon/configuration");

	@Resource(name = "DatabaseService")
	private DatabaseService dbService;

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Returns the id that the insert fills into the connection VO; each database row references
	 * that id.
	 */
	private int connection(int sysId, String ip, String... dbNms) throws Exception {
		DatabaseInfoVO conn = new DatabaseInfoVO();
		conn.setSysId(sysId);
		conn.setDbConnIp(ip);
		conn.setDbConnPort(3306);
		conn.setDbConnUser("repl");
		conn.setDbConnPw("secret");
		dbService.insertDbConnInfo(conn);
		for (String dbNm : dbNms) {
			DatabaseInfoVO db = new DatabaseInfoVO();
			db.setDbConnId(conn.getDbConnId());
			db.setDbNm(dbNm);
			dbService.insertDbInfo(db);
		}
		return conn.getDbConnId();
	}

	@Test
	@SuppressWarnings("unchecked")
	void writesOneSourcePerConnectionOfTheSystem() throws Exception {
		// The new id is one more than the largest, or 1 on an empty table, computed in the same
		// statement.
		jdbc.update("INSERT INTO inst_sys_info (sys_id, sys_nm, pg_db_source) "
				+ "SELECT COALESCE(MAX(sys_id), 0) + 1, '복제시스템', 'db_replica' FROM inst_sys_info");
		DatabaseInfoVO sys = new DatabaseInfoVO();
		sys.setSysId(jdbc.queryForObject("SELECT MAX(sys_id) FROM inst_sys_info", Integer.class));
		int first = connection(sys.getSysId(), "10.0.0.1", "shop", "crm");
		int second = connection(sys.getSysId(), "10.0.0.2", "hr");

		DatabaseInfoVO sysRow = dbService.selectSysDb(sys);
		assertEquals("복제시스템", sysRow.getSysNm());
		assertEquals("db_replica", sysRow.getPgDbSource());

		// Seeds an existing default.yml so that the backup step has something to keep.
		Files.createDirectories(DIR);
		// The nanoTime value makes the old text unique, so a matching backup can only come from
		// this run.
		String old = "old: " + System.nanoTime() + "\n";
		Files.writeString(DIR.resolve("default.yml"), old);
		new CreateYaml().createYaml(dbService.selectSysDbConnList(sys));

		Map<String, Object> yml = new Yaml().load(Files.readString(DIR.resolve("default.yml")));
		assertEquals("localhost", ((Map<String, Object>) yml.get("pg_conn")).get("host"));
		Map<String, Map<String, Object>> sources = (Map<String, Map<String, Object>>) yml.get("sources");
		assertEquals(2, sources.size());
		// Source keys are not relied on; my_server_id carries the connection id and picks out the
		// first connection's source.
		Map<String, Object> source = sources.values().stream()
				.filter(s -> s.get("my_server_id").equals(first)).findFirst().orElseThrow();
		assertEquals(Map.of("shop", "shop", "crm", "crm"), source.get("schema_mappings"));
		assertEquals(List.of("migration_user"), source.get("grant_select_to"));
		assertEquals("mysql", source.get("type"));
		Map<String, Object> dbConn = (Map<String, Object>) source.get("db_conn");
		assertEquals("10.0.0.1", dbConn.get("host"));
		// The port comes back as a YAML integer, not a string.
		assertEquals(3306, dbConn.get("port"));
		assertEquals("secret", dbConn.get("password"));
		assertTrue(sources.values().stream().anyMatch(s -> s.get("my_server_id").equals(second)
				&& s.get("schema_mappings").equals(Map.of("hr", "hr"))));

		try (Stream<Path> files = Files.list(DIR)) {
			// Backups are named default_ plus an 8-digit date and 6-digit time. The test uses
			// contains because earlier runs leave backups of their own.
			List<String> backups = files.filter(p -> p.getFileName().toString().matches("default_\\d{8}_\\d{6}\\.yml"))
					.map(p -> readString(p)).collect(Collectors.toList());
			assertTrue(backups.contains(old));
		}
	}

	/**
	 * Wraps the checked exception so that the read can run inside the stream lambda.
	 */
	private static String readString(Path path) {
		try {
			return Files.readString(path);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

}
