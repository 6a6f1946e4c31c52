/*
 * Exercises the database-registration service against its tables inside a transaction that is
 * rolled back after each test. It covers connections, the databases on them, the list that joins
 * both with their system, and tables and columns. Systems are inserted with plain SQL. The helpers
 * register one connection with its databases, read one system's joined list, and build an edit
 * request. The two edit cases expect different outcomes depending on whether checkDbConnInfo
 * reports the current connection as active. A deleted database keeps its row with use flag N, but
 * it leaves every list.
 */
package egovframework.com.mtdata.database.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import egovframework.com.mtdata.database.vo.DBConnInfoVO;
import egovframework.com.mtdata.database.vo.DBInfoVO;
import egovframework.com.mtdata.database.vo.DBTblColInfoVO;
import egovframework.com.mtdata.database.vo.DBTblInfoVO;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class DatabaseServiceTest {

	@Resource(name = "DatabaseService")
	private DatabaseService dbService;

	@Autowired
	private JdbcTemplate jdbc;

	/** 시스템은 프로그램 밖에서 등록됨 */
	private int newSystem(String sysNm) {
		// The new id is the largest so far plus one, or 1 on an empty table, computed in the same
		// statement.
		jdbc.update("INSERT INTO inst_sys_info (sys_id, sys_nm, pg_db_source) "
				+ "SELECT COALESCE(MAX(sys_id), 0) + 1, ?, 'src' FROM inst_sys_info", sysNm);
		// MAX returns the row just inserted, because this transaction sees its own insert.
		return jdbc.queryForObject("SELECT MAX(sys_id) FROM inst_sys_info", Integer.class);
	}

	/**
	 * Type and port are fixed at mysql and 3306. insertDbConnInfo fills dbConnId into the VO, and
	 * each database row then refers to it. Every database insert must report exactly one row.
	 */
	private DatabaseInfoVO register(int sysId, String ip, String... dbNms) throws Exception {
		DatabaseInfoVO conn = new DatabaseInfoVO();
		conn.setSysId(sysId);
		conn.setDbType("mysql");
		conn.setDbConnIp(ip);
		conn.setDbConnPort(3306);
		conn.setDbConnUser("user");
		conn.setDbConnPw("pw");
		dbService.insertDbConnInfo(conn);
		for (String dbNm : dbNms) {
			DatabaseInfoVO db = new DatabaseInfoVO();
			db.setDbConnId(conn.getDbConnId());
			db.setDbNm(dbNm);
			assertEquals(1, dbService.insertDbInfo(db));
		}
		return conn;
	}

	/**
	 * Filters the joined list by system only; an empty VO lists the rows of every system.
	 */
	private List<DatabaseInfoVO> registered(int sysId) {
		DatabaseInfoVO search = new DatabaseInfoVO();
		search.setSysId(sysId);
		return dbService.selectRegisterdDBInfoList(search);
	}

	/** 등록된 DB 수정 요청: 새 접속 IP·계정과 DB명, 포트는 비움 */
	private DatabaseInfoVO edit(DatabaseInfoVO conn, DatabaseInfoVO db, String dbNm) {
		DatabaseInfoVO edit = new DatabaseInfoVO();
		edit.setSysId(conn.getSysId());
		edit.setDbConnId(conn.getDbConnId());
		// dbLinkId names the database row to change, and dbConnId names the connection it uses
		// now.
		edit.setDbLinkId(db.getDbLinkId());
		edit.setDbConnIp("10.0.0.9");
		edit.setDbConnUser("user2");
		edit.setDbConnPw("pw2");
		edit.setDbType("mysql");
		edit.setDbNm(dbNm);
		return edit;
	}

	@Test
	void registersAConnectionAndItsActiveDatabases() throws Exception {
		DatabaseInfoVO conn = register(newSystem("sys"), "10.0.0.1", "db_a");

		assertNotNull(conn.getDbConnId());
		DBInfoVO search = new DBInfoVO();
		search.setDbConnId(conn.getDbConnId());
		// The connection's database list shows the new row as active (use flag Y).
		List<DBInfoVO> dbs = dbService.selectInstDbInfoList(search);
		assertEquals(1, dbs.size());
		assertEquals("db_a", dbs.get(0).getDbNm());
		assertEquals("Y", dbs.get(0).getUseYn());
	}

	@Test
	void listsTheRegisteredDatabasesOfOneSystem() throws Exception {
		int sysId = newSystem("업무시스템");
		DatabaseInfoVO conn = register(sysId, "10.0.0.1", "db_a", "db_b");
		// A second system's database must not appear in the first system's list.
		register(newSystem("other"), "10.0.0.2", "db_c");

		List<DatabaseInfoVO> list = registered(sysId);
		// The list order db_a then db_b is part of the assertion.
		assertEquals(List.of("db_a", "db_b"), list.stream().map(DatabaseInfoVO::getDbNm).collect(Collectors.toList()));
		DatabaseInfoVO row = list.get(0);
		assertEquals("업무시스템", row.getSysNm());
		assertEquals(conn.getDbConnId(), row.getDbConnId());
		assertEquals("10.0.0.1", row.getDbConnIp());
		assertEquals(3306, row.getDbConnPort());
		assertEquals("mysql", row.getDbType());
		assertNotNull(row.getDbLinkId());
		// An unfiltered search must return more than this system's two rows, because it also holds
		// the other system's row.
		assertTrue(dbService.selectRegisterdDBInfoList(new DatabaseInfoVO()).size() > list.size());
	}

	@Test
	void editingWithAnActiveConnectionUpdatesItAndKeepsUnsetFields() throws Exception {
		int sysId = newSystem("sys");
		DatabaseInfoVO conn = register(sysId, "10.0.0.1", "db_a");
		DatabaseInfoVO db = registered(sysId).get(0);
		// A comment is stored on the database first, so the test can show later that the edit
		// keeps it.
		DBInfoVO comment = new DBInfoVO();
		comment.setDbLinkId(db.getDbLinkId());
		comment.setDbCmment("설명");
		dbService.updateInstDbInfo(comment);

		DatabaseInfoVO edit = edit(conn, db, "db_renamed");
		// A result of 1 means the current connection is still active, which is the case that
		// updates in place.
		assertEquals(1, dbService.checkDbConnInfo(edit));
		dbService.updateRegisterdDBInfoList(edit);

		DatabaseInfoVO row = registered(sysId).get(0);
		// The connection id is unchanged, so the existing connection was edited, not replaced.
		assertEquals(conn.getDbConnId(), row.getDbConnId());
		assertEquals("10.0.0.9", row.getDbConnIp());
		assertEquals("user2", row.getDbConnUser());
		// The edit left the port unset, and the stored 3306 stays.
		assertEquals(3306, row.getDbConnPort());
		assertEquals("db_renamed", row.getDbNm());
		DBInfoVO key = new DBInfoVO();
		key.setDbLinkId(db.getDbLinkId());
		assertEquals("설명", dbService.selectInstDbInfo(key).getDbCmment());
	}

	@Test
	void editingWithAnInactiveConnectionRepointsTheDatabaseToANewOne() throws Exception {
		int sysId = newSystem("sys");
		DatabaseInfoVO conn = register(sysId, "10.0.0.1", "db_a");
		DatabaseInfoVO db = registered(sysId).get(0);
		DBConnInfoVO oldConn = new DBConnInfoVO();
		oldConn.setDbConnId(conn.getDbConnId());
		// Deleting the connection first makes checkDbConnInfo report 0 below.
		dbService.deleteInstDbConnInfo(oldConn);

		DatabaseInfoVO edit = edit(conn, db, "db_a");
		assertEquals(0, dbService.checkDbConnInfo(edit));
		dbService.updateRegisterdDBInfoList(edit);

		List<DatabaseInfoVO> list = registered(sysId);
		assertEquals(1, list.size());
		// The connection id changes, but dbLinkId stays the same, so the same database row now
		// points at a newly created connection.
		assertNotEquals(conn.getDbConnId(), list.get(0).getDbConnId());
		assertEquals("10.0.0.9", list.get(0).getDbConnIp());
		assertEquals(db.getDbLinkId(), list.get(0).getDbLinkId());
	}

	@Test
	void softDeletedDatabasesAndConnectionsLeaveTheLists() throws Exception {
		int sysId = newSystem("sys");
		DatabaseInfoVO conn = register(sysId, "10.0.0.1", "db_a", "db_b");
		DatabaseInfoVO remove = new DatabaseInfoVO();
		remove.setDbLinkId(registered(sysId).get(0).getDbLinkId());
		// Only the database's link id is given.
		dbService.deleteRegisterdDBInfoList(remove);

		assertEquals(List.of("db_b"), registered(sysId).stream().map(DatabaseInfoVO::getDbNm).collect(Collectors.toList()));
		DBInfoVO dbSearch = new DBInfoVO();
		dbSearch.setDbConnId(conn.getDbConnId());
		// Of the connection's two databases, only the remaining one is listed.
		assertEquals(1, dbService.selectInstDbInfoList(dbSearch).size());
		DBInfoVO removed = new DBInfoVO();
		removed.setDbLinkId(remove.getDbLinkId());
		// The deleted row can still be read by key and carries use flag N.
		assertEquals("N", dbService.selectInstDbInfo(removed).getUseYn());

		DBConnInfoVO connVO = new DBConnInfoVO();
		connVO.setSysId(sysId);
		connVO.setDbConnId(conn.getDbConnId());
		assertEquals(1, dbService.selectInstDbConnInfoList(connVO).size());
		// Once the connection is deleted, the system's joined list is empty, even though db_b was
		// never deleted itself.
		dbService.deleteInstDbConnInfo(connVO);
		assertTrue(dbService.selectInstDbConnInfoList(connVO).isEmpty());
		assertTrue(registered(sysId).isEmpty());
	}

	@Test
	void keepsConnectionsAndDatabases() throws Exception {
		// Uses the per-table Inst methods directly, without the combined registration helpers.
		DBConnInfoVO conn = new DBConnInfoVO();
		conn.setSysId(newSystem("sys"));
		conn.setDbType("postgresql");
		conn.setDbConnIp("10.0.0.1");
		conn.setDbConnPort(5432);
		conn.setDbConnUser("user");
		conn.setDbConnPw("pw");
		dbService.insertInstDbConnInfo(conn);
		// The edit sets only the id and user; the stored port 5432 and the default use flag Y must
		// survive.
		DBConnInfoVO connEdit = new DBConnInfoVO();
		connEdit.setDbConnId(conn.getDbConnId());
		connEdit.setDbConnUser("user2");
		dbService.updateInstDbConnInfo(connEdit);
		DBConnInfoVO savedConn = dbService.selectInstDbConnInfo(connEdit);
		assertEquals("user2", savedConn.getDbConnUser());
		assertEquals(5432, savedConn.getDbConnPort());
		assertEquals("Y", savedConn.getUseYn());

		DBInfoVO db = new DBInfoVO();
		db.setDbConnId(conn.getDbConnId());
		db.setDbNm("db_a");
		db.setDbCmment("설명");
		// The insert fills dbLinkId into the VO, which the edit below uses as its key.
		dbService.insertInstDbInfo(db);
		DBInfoVO dbEdit = new DBInfoVO();
		dbEdit.setDbLinkId(db.getDbLinkId());
		dbEdit.setDbNm("db_b");
		// Only the name changes; the comment and the connection must be kept.
		dbService.updateInstDbInfo(dbEdit);
		DBInfoVO savedDb = dbService.selectInstDbInfo(dbEdit);
		assertEquals("db_b", savedDb.getDbNm());
		assertEquals("설명", savedDb.getDbCmment());
		assertEquals(conn.getDbConnId(), savedDb.getDbConnId());
		assertEquals(1, dbService.selectInstDbInfoList(db).size());
	}

	@Test
	void keepsTablesAndColumns() throws Exception {
		// Tables need no connection; the insert fills in the generated tableId.
		DBTblInfoVO tbl = new DBTblInfoVO();
		tbl.setDbNm("db_a");
		tbl.setDbCmment("테이블");
		dbService.insertInstDbTblInfo(tbl);
		assertNotNull(tbl.getTableId());
		DBTblInfoVO tblEdit = new DBTblInfoVO();
		tblEdit.setTableId(tbl.getTableId());
		tblEdit.setDbCmment("고객");
		dbService.updateInstDbTblInfo(tblEdit);
		assertEquals("db_a", dbService.selectInstDbTblInfo(tblEdit).getDbNm());
		assertEquals("고객", dbService.selectInstDbTblInfo(tblEdit).getDbCmment());
		// The table must also appear in the unfiltered table list.
		assertTrue(dbService.selectInstDbTblInfoList(new DBTblInfoVO()).stream().anyMatch(t -> t.getTableId().equals(tbl.getTableId())));

		DBTblColInfoVO col = new DBTblColInfoVO();
		col.setTableId(tbl.getTableId());
		col.setColumnId(1);
		col.setColumnNm("id");
		col.setColumnType("int");
		col.setIsPkey(true);
		dbService.insertInstDbTblColInfo(col);
		// A column is keyed by tableId plus columnId; this edit changes only the type.
		DBTblColInfoVO colEdit = new DBTblColInfoVO();
		colEdit.setTableId(tbl.getTableId());
		colEdit.setColumnId(1);
		colEdit.setColumnType("bigint");
		dbService.updateInstDbTblColInfo(colEdit);
		DBTblColInfoVO savedCol = dbService.selectInstDbTblColInfo(colEdit);
		assertEquals("bigint", savedCol.getColumnType());
		assertEquals("id", savedCol.getColumnNm());
		// The name and the primary-key flag stay as inserted.
		assertTrue(savedCol.getIsPkey());
		assertEquals(1, dbService.selectInstDbTblColInfoList(colEdit).size());

		dbService.deleteInstDbTblColInfo(colEdit);
		// These deletes remove the rows outright, so a lookup by key returns null.
		assertNull(dbService.selectInstDbTblColInfo(colEdit));
		dbService.deleteInstDbTblInfo(tblEdit);
		assertNull(dbService.selectInstDbTblInfo(tblEdit));
	}

}
