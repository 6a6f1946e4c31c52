/*
 * Lombok @Data generates accessors, equals, hashCode and toString for four string fields.
 */
package egovframework.com.mtdata.institution.vo;

import lombok.Data;

@Data
public class InstitutionVO {
	private String ogdpInstCd;
	private String instNm;
	private String prsInstCd;
	private String zip;
	
}
