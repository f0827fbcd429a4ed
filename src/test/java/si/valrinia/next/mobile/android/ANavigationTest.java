/*
 * Tests moving between screens. Each test logs in or opens the login screen through the AppTest
 * helpers and works a tile, the back key or a drawer item. It then checks the intent the screen
 * asked for, the dialog it raised or whether it is finishing. Robolectric only records started
 * intents, so each next screen is built by hand with start() from the recorded intent.
 */
package si.valrinia.next.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.biro.hotelier.AHotelier;
import si.valrinia.next.mobile.android.security.AAuthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ANavigationTest extends AppTest {

    @Test
    public void aTileOpensItsScreenWithTheChildTiles() throws Exception {
        ABiro biro = start(ABiro.class, login(openLogin(), "ana", "ana123"));
        waitFor(() -> shows(biro, "Hotel"));

        tap(biro, "Hotel");
        Intent next = nextStarted(biro);
        assertEquals(AHotelier.class.getName(), next.getComponent().getClassName());
        // The tapped tile passes its own id to the child screen as the string extra parentId; in
        // the test data the Hotel tile's id is 2.
        assertEquals("2", next.getStringExtra("parentId"));
        AHotelier hotel = start(AHotelier.class, next);
        waitFor(() -> shows(hotel, "Guest registration"));
        assertTrue(shows(hotel, "Temperatures"));
    }

    @Test
    public void aTileScreenWhoseTilesFailSaysSo() throws Exception {
        Intent next = tiles("Hotel");
        // The Navigation table is removed after the intent is taken but before the child screen
        // starts. This way only the child's own tile load fails, and it must show the failure
        // message.
        server.getData().getAsJsonObject("tables").remove("Navigation");
        AHotelier hotel = start(AHotelier.class, next);
        waitFor(() -> shows(hotel, hotel.getString(R.string.getting_navigation_unsuccessful)));
    }

    @Test
    public void logoutFromTheDrawerAndBackOnTheTiles() throws Exception {
        ABiro biro = start(ABiro.class, login(openLogin(), "ana", "ana123"));
        // Back on the tile screen asks before logging out. Cancel must leave the screen open, and
        // the drawer's Logout is then confirmed with OK.
        biro.onBackPressed();
        assertTrue(shows(dialog().getWindow().getDecorView(), biro.getString(R.string.logout_question)));
        press(DialogInterface.BUTTON_NEGATIVE);

        drawer(biro, R.id.MenuItem_Logout);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextStarted(biro);
        assertEquals(AAuthentication.class.getName(), next.getComponent().getClassName());
        // The flag is checked so the login screen clears the screens stacked above it instead of
        // opening on top of them.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void exitKeepsTheLoginForTheNextStart() throws Exception {
        AAuthentication login = openLogin();
        ((android.widget.CheckBox) login.findViewById(R.id.Authentication_Checkbox_1)).setChecked(true);
        ABiro biro = start(ABiro.class, login(login, "ana", "ana123"));

        drawer(biro, R.id.MenuItem_Exit);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(biro::isFinishing);

        AAuthentication again = openLogin();
        assertEquals(ABiro.class.getName(), nextStarted(again).getComponent().getClassName());
        // Back on the login screen that logged in by itself asks to close the app, and OK must
        // finish it.
        again.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitFromAboutBeforeLoginClosesTheApp() throws Exception {
        AAuthentication login = openLogin();
        // Exit must also work from a screen reached before any login.
        drawer(login, R.id.MenuItem_About);
        AAbout about = start(AAbout.class, nextStarted(login));
        drawer(about, R.id.MenuItem_Exit);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(about::isFinishing);
    }
}
