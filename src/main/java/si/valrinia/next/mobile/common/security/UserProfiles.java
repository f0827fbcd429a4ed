/*
 * Keeps username and password pairs in a set. The username acts as the key, found by linear search
 * rather than by the set's own equality. addUserProfile overwrites the password of an existing
 * username, so each username appears once when all additions go through it.
 */
package si.valrinia.next.mobile.common.security;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class UserProfiles {
    /**
     * A HashSet keeps no order, so getUsernames may list names in any order.
     */
    private Set<UserProfile> userProfiles = new HashSet<>();

    public ArrayList<String> getUsernames() {
        ArrayList<String> usernames = new ArrayList<>();

        for (UserProfile userProfile : userProfiles) {
            usernames.add(userProfile.getUsername());
        }

        return usernames;
    }

    public String getPasswordForUsername(String username) {
        for (UserProfile userProfile : userProfiles) {
            // String equality on the stored name, so a null argument matches nothing and falls
            // through to the empty result.
            if (userProfile.getUsername().equals(username)) {
                return userProfile.getPassword();
            }
        }

        // An unknown username gives the empty string, which cannot be told apart from a stored
        // empty password.
        return "";
    }

    public void addUserProfile(String username, String password) {
        if (containsUsername(username)) {
            setPasswordToUserProfile(username, password);
        } else {
            userProfiles.add(new UserProfile(username, password));
        }
    }

    private boolean containsUsername(String username) {
        for (UserProfile userProfile : userProfiles) {
            if (userProfile.getUsername().equals(username)) {
                return true;
            }
        }

        return false;
    }

    private void setPasswordToUserProfile(String username, String password) {
        for (UserProfile userProfile : userProfiles) {
            if (userProfile.getUsername().equals(username)) {
                // Keeps looping after a match, so every profile with this username gets the new
                // password.
                userProfile.setPassword(password);
            }
        }
    }
}
