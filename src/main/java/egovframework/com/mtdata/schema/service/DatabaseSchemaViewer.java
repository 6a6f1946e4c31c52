package egovframework.com.mtdata.schema.service;

import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

/**
 * Implementations are chosen by bean name in DatabaseSchemaViewerService.
 */
public interface DatabaseSchemaViewer {
	/**
	 * VO 의 db 접속정보를 이용해서 해당 데이터베이스 서버에 접속 후 데이터베이스 정보를 가져와 DB에 저장함
	 * @param vo DB 접속정보
	 */
	public void viewSchema(DatabaseInfoVO vo);
	
}
