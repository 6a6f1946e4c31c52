/*
 * Holds one community row's columns as plain strings. Each field has a getter and setter that copy
 * the value with no checks, so null and empty values pass through. Because it extends BasicVO, the
 * same object can also go to the list and count queries, which take a BasicVO.
 */
package egovframework.com.mtdata.cmmnty.vo;

import egovframework.com.mtdata.cmmn.vo.BasicVO;

/**
 * packageName    : egovframework.com.mtdata.cmmnty.vo
 * fileName       : CmmntyVO
 * description    : 커뮤니티 정보 조회를 위한 VO 클래스
 *                  기본이 되는 BasicVO로부터 상속받아 사용
 */
public class CmmntyVO extends BasicVO {
	/**
	 * Fixes the serialization version for this class instead of letting Java compute one.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * CmmntyServiceImpl fills this in on insert, replacing any value the caller set.
	 */
	private String cmmntyId;			// 커뮤니티ID
	private String cmmntyNm;			// 커뮤니티명
	private String useYn;				// 사용여부
	/**
	 * Dates and times are kept as text. Nothing here parses or formats them, so their layout is
	 * whatever the SQL returns or the caller supplies.
	 */
	private String frstRegDt;			// 최초등록일시
	/**
	 * The property name is frsRegId, with no "t", unlike frstRegDt. Any mapping by property name
	 * must use that exact spelling.
	 */
	private String frsRegId;			// 최초등록자ID
	private String lastMdfrDt;			// 최종수정일시
	private String lastMdfrId;			// 최종수정ID
	private String cmmntyIntrcn;		// 커뮤니티소개
	private String regSeCd;				// 등록구분코드
	private String tmplatId;			// 템플릿ID
	
	public String getCmmntyId() {
		return cmmntyId;
	}
	public String getCmmntyNm() {
		return cmmntyNm;
	}
	public String getUseYn() {
		return useYn;
	}
	public String getFrstRegDt() {
		return frstRegDt;
	}
	public String getFrsRegId() {
		return frsRegId;
	}
	public String getLastMdfrDt() {
		return lastMdfrDt;
	}
	public String getLastMdfrId() {
		return lastMdfrId;
	}
	public String getCmmntyIntrcn() {
		return cmmntyIntrcn;
	}
	public String getRegSeCd() {
		return regSeCd;
	}
	public String getTmplatId() {
		return tmplatId;
	}
	/**
	 * Called by the service with the generated ID just before the insert runs.
	 */
	public void setCmmntyId(String cmmntyId) {
		this.cmmntyId = cmmntyId;
	}
	/**
	 * Like every setter here, it stores the value as given, with no trimming or validation.
	 */
	public void setCmmntyNm(String cmmntyNm) {
		this.cmmntyNm = cmmntyNm;
	}
	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}
	public void setFrstRegDt(String frstRegDt) {
		this.frstRegDt = frstRegDt;
	}
	public void setFrsRegId(String frsRegId) {
		this.frsRegId = frsRegId;
	}
	public void setLastMdfrDt(String lastMdfrDt) {
		this.lastMdfrDt = lastMdfrDt;
	}
	public void setLastMdfrId(String lastMdfrId) {
		this.lastMdfrId = lastMdfrId;
	}
	public void setCmmntyIntrcn(String cmmntyIntrcn) {
		this.cmmntyIntrcn = cmmntyIntrcn;
	}
	public void setRegSeCd(String regSeCd) {
		this.regSeCd = regSeCd;
	}
	public void setTmplatId(String tmplatId) {
		this.tmplatId = tmplatId;
	}
	
}
