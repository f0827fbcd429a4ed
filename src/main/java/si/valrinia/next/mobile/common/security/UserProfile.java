package si.valrinia.next.mobile.common.security;

/**
 * A username with its saved password. Equality is the object's own: the password changes while
 * the profile sits in UserProfiles' set.
 */
public class UserProfile {
    private String username;
    private String password;

    public UserProfile(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
