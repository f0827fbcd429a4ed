/*
 * Data object for one security application record, read from or written to JSON through Gson's
 * SerializedName keys. Fields start as empty strings, zero, false and null. The class has an
 * implicit no-argument constructor, so Gson keeps those initial values for any key missing from
 * the payload.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class SApplication {
    /**
     * Gson reads and writes the fields directly, so these snake_case keys, not the getter names,
     * define the JSON. Renaming a field leaves the JSON unchanged; changing a key does not.
     */
    @SerializedName(value = "pk_security_application_id")
    private int pkSecurityApplicationId = 0;
    @SerializedName(value        = "code"                  )
    private String  code                 = "";
    @SerializedName(value        = "name"                  )
    private String  name                 = "";
    @SerializedName(value        = "is_enabled"            )
    private boolean isEnabled            = false;

    //Standard
    @SerializedName(value = "created_dt" )
    private DateTime createdDt = null;
    @SerializedName(value = "modified_dt")
    private DateTime modifiedDt = null;

    public int getPkSecurityApplicationId() {
        return pkSecurityApplicationId;
    }

    public void setPkSecurityApplicationId(int pkSecurityApplicationId) {
        this.pkSecurityApplicationId = pkSecurityApplicationId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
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
}
