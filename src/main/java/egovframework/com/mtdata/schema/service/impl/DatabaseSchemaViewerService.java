/*
 * Routes one connection's schema read to the MySQL or PostgreSQL viewer bean, chosen by its
 * database type.
 */
package egovframework.com.mtdata.schema.service.impl;

import egovframework.com.mtdata.database.vo.DatabaseInfoVO;
import egovframework.com.mtdata.schema.service.DatabaseSchemaViewer;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("viService")
public class DatabaseSchemaViewerService {

	private DatabaseSchemaViewer mysqlSchemaViewer;
	private DatabaseSchemaViewer postgreSchemViewer;
	
	/**
	 * Both viewers are injected through setters by bean name.
	 */
	@Resource(name="mysqlSchemaViewer")
	public void setMysqlSchemaViewer(DatabaseSchemaViewer dsv) {
		this.mysqlSchemaViewer = dsv;
	}
	
	@Resource(name="postgreSchemViewer")
	public void setPostgreSchemViewer(DatabaseSchemaViewer dsv) {
		this.postgreSchemViewer = dsv;
	}

	public void selectSchema(DatabaseInfoVO vo) {
		
		// The match is exact and case-sensitive; a null or any other type takes neither branch, so
		// nothing is read or saved.
		if ("mysql".equals(vo.getDbType())) {
			mysqlSchemaViewer.viewSchema(vo);
		} else if ("postgresql".equals(vo.getDbType())) {
			postgreSchemViewer.viewSchema(vo);
		}
	}

}
