package egovframework.com.mtdata.cmmnty.service;

import egovframework.com.mtdata.cmmn.vo.BasicVO;
import egovframework.com.mtdata.cmmnty.vo.CmmntyVO;

import java.util.List;

/**
 * packageName    : egovframework.com.mtdata.cmmnty.service
 * fileName       : CmmntyService
 * description    : 커뮤니티 관리 서비스 인터페이스;
 *                  커뮤니티 정보의 CRUD 기능을 제공
 */
public interface CmmntyService {

	/**
	 * Assigns a new cmmntyId to vo before inserting and returns the affected row count.
	 */
	int insertCmmnty(CmmntyVO vo) throws Exception;

	void updateCmmnty(CmmntyVO vo) throws Exception;

	void deleteCmmnty(CmmntyVO vo) throws Exception;

	/**
	 * Throws instead of returning null when no row matches.
	 */
	CmmntyVO selectCmmnty(CmmntyVO vo) throws Exception;

	List<CmmntyVO> selectCmmntyList(BasicVO searchVO) throws Exception;
	
	/**
	 * Total row count for the same search conditions used by selectCmmntyList.
	 */
	int selectCmmntyListTotCnt(BasicVO searchVO);

}
