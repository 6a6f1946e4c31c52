/*
 * Declares the MyBatis mapper that eGovFrame registers under the bean name "CmmntyMapper" for
 * community records. The service layer calls it for inserts, updates, deletes, single-row lookups,
 * and a paged list together with its total row count.
 */
package egovframework.com.mtdata.cmmnty.mapper;

import egovframework.com.mtdata.cmmn.vo.BasicVO;
import egovframework.com.mtdata.cmmnty.vo.CmmntyVO;

import java.util.List;

import org.egovframe.rte.psl.dataaccess.mapper.Mapper;

/**
 * packageName    : egovframework.com.mtdata.cmmnty.mapper
 * fileName       : CmmntyMapper
 * description    : 커뮤니티 관리 매퍼 인터페이스
 *                  커뮤니티 정보의 CRUD 기능을 제공
 */
@Mapper("CmmntyMapper")
public interface CmmntyMapper {

	/**
	 * Returns an int that the service hands straight back to its caller. The community ID must
	 * already be set on vo before this is called.
	 */
	int insertCmmnty(CmmntyVO vo) throws Exception;

	void updateCmmnty(CmmntyVO vo) throws Exception;

	void deleteCmmnty(CmmntyVO vo) throws Exception;

	CmmntyVO selectCmmnty(CmmntyVO vo) throws Exception;

	List<CmmntyVO> selectCmmntyList(BasicVO searchVO) throws Exception;

	/**
	 * Unlike the other methods, this declares no checked exception.
	 */
	int selectCmmntyListTotCnt(BasicVO searchVO);

}
