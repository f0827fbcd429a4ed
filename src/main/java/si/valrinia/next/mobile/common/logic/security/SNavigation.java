/*
 * Data object for one entry of an application's navigation tree, bound by Gson to snake_case JSON
 * keys. Each entry points to its parent through fkSecurityNavigationIdParent and to an application
 * and a token through the other foreign-key fields. INavigation.ListByParent is the listing that
 * works on the parent id. Strings start empty and numbers at zero, so keys missing from the
 * payload leave String fields empty rather than null.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class SNavigation {
    @SerializedName(value = "pk_security_navigation_id"        )
    private int  pkSecurityNavigationId        = 0;
    /**
     * Only the parent id is stored, with no child list, so building the tree means grouping
     * entries by this value. Nothing here checks that the id refers to an existing entry or that
     * the links form no cycle.
     */
    @SerializedName(value = "fk_security_navigation_id_parent" )
    private int  fkSecurityNavigationIdParent  = 0;
    @SerializedName(value = "fk_security_application_id"       )
    private int  fkSecurityApplicationId       = 0;
    /**
     * Stored as an int like the other ids; nothing here resolves it to a token.
     */
    @SerializedName(value = "fk_security_token_id"             )
    private int  fkSecurityTokenId             = 0;
    /**
     * code, display, command, target and extras are kept as opaque strings. The class neither
     * parses nor validates them, so their format is set entirely by the JSON producer and whoever
     * reads these fields.
     */
    @SerializedName(value = "code"                             )
    private String code                             = "";
    @SerializedName(value = "display"                          )
    private String display                          = "";
    @SerializedName(value = "command"                          )
    private String command                          = "";
    @SerializedName(value = "target"                           )
    private String target                           = "";
    /**
     * Here extras must be a JSON string, whereas STicket binds the same key name to a Map and so
     * expects a JSON object.
     */
    @SerializedName(value = "extras"                           )
    private String extras                           = "";
    /**
     * sync_ts is a long while every id is an int, so only this field accepts numbers beyond the
     * int range.
     */
    @SerializedName(value = "sync_ts"                          )
    private long    syncTs                           = 0;

    //Standard
    @SerializedName(value = "created_dt" )
    private DateTime createdDt = null;
    @SerializedName(value = "modified_dt")
    private DateTime modifiedDt = null;

    public int getPkSecurityNavigationId() {
        return pkSecurityNavigationId;
    }

    public void setPkSecurityNavigationId(int pkSecurityNavigationId) {
        this.pkSecurityNavigationId = pkSecurityNavigationId;
    }

    public int getFkSecurityNavigationIdParent() {
        return fkSecurityNavigationIdParent;
    }

    public void setFkSecurityNavigationIdParent(int fkSecurityNavigationIdParent) {
        this.fkSecurityNavigationIdParent = fkSecurityNavigationIdParent;
    }

    public int getFkSecurityApplicationId() {
        return fkSecurityApplicationId;
    }

    public void setFkSecurityApplicationId(int fkSecurityApplicationId) {
        this.fkSecurityApplicationId = fkSecurityApplicationId;
    }

    public int getFkSecurityTokenId() {
        return fkSecurityTokenId;
    }

    public void setFkSecurityTokenId(int fkSecurityTokenId) {
        this.fkSecurityTokenId = fkSecurityTokenId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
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
}
