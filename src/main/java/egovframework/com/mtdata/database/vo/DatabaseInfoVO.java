/*
 * Carries one database connection record with its system name and source name as a Lombok data
 * bean, and any null field is left out of Jackson output.
 */
package egovframework.com.mtdata.database.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import lombok.Data;

@JsonInclude(value = Include.NON_NULL)
@Data
public class DatabaseInfoVO {
	private Integer row;
	private Integer sysId;
	private String sysNm;
	private Integer dbConnId;
    private Integer dbLinkId;
	private String dbNm;
	private String useYn;
	private String pgDbSource;
    
    private String dbConnIp;
    /**
     * The port is an Integer, so an unset port stays null and is omitted from JSON rather than
     * written as 0.
     */
    private Integer dbConnPort;
    private String dbConnUser;
    private String dbConnPw;
    private String dbType;

    private String dbNmList;
    
	private String pgSourceNm;
    
	private String registerId;
	/**
	 * This date is a plain String, and no format is enforced in this class.
	 */
	private String dbConnRegistDate;
	
	
}
