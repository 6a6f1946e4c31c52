/*
 * Declares the service contract for stored database registrations: system database lookups and
 * connection lists, the combined update and delete of a registered database entry, and plain
 * select, insert, update and delete calls for connection, database, table and column records.
 * DatabaseServiceImpl implements each call by passing the value object to the mapper, except the
 * two registered-entry writes, which build their own objects.
 */
package egovframework.com.mtdata.database.service;

import egovframework.com.mtdata.database.vo.DBConnInfoVO;
import egovframework.com.mtdata.database.vo.DBInfoVO;
import egovframework.com.mtdata.database.vo.DBTblColInfoVO;
import egovframework.com.mtdata.database.vo.DBTblInfoVO;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

import java.util.List;

public interface DatabaseService {

    int insertDbInfo(DatabaseInfoVO databaseInfoVO) throws Exception;

    int insertDbConnInfo(DatabaseInfoVO databaseInfoVO) throws Exception;

    DatabaseInfoVO selectSysDb(DatabaseInfoVO db);

    List<DatabaseInfoVO> selectSysDbConnList(DatabaseInfoVO db);

    /**
     * The implementation treats a result below 1 as "no matching connection record", and
     * updateRegisterdDBInfoList uses the same check to choose between inserting and updating.
     */
    int checkDbConnInfo(DatabaseInfoVO db);

    List<DatabaseInfoVO> selectRegisterdDBInfoList(DatabaseInfoVO db);

    /**
     * In the implementation this may insert a new connection record or update the existing one,
     * and it then repoints the database record, all in one transaction.
     */
    void updateRegisterdDBInfoList(DatabaseInfoVO db) throws Exception;

    /**
     * Takes the combined DatabaseInfoVO but removes only the database record selected by its
     * dbLinkId.
     */
    void deleteRegisterdDBInfoList(DatabaseInfoVO db) throws Exception;

    List<DBConnInfoVO> selectInstDbConnInfoList(DBConnInfoVO instDbConnInfo);

    DBConnInfoVO selectInstDbConnInfo(DBConnInfoVO instDbConnInfoVO);

    void insertInstDbConnInfo(DBConnInfoVO instDbConnInfo) throws Exception;

    void updateInstDbConnInfo(DBConnInfoVO instDbConnInfo) throws Exception;

    void deleteInstDbConnInfo(DBConnInfoVO instDbConnInfo) throws Exception;

    List<DBInfoVO> selectInstDbInfoList(DBInfoVO instDbInfo);

    DBInfoVO selectInstDbInfo(DBInfoVO instDbInfo);

    void insertInstDbInfo(DBInfoVO databaseInfo) throws Exception;

    void updateInstDbInfo(DBInfoVO instDbInfo) throws Exception;

    void deleteInstDbInfo(DBInfoVO instDbInfo) throws Exception;

    List<DBTblInfoVO> selectInstDbTblInfoList(DBTblInfoVO instDbTblInfo);

    DBTblInfoVO selectInstDbTblInfo(DBTblInfoVO instDbTblInfo);

    void insertInstDbTblInfo(DBTblInfoVO instDbTblInfo) throws Exception;

    void updateInstDbTblInfo(DBTblInfoVO instDbTblInfo) throws Exception;

    void deleteInstDbTblInfo(DBTblInfoVO instDbTblInfo) throws Exception;

    List<DBTblColInfoVO> selectInstDbTblColInfoList(DBTblColInfoVO instDbTblColInfo);

    DBTblColInfoVO selectInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo);

    void insertInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) throws Exception;

    void updateInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) throws Exception;

    void deleteInstDbTblColInfo(DBTblColInfoVO instDbTblColInfo) throws Exception;
}
