package egovframework.com.mtdata.schema.service.impl;

import egovframework.com.mtdata.database.service.DatabaseService;
import egovframework.com.mtdata.database.vo.DatabaseInfoVO;
import egovframework.com.mtdata.schema.service.DatabaseSchemaViewer;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * DatabaseSchemaViewer 인터페이스의 postgreSQL 구현 클래스
 */
@Service("postgreSchemViewer")
public class PostgreSQLSchemaViewerImpl implements DatabaseSchemaViewer {
	/**
	 * PostgreSQL implementation; viewSchema currently does nothing, so postgresql requests store
	 * no database info.
	 */
	private static final Logger log = LoggerFactory.getLogger(PostgreSQLSchemaViewerImpl.class);

	@Resource(name = "DatabaseService")
	private DatabaseService dbService;

	private String url;
	private String user;
	private String password;
	private int sysDataId;
	private int sysId;
	
	@Override
	public void viewSchema(DatabaseInfoVO dbInfoVO) {
	}
	
}
