/*
 * Holds the metadata of one table column as a Lombok data bean, and Jackson leaves out any field
 * that is null when writing JSON.
 */
package egovframework.com.mtdata.database.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import lombok.Data;

@JsonInclude(value = Include.NON_NULL)
@Data
public class DBTblColInfoVO {
    private Integer columnId;
    private Integer tableId;
    
    private String columnNm;
    private String columnType;
    
    /**
     * These flags are Boolean objects, so an unset flag stays null and is dropped from JSON
     * instead of being written as false.
     */
    private Boolean isNullable;
    private Boolean isPkey;
    private Boolean isFkey;

    private String columnDc;
    private String defaultValue;
    
}
