/*
 * Data object for one year of a company, bound by Gson to snake_case JSON keys, with plain getters
 * and setters. Missing keys leave ints at zero, the year code empty, the active flag false and the
 * timestamps null. toString combines the year number and year code for display.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class SCompanyYear {
    @SerializedName(value = "pk_entity_company_year_id")
    private int pkEntityCompanyYearId = 0;
    /**
     * Holds the value sent under fk_entity_company_id. It corresponds to SCompany's
     * pk_entity_company_id only by naming; nothing here checks that such a company exists.
     */
    @SerializedName(value = "fk_entity_company_id"     )
    private int fkEntityCompanyId     = 0;
    @SerializedName(value = "year"                     )
    private int year                  = 0;
    /**
     * year is numeric and yearCode a separate string. Nothing keeps the two consistent, and
     * toString prints both as they are.
     */
    @SerializedName(value = "year_code"                )
    private String yearCode                = "";
    /**
     * remote_version and remote_partnership_id are ints, so Gson rejects a JSON number outside the
     * int range for either key.
     */
    @SerializedName(value = "remote_version"           )
    private int remoteVersion              = 0;
    @SerializedName(value = "remote_partnership_id"    )
    private int remotePartnershipId        = 0;
    @SerializedName(value = "is_active"                )
    private boolean isActive                 = false;
    @SerializedName(value = "sync_ts"                  )
    private long    syncTs                   = 0;

    //Standard
    @SerializedName(value = "created_dt" )
    private DateTime createdDt = null;
    @SerializedName(value = "modified_dt")
    private DateTime modifiedDt = null;

    public int getPkEntityCompanyYearId() {
        return pkEntityCompanyYearId;
    }

    public void setPkEntityCompanyYearId(int pkEntityCompanyYearId) {
        this.pkEntityCompanyYearId = pkEntityCompanyYearId;
    }

    public int getFkEntityCompanyId() {
        return fkEntityCompanyId;
    }

    public void setFkEntityCompanyId(int fkEntityCompanyId) {
        this.fkEntityCompanyId = fkEntityCompanyId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public int getRemoteVersion() {
        return remoteVersion;
    }

    public void setRemoteVersion(int remove_version) {
        this.remoteVersion = remove_version;
    }

    public int getRemotePartnershipId() {
        return remotePartnershipId;
    }

    public void setRemotePartnershipId(int remotePartnershipId) {
        this.remotePartnershipId = remotePartnershipId;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getSyncTs() {
        return syncTs;
    }

    public void setSyncTs(long syncTs) {
        this.syncTs = syncTs;
    }

    //Standard
    public DateTime getCreatedDt() {
        return createdDt;
    }

    public void setCreatedDt (DateTime createdDt) {
        this.createdDt = createdDt;
    }

    public DateTime getModifiedDt() {
        return modifiedDt;
    }

    public void setModifiedDt(DateTime modifiedDt) {
        this.modifiedDt = modifiedDt;
    }

    /**
     * With year 24 and yearCode "B" this yields "24 - B". If yearCode is null, for example from an
     * explicit JSON null, it yields "24 - null".
     */
    @Override
    public String toString() {
        return "" + year + " - " + yearCode;
    }
}
