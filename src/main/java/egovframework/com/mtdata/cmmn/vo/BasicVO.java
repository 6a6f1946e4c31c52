package egovframework.com.mtdata.cmmn.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * packageName    : egovframework.com.mtdata.cmmn.vo
 * fileName       : BasicVO
 * description    : 목록 조회의 페이징 및 검색 조건 VO 클래스
 */
@Data
public class BasicVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A row offset, not a page number: with 10 per page, the second page starts at 10.
	 */
	private int firstIndex = 0;				// 첫 레코드 인덱스
	private int recordCountPerPage = 10;	// 페이지당 레코드 수
	private String searchKeyword = "";		// 검색어

}
