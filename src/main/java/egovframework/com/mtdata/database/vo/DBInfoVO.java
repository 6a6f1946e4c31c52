/*
 * Holds one registered database record: its own dbLinkId, the dbConnId of the connection it uses,
 * a name, a comment, a registration date and a use flag. DatabaseServiceImpl builds one from a
 * DatabaseInfoVO, with dbLinkId choosing the record and dbConnId set to the connection that was
 * just inserted or updated. Equality and hashing cover all six fields.
 */
package egovframework.com.mtdata.database.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * When serialized to JSON by Jackson, fields that are null are omitted, so a partly filled update
 * object serializes to only the fields that are set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DBInfoVO {

    /**
     * Links this record to a DBConnInfoVO. The service always sets it from the connection it has
     * just written, never from user input alone.
     */
    private Integer dbConnId;
    /**
     * The key the service uses to choose which record updateInstDbInfo and deleteInstDbInfo act
     * on.
     */
    private Integer dbLinkId;
    private String dbNm;
    private String dbCmment;
    private String registDate;
    private String useYn;

    public Integer getDbConnId() {
        return dbConnId;
    }

    public Integer getDbLinkId() {
        return dbLinkId;
    }

    public String getDbNm() {
        return dbNm;
    }

    public String getDbCmment() {
        return dbCmment;
    }

    public String getRegistDate() {
        return registDate;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setDbConnId(Integer dbConnId) {
        this.dbConnId = dbConnId;
    }

    public void setDbLinkId(Integer dbLinkId) {
        this.dbLinkId = dbLinkId;
    }

    public void setDbNm(String dbNm) {
        this.dbNm = dbNm;
    }

    public void setDbCmment(String dbCmment) {
        this.dbCmment = dbCmment;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }

    /**
     * Checks each of the six fields in declaration order with null-safe comparison. Two objects
     * match only when every pair is equal or both values are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DBInfoVO)) return false;
        final DBInfoVO other = (DBInfoVO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows what
        // it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$dbConnId = this.getDbConnId();
        final Object other$dbConnId = other.getDbConnId();
        if (this$dbConnId == null ? other$dbConnId != null : !this$dbConnId.equals(other$dbConnId)) return false;
        final Object this$dbLinkId = this.getDbLinkId();
        final Object other$dbLinkId = other.getDbLinkId();
        if (this$dbLinkId == null ? other$dbLinkId != null : !this$dbLinkId.equals(other$dbLinkId)) return false;
        final Object this$dbNm = this.getDbNm();
        final Object other$dbNm = other.getDbNm();
        if (this$dbNm == null ? other$dbNm != null : !this$dbNm.equals(other$dbNm)) return false;
        final Object this$dbCmment = this.getDbCmment();
        final Object other$dbCmment = other.getDbCmment();
        if (this$dbCmment == null ? other$dbCmment != null : !this$dbCmment.equals(other$dbCmment)) return false;
        final Object this$registDate = this.getRegistDate();
        final Object other$registDate = other.getRegistDate();
        if (this$registDate == null ? other$registDate != null : !this$registDate.equals(other$registDate))
            return false;
        final Object this$useYn = this.getUseYn();
        final Object other$useYn = other.getUseYn();
        if (this$useYn == null ? other$useYn != null : !this$useYn.equals(other$useYn)) return false;
        return true;
    }

    /**
     * Subclasses can override this to refuse equality with plain DBInfoVO instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DBInfoVO;
    }

    /**
     * Folds the same six fields as equals into one int, so objects that are equal always hash
     * equal. Editing a field after the object is stored in a hash-based collection makes it hard
     * to find again.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dbConnId = this.getDbConnId();
        // Each field multiplies the running result by 59 and adds the field's hash, or 43 for
        // null. For example, an object with every field null goes 102, 6061, 357642, 21100921,
        // 1244954382, then wraps past the int range to 437864549.
        result = result * PRIME + ($dbConnId == null ? 43 : $dbConnId.hashCode());
        final Object $dbLinkId = this.getDbLinkId();
        result = result * PRIME + ($dbLinkId == null ? 43 : $dbLinkId.hashCode());
        final Object $dbNm = this.getDbNm();
        result = result * PRIME + ($dbNm == null ? 43 : $dbNm.hashCode());
        final Object $dbCmment = this.getDbCmment();
        result = result * PRIME + ($dbCmment == null ? 43 : $dbCmment.hashCode());
        final Object $registDate = this.getRegistDate();
        result = result * PRIME + ($registDate == null ? 43 : $registDate.hashCode());
        final Object $useYn = this.getUseYn();
        result = result * PRIME + ($useYn == null ? 43 : $useYn.hashCode());
        return result;
    }

    /**
     * Lists all six fields through their getters. Nulls print as "null", even though JSON output
     * omits them.
     */
    @Override
    public String toString() {
        return "DBInfoVO(dbConnId=" + this.getDbConnId() + ", dbLinkId=" + this.getDbLinkId() + ", dbNm=" + this.getDbNm() + ", dbCmment=" + this.getDbCmment() + ", registDate=" + this.getRegistDate() + ", useYn=" + this.getUseYn() + ")";
    }
}
