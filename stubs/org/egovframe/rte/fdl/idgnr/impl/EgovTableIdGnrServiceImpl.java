/*
 * Stand-in for eGovFrame's runtime (org.egovframe.rte), which no registry here serves.
 * Id service whose counter is kept in the ids table of the program's own database, so ids go on after a restart.
 */
package org.egovframe.rte.fdl.idgnr.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;

public class EgovTableIdGnrServiceImpl implements EgovIdGnrService {

	private static final int ID_LENGTH = 20;

	private final DataSource dataSource;
	private final String tableName;
	private final String prefix;

	/**
	 * @param tableName the counter's key in the ids table
	 * @param prefix    put before the zero-padded number, which fills the id to 20 characters
	 */
	public EgovTableIdGnrServiceImpl(DataSource dataSource, String tableName, String prefix) {
		this.dataSource = dataSource;
		this.tableName = tableName;
		this.prefix = prefix;
	}

	@Override
	public String getNextStringId() throws Exception {
		try (Connection conn = dataSource.getConnection()) {
			conn.setAutoCommit(false);
			// The upsert locks the counter's row until the commit, so no two callers get the same number.
			try (PreparedStatement next = conn.prepareStatement(
					"INSERT INTO ids (table_name, next_id) VALUES (?, 2) ON DUPLICATE KEY UPDATE next_id = next_id + 1");
					PreparedStatement read = conn.prepareStatement("SELECT next_id - 1 FROM ids WHERE table_name = ?")) {
				next.setString(1, tableName);
				next.executeUpdate();
				read.setString(1, tableName);
				try (ResultSet rs = read.executeQuery()) {
					rs.next();
					long id = rs.getLong(1);
					conn.commit();
					return prefix + String.format("%0" + (ID_LENGTH - prefix.length()) + "d", id);
				}
			} catch (Exception e) {
				conn.rollback();
				throw e;
			}
		}
	}

}
