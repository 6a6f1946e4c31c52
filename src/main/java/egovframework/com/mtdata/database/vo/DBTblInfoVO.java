/*
 * Holds the metadata of one table as a Lombok data bean with generated accessors, and Jackson
 * skips null fields.
 */
package egovframework.com.mtdata.database.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import lombok.Data;

@JsonInclude(value = Include.NON_NULL)
@Data
public class DBTblInfoVO {

    private Integer tableId;
    private Integer dbConnId;
    private Integer dbLinkId;
    private String dbNm;
    private String dbCmment;
    /**
     * The date is kept as a String, so nothing here parses or checks its format.
     */
    private String registDate;
    private String useYn;
    
    
}
