/*
 * Declares the MyBatis mapper "DatabaseMapper". It covers registered source databases and four
 * instance-level tables: connections, databases, tables, and columns. Each table group has list,
 * single-row, insert, update, and delete calls. Deletes for connections and databases are soft,
 * setting use_yn to 'N', while deletes for tables and columns remove rows outright.
 */
package egovframework.com.mtdata.database.mapper;

import egovframework.com.mtdata.database.vo.DBConnInfoVO;
import egovframework.com.mtdata.database.vo.DBInfoVO;
import egovframework.com.mtdata.database.vo.DBTblColInfoVO;
import egovframework.com.mtdata.database.vo.DBTblInfoVO;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Update;
import org.egovframe.rte.psl.dataaccess.mapper.Mapper;

@Mapper("DatabaseMapper")
public interface DatabaseMapper {

	/**
	 * Returns an int, as MyBatis insert statements do, for the caller to check.
	 */
	int insertDbInfo(DatabaseInfoVO databaseInfoVO) throws Exception;

	int insertDbConnInfo(DatabaseInfoVO databaseInfoVO) throws Exception;

	DatabaseInfoVO selectSysDb(DatabaseInfoVO databaseInfoVO);

	List<DatabaseInfoVO> selectSysDbConnList(DatabaseInfoVO databaseInfoVO);

	/**
	 * Returns an int for the given connection details; the SQL behind it decides what the number
	 * means.
	 */
	int checkDbConnInfo(DatabaseInfoVO databaseInfoVO);

	List<DatabaseInfoVO> selectRegisterdDBInfoList(DatabaseInfoVO databaseInfoVO);

	List<DBConnInfoVO> selectInstDbConnInfoList(DBConnInfoVO vo);
	DBConnInfoVO selectInstDbConnInfo(DBConnInfoVO vo);
	void insertInstDbConnInfo(DBConnInfoVO vo) throws Exception;
	void updateInstDbConnInfo(DBConnInfoVO vo) throws Exception;
	/**
	 * A soft delete that only sets use_yn to 'N'. The row stays in place and keeps its db_conn_id.
	 */
	@Update("UPDATE inst_db_conn_info SET use_yn='N' WHERE db_conn_id = #{dbConnId}")
	void deleteInstDbConnInfo(DBConnInfoVO vo) throws Exception;


	List<DBInfoVO> selectInstDbInfoList(DBInfoVO vo);
	DBInfoVO selectInstDbInfo(DBInfoVO vo);
	void insertInstDbInfo(DBInfoVO vo) throws Exception;
	void updateInstDbInfo(DBInfoVO vo) throws Exception;
	/**
	 * A soft delete keyed on db_link_id alone; every other field on vo is ignored.
	 */
	@Update("UPDATE inst_db_info SET use_yn='N' WHERE db_link_id = #{dbLinkId}")
	void deleteInstDbInfo(DBInfoVO vo) throws Exception;


	List<DBTblInfoVO> selectInstDbTblInfoList(DBTblInfoVO vo);
	DBTblInfoVO selectInstDbTblInfo(DBTblInfoVO vo);
	void insertInstDbTblInfo(DBTblInfoVO vo) throws Exception;
	void updateInstDbTblInfo(DBTblInfoVO vo) throws Exception;
	/**
	 * A hard delete by table_id. Column rows in inst_tbl_col_info are not touched by this
	 * statement.
	 */
	@Delete("DELETE FROM inst_db_tbl_info WHERE table_id = #{tableId}")
	void deleteInstDbTblInfo(DBTblInfoVO vo) throws Exception;


	List<DBTblColInfoVO> selectInstDbTblColInfoList(DBTblColInfoVO vo);
	DBTblColInfoVO selectInstDbTblColInfo(DBTblColInfoVO vo);
	void insertInstDbTblColInfo(DBTblColInfoVO vo) throws Exception;
	void updateInstDbTblColInfo(DBTblColInfoVO vo) throws Exception;
	/**
	 * A hard delete that needs both table_id and column_id, so it removes one column row at most
	 * per key pair.
	 */
	@Delete("DELETE FROM inst_tbl_col_info WHERE table_id = #{tableId} AND column_id = #{columnId}")
	void deleteInstDbTblColInfo(DBTblColInfoVO vo) throws Exception;
}
