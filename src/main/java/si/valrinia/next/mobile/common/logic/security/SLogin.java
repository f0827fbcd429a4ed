/*
 * Request body for a login, built through setters and only read by Gson serialization under the
 * annotated keys, since it has no getters.
 */
package si.valrinia.next.mobile.common.logic.security;

import com.google.gson.annotations.SerializedName;

public class SLogin {
    @SerializedName(value = "username")
    private String username = "";
    @SerializedName(value = "password")
    private String password = "";
    @SerializedName(value = "ip_address")
    private String ipAddress = "";

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
