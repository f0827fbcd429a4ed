/*
 * Robolectric tests for the login screen. Higher server version offers the update link. Patch
 * notes show on start. Good credentials reach the tiles. Keep-me-logged-in survives restarts. Bad
 * or missing input keeps the user on the login. Dialogs are answered through press, and the next
 * screen is read from the started intents.
 */
package si.valrinia.next.mobile.android.security;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AGeneralSettings;
import si.valrinia.next.mobile.android.biro.ABiro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AAuthenticationTest extends AppTest {

    @Test
    public void newerVersionOnTheServerOffersTheUpdate() throws Exception {
        // Version 2 in the server data makes the server appear newer than the app.
        server.getData().addProperty("version", 2);
        AAuthentication login = start(AAuthentication.class, new Intent());

        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(shows(dialog().getWindow().getDecorView(), login.getString(R.string.do_you_want_to_update)));
        press(DialogInterface.BUTTON_POSITIVE);
        // Accepting opens the download link as the next activity's data.
        assertEquals(Uri.parse("https://downloads.example/media/android/mobile.apk"), shadowOf(login).getNextStartedActivity().getData());
    }

    @Test
    public void patchNotesShowOnceThenLoginGoesOn() throws Exception {
        AAuthentication login = start(AAuthentication.class, new Intent());
        waitFor(() -> dialog() != null && dialog().isShowing());
        // The first dialog on a fresh start carries the patch notes.
        assertTrue(shows(dialog().getWindow().getDecorView(), login.getString(R.string.patch_notes)));
        press(DialogInterface.BUTTON_POSITIVE);

        restartApp();
        openLogin();
        // After a restart the login is checked not to ask about an update.
        assertFalse(shows(dialog().getWindow().getDecorView(), login.getString(R.string.do_you_want_to_update)));
    }

    @Test
    public void goodCredentialsReachTheTiles() throws Exception {
        Intent next = login(openLogin(), "ana", "ana123");

        assertEquals(ABiro.class.getName(), next.getComponent().getClassName());
        ABiro biro = start(ABiro.class, next);
        // The tiles load after the screen starts; "Hotel" is awaited before "Work time" is
        // asserted.
        waitFor(() -> shows(biro, "Hotel"));
        assertTrue(shows(biro, "Work time"));
    }

    @Test
    public void keepMeLoggedInHoldsOverRestarts() throws Exception {
        AAuthentication login = openLogin();
        login.findViewById(R.id.Authentication_Checkbox_1).performClick(); // keep me logged in
        login(login, "ana", "ana123");

        // The process comes back on the settings, and a picture size is chosen before any login.
        restartApp();
        drawer(start(AGeneralSettings.class, new Intent()), R.id.MenuItem_Picture_Large);
        // Two restarts in a row check that the kept login survives more than once.
        for (int restart = 0; restart < 2; restart++) {
            restartApp();
            // Opening the login starts the tiles at once, without credentials being entered.
            assertEquals(ABiro.class.getName(), nextStarted(openLogin()).getComponent().getClassName());
        }
    }

    @Test
    public void wrongOrMissingCredentialsStayOnTheLoginScreen() throws Exception {
        AAuthentication login = openLogin();
        ((android.widget.TextView) login.findViewById(R.id.Authentication_AutoCompleteTextView_0)).setText("ana");
        ((android.widget.TextView) login.findViewById(R.id.Authentication_EditText_0)).setText("wrong");
        login.findViewById(R.id.Authentication_Button_0).performClick();
        // A wrong password shows the failure message.
        waitFor(() -> shows(login, login.getString(R.string.authentication_unsuccessful)));

        ((android.widget.TextView) login.findViewById(R.id.Authentication_AutoCompleteTextView_0)).setText("");
        login.findViewById(R.id.Authentication_Button_0).performClick();
        // An empty username is caught before any login attempt.
        waitFor(() -> shows(login, login.getString(R.string.enter_username)));
        // Neither failed attempt starts another screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
