/*
 * Data object for a company record, mapped by Gson from snake_case JSON keys, with a getter and
 * setter per field and toString returning the name. Keys absent from the payload keep the initial
 * values: empty name and tax number, zero id, version and sync_ts, a false active flag and null
 * timestamps.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class SCompany {
    @SerializedName(value = "pk_entity_company_id")
    private int pkEntityCompanyId = 0;
    @SerializedName(value = "name"              )
    private String  name              = "";
    @SerializedName(value = "tax_number"        )
    private String  taxNumber         = "";
    @SerializedName(value = "version"           )
    private int  version           = 0;
    @SerializedName(value = "is_active"         )
    private boolean isActive          = false;
    /**
     * sync_ts is a long while the id and version are int. A number above 2147483647 therefore fits
     * only here, and Gson rejects such a number for either int field.
     */
    @SerializedName(value = "sync_ts"           )
    private long    syncTs            = 0;

    //Standard
    @SerializedName(value = "created_dt" )
    private DateTime createdDt = null;
    @SerializedName(value = "modified_dt")
    private DateTime modifiedDt = null;

    public int getPkEntityCompanyId() {
        return pkEntityCompanyId;
    }

    public void setPkEntityCompanyId(int pkEntityCompanyId) {
        this.pkEntityCompanyId = pkEntityCompanyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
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
     * Returns name as stored, so the company prints as its name. If the JSON carried an explicit
     * null for name, Gson sets the field to null and this returns null.
     */
    @Override
    public String toString() {
        return name;
    }
}
