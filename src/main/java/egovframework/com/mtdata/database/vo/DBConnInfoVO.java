/*
 * Holds one database connection record: the owning system, the connection id, the database type,
 * the user and password, the host and port, a use flag, and registration data. DatabaseServiceImpl
 * fills it from a DatabaseInfoVO before inserting or updating a connection, and it reads dbConnId
 * back after an insert. Equality and hashing cover every field, so two instances are equal only
 * when all eleven values match, with nulls treated as equal to each other.
 */
package egovframework.com.mtdata.database.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * When serialized to JSON by Jackson, fields that are null are left out rather than written as
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DBConnInfoVO {

    private Integer sysId;
    private Integer sysNm;

    /**
     * Null until set by the caller or by an insert. The service copies this value into DBInfoVO so
     * the database record points at this connection.
     */
    private Integer dbConnId;
    private String useYn;
    private String dbType;
    private String dbConnUser;
    private String dbConnPw;
    private Integer dbConnPort;
    private String dbConnIp;
    private String registerId;
    /**
     * Kept as a String, so no date parsing or validation happens in this class.
     */
    private String registDate;

    public Integer getSysId() {
        return sysId;
    }

    public Integer getSysNm() {
        return sysNm;
    }

    public Integer getDbConnId() {
        return dbConnId;
    }

    public String getUseYn() {
        return useYn;
    }

    public String getDbType() {
        return dbType;
    }

    public String getDbConnUser() {
        return dbConnUser;
    }

    public String getDbConnPw() {
        return dbConnPw;
    }

    public Integer getDbConnPort() {
        return dbConnPort;
    }

    public String getDbConnIp() {
        return dbConnIp;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setSysId(Integer sysId) {
        this.sysId = sysId;
    }

    public void setSysNm(Integer sysNm) {
        this.sysNm = sysNm;
    }

    public void setDbConnId(Integer dbConnId) {
        this.dbConnId = dbConnId;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public void setDbConnUser(String dbConnUser) {
        this.dbConnUser = dbConnUser;
    }

    public void setDbConnPw(String dbConnPw) {
        this.dbConnPw = dbConnPw;
    }

    public void setDbConnPort(Integer dbConnPort) {
        this.dbConnPort = dbConnPort;
    }

    public void setDbConnIp(String dbConnIp) {
        this.dbConnIp = dbConnIp;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    /**
     * Compares field by field, in the order sysId, sysNm, dbConnId, dbConnPort, then the String
     * fields, and returns false at the first mismatch. Null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DBConnInfoVO)) return false;
        final DBConnInfoVO other = (DBConnInfoVO) o;
        // Checking canEqual on the other object keeps equality symmetric if a subclass overrides
        // canEqual to reject plain DBConnInfoVO instances.
        if (!other.canEqual(this)) return false;
        final Object this$sysId = this.getSysId();
        final Object other$sysId = other.getSysId();
        if (this$sysId == null ? other$sysId != null : !this$sysId.equals(other$sysId)) return false;
        final Object this$sysNm = this.getSysNm();
        final Object other$sysNm = other.getSysNm();
        if (this$sysNm == null ? other$sysNm != null : !this$sysNm.equals(other$sysNm)) return false;
        final Object this$dbConnId = this.getDbConnId();
        final Object other$dbConnId = other.getDbConnId();
        if (this$dbConnId == null ? other$dbConnId != null : !this$dbConnId.equals(other$dbConnId)) return false;
        final Object this$dbConnPort = this.getDbConnPort();
        final Object other$dbConnPort = other.getDbConnPort();
        if (this$dbConnPort == null ? other$dbConnPort != null : !this$dbConnPort.equals(other$dbConnPort))
            return false;
        final Object this$useYn = this.getUseYn();
        final Object other$useYn = other.getUseYn();
        if (this$useYn == null ? other$useYn != null : !this$useYn.equals(other$useYn)) return false;
        final Object this$dbType = this.getDbType();
        final Object other$dbType = other.getDbType();
        if (this$dbType == null ? other$dbType != null : !this$dbType.equals(other$dbType)) return false;
        final Object this$dbConnUser = this.getDbConnUser();
        final Object other$dbConnUser = other.getDbConnUser();
        if (this$dbConnUser == null ? other$dbConnUser != null : !this$dbConnUser.equals(other$dbConnUser))
            return false;
        final Object this$dbConnPw = this.getDbConnPw();
        final Object other$dbConnPw = other.getDbConnPw();
        if (this$dbConnPw == null ? other$dbConnPw != null : !this$dbConnPw.equals(other$dbConnPw)) return false;
        final Object this$dbConnIp = this.getDbConnIp();
        final Object other$dbConnIp = other.getDbConnIp();
        if (this$dbConnIp == null ? other$dbConnIp != null : !this$dbConnIp.equals(other$dbConnIp)) return false;
        final Object this$registerId = this.getRegisterId();
        final Object other$registerId = other.getRegisterId();
        if (this$registerId == null ? other$registerId != null : !this$registerId.equals(other$registerId))
            return false;
        final Object this$registDate = this.getRegistDate();
        final Object other$registDate = other.getRegistDate();
        if (this$registDate == null ? other$registDate != null : !this$registDate.equals(other$registDate))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to return false for objects of other types, so
     * those objects never compare equal to it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DBConnInfoVO;
    }

    /**
     * Uses the same fields, in the same order, as equals, so equal objects produce equal hashes.
     * Because every field is mutable, changing one after the object is placed in a HashSet or used
     * as a HashMap key changes its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sysId = this.getSysId();
        // Each step computes result*59 plus the field's hash, and a null field adds 43. For
        // example, sysId 1 gives 1*59+1=60, and then a null sysNm gives 60*59+43=3583. Int
        // overflow wraps silently.
        result = result * PRIME + ($sysId == null ? 43 : $sysId.hashCode());
        final Object $sysNm = this.getSysNm();
        result = result * PRIME + ($sysNm == null ? 43 : $sysNm.hashCode());
        final Object $dbConnId = this.getDbConnId();
        result = result * PRIME + ($dbConnId == null ? 43 : $dbConnId.hashCode());
        final Object $dbConnPort = this.getDbConnPort();
        result = result * PRIME + ($dbConnPort == null ? 43 : $dbConnPort.hashCode());
        final Object $useYn = this.getUseYn();
        result = result * PRIME + ($useYn == null ? 43 : $useYn.hashCode());
        final Object $dbType = this.getDbType();
        result = result * PRIME + ($dbType == null ? 43 : $dbType.hashCode());
        final Object $dbConnUser = this.getDbConnUser();
        result = result * PRIME + ($dbConnUser == null ? 43 : $dbConnUser.hashCode());
        final Object $dbConnPw = this.getDbConnPw();
        result = result * PRIME + ($dbConnPw == null ? 43 : $dbConnPw.hashCode());
        final Object $dbConnIp = this.getDbConnIp();
        result = result * PRIME + ($dbConnIp == null ? 43 : $dbConnIp.hashCode());
        final Object $registerId = this.getRegisterId();
        result = result * PRIME + ($registerId == null ? 43 : $registerId.hashCode());
        final Object $registDate = this.getRegistDate();
        result = result * PRIME + ($registDate == null ? 43 : $registDate.hashCode());
        return result;
    }

    /**
     * Prints each field through its getter, in the same order as equals. Null fields appear as
     * "null".
     */
    @Override
    public String toString() {
        return "DBConnInfoVO(sysId=" + this.getSysId() + ", sysNm=" + this.getSysNm() + ", dbConnId=" + this.getDbConnId() + ", useYn=" + this.getUseYn() + ", dbType=" + this.getDbType() + ", dbConnUser=" + this.getDbConnUser() + ", dbConnPw=" + this.getDbConnPw() + ", dbConnPort=" + this.getDbConnPort() + ", dbConnIp=" + this.getDbConnIp() + ", registerId=" + this.getRegisterId() + ", registDate=" + this.getRegistDate() + ")";
    }
}
