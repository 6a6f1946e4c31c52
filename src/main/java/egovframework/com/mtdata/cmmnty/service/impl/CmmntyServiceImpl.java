/*
 * Provides the Spring service bean "CmmntyService", which passes each call through to
 * CmmntyMapper. Two methods add their own logic. insertCmmnty writes a generated ID into the
 * caller's object before the mapper runs. selectCmmnty turns a missing row into an exception, so
 * it never returns null.
 */
package egovframework.com.mtdata.cmmnty.service.impl;

import egovframework.com.mtdata.cmmn.vo.BasicVO;
import egovframework.com.mtdata.cmmnty.mapper.CmmntyMapper;
import egovframework.com.mtdata.cmmnty.service.CmmntyService;
import egovframework.com.mtdata.cmmnty.vo.CmmntyVO;

import java.util.List;

import javax.annotation.Resource;

import org.egovframe.rte.fdl.cmmn.EgovAbstractServiceImpl;
import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.springframework.stereotype.Service;

/**
 * packageName    : egovframework.com.mtdata.cmmnty.service.impl
 * fileName       : CmmntyServiceImpl.java
 * description    : 커뮤니티 관리 서비스 구현 클래스
 *                  커뮤니티 정보의 CRUD 기능을 구현
 */
@Service("CmmntyService")
public class CmmntyServiceImpl extends EgovAbstractServiceImpl implements CmmntyService {

	@Resource(name = "CmmntyMapper")
	private CmmntyMapper cmmntyMapper;
	
	/**
	 * Supplies each new community ID. Any object registered under the name "egovIdGnrService" can
	 * fill this field.
	 */
	@Resource(name="egovIdGnrService")
	private EgovIdGnrService egovIdGnrService;

	@Override
	public int insertCmmnty(CmmntyVO vo) throws Exception {
		// This overwrites any ID the caller already set, and it must come before the insert so the
		// SQL can see it. Because vo itself is changed, the caller can read the new ID from it
		// afterwards.
		vo.setCmmntyId(egovIdGnrService.getNextStringId());
		return cmmntyMapper.insertCmmnty(vo);
	}

	@Override
	public void updateCmmnty(CmmntyVO vo) throws Exception {
		cmmntyMapper.updateCmmnty(vo);
	}

	@Override
	public void deleteCmmnty(CmmntyVO vo) throws Exception {
		cmmntyMapper.deleteCmmnty(vo);
	}

	@Override
	public CmmntyVO selectCmmnty(CmmntyVO vo) throws Exception {
		CmmntyVO resultVO = cmmntyMapper.selectCmmnty(vo);
		// The mapper returns null when no row matches. processException from
		// EgovAbstractServiceImpl builds the thrown exception from the message key
		// "info.nodata.msg".
		if (resultVO == null) throw processException("info.nodata.msg");
		return resultVO;
	}

	@Override
	public List<CmmntyVO> selectCmmntyList(BasicVO searchVO) throws Exception {
		return cmmntyMapper.selectCmmntyList(searchVO);
	}

	@Override
	public int selectCmmntyListTotCnt(BasicVO searchVO) {
		return cmmntyMapper.selectCmmntyListTotCnt(searchVO);
	}

}
