/*
 * Gson maps one account option to and from JSON under the snake_case keys in the annotations. The
 * fields start at 0 or an empty string, so a key missing from the JSON leaves that default in
 * place.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

public class SAccountOption {
    /**
     * The JSON keys come from the annotations, not from the field names, so renaming a field keeps
     * the wire format.
     */
    @SerializedName(value = "pk_security_account_option_id")
    private int pkSecurityAccountOptionId = 0;
    @SerializedName(value = "fk_security_account_id")
    private int fkSecurityAccountId = 0;
    @SerializedName(value = "name")
    private String name = "";
    @SerializedName(value = "value")
    private String value = "";

    public int getPkSecurityAccountOptionId() {
        return pkSecurityAccountOptionId;
    }

    public void setPkSecurityAccountOptionId(int pkSecurityAccountOptionId) {
        this.pkSecurityAccountOptionId = pkSecurityAccountOptionId;
    }

    public void setFkSecurityAccountId(int fkSecurityAccountId) {
        this.fkSecurityAccountId = fkSecurityAccountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
