/*
 * Data object for a ticket built from account, device and session ids, admin and enabled flags, a
 * ticket UUID and a string map of extras, all bound to snake_case JSON keys by Gson. Numeric and
 * boolean fields default to zero and false. The UUID and the map default to null and stay null
 * when the payload omits them, so callers must check before use.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.UUID;

public class STicket {
    @SerializedName(value = "pk_security_account_id"  )
    private int     pkSecurityAccountId  = 0;
    /**
     * Device and session ids are long while the account id is int, so only the first two accept
     * numbers beyond the int range.
     */
    @SerializedName(value = "fk_security_device_id"   )
    private long    fkSecurityDeviceId   = 0;
    @SerializedName(value = "pk_security_session_id"  )
    private long    pkSecuritySessionId  = 0;
    @SerializedName(value = "is_admin"                )
    private boolean isAdmin              = false;
    @SerializedName(value = "is_enabled"              )
    private boolean isEnabled            = false;
    /**
     * Gson's built-in UUID adapter parses this from a JSON string; a malformed string makes
     * reading the ticket fail rather than leaving the field null.
     */
    @SerializedName(value = "ticket_id"               )
    private UUID ticketId             = null;
    @SerializedName(value = "extras"                  )
    private Map<String, String> extras    = null;

    public long getPkSecuritySessionId() {
        return pkSecuritySessionId;
    }

    public void setPkSecuritySessionId(long pkSecuritySessionId) {
        this.pkSecuritySessionId = pkSecuritySessionId;
    }

    public long getFkSecurityDeviceId() {
        return fkSecurityDeviceId;
    }

    public void setFkSecurityDeviceId(long fkSecurityDeviceId) {
        this.fkSecurityDeviceId = fkSecurityDeviceId;
    }

    public int getPkSecurityAccountId() {
        return pkSecurityAccountId;
    }

    public void setPkSecurityAccountId(int pkSecurityAccountId) {
        this.pkSecurityAccountId = pkSecurityAccountId;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public UUID getTicketId() {
        return ticketId;
    }

    public void setTicketId(UUID ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller alter this ticket.
     * It is null unless set or present in the JSON.
     */
    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
