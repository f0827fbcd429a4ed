/*
 * Tests the drawer's settings and the general settings screen. Each test logs in through AppTest
 * and changes a setting, then checks the screen, a toast or the file app.settings in the app's
 * files directory. The stored file is read as raw text and matched on key-value pieces such as
 * "pictureSize":"L". Those checks therefore depend on the exact JSON written, with values stored
 * as strings.
 */
package si.valrinia.next.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.biro.hotelier.AHotelier;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersOverview;
import si.valrinia.next.mobile.android.security.AAuthentication;
import si.valrinia.next.mobile.common.io.GFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ASettingsTest extends AppTest {

    @Test
    public void languageBringsTheScreenBackWithTheServersTilesInThatLanguage() throws Exception {
        ABiro biro = loginAsAna();
        waitFor(() -> shows(biro, "Work time"));

        // Choosing a language finishes the screen and asks for a new one. The tile texts come from
        // the server, so the check waits until they arrive in the new language.
        drawer(biro, R.id.MenuItem_Language_SL);
        assertTrue(biro.isFinishing());
        ABiro again = start(ABiro.class, nextStarted(biro));
        waitFor(() -> shows(again, "Delovni čas"));
        assertEquals("Odjava", menu(again, R.id.MenuItem_Logout).getTitle());

        // A screen opened after the change is in that language already and stays when it comes back.
        tap(again, "Hotel");
        AHotelier hotel = start(AHotelier.class, nextStarted(again));
        resume(hotel);
        assertFalse(hotel.isFinishing());
    }

    @Test
    public void aBrokenSettingsFileStartsWithTheDefaults() throws Exception {
        // The settings file is cut off inside an object, so it is not valid JSON. restartApp makes
        // the next screen read it again, and the login must still succeed and rewrite the file
        // with the last user name.
        Files.write(new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "app.settings").toPath(), "{\"language\":".getBytes("UTF-8"));
        restartApp();
        ABiro biro = loginAsAna();
        waitFor(() -> shows(biro, "Work time"));
        String stored = new String(Files.readAllBytes(new File(biro.getFilesDir(), "app.settings").toPath()), "UTF-8");
        assertTrue(stored, stored.contains("\"lastUsername\":\"ana\""));
    }

    @Test
    public void fontChangesTheScreenAndTheOthersOnResume() throws Exception {
        ABiro biro = loginAsAna();
        waitFor(() -> shows(biro, "Hotel"));
        TextView tile = (TextView) find(biro, "Hotel");
        float size = tile.getTextSize();
        Typeface typeface = tile.getTypeface();

        drawer(biro, R.id.MenuItem_FontBold);
        drawer(biro, R.id.MenuItem_FontSizeLarger);
        // One step larger scales the tile's text by 1.1, e.g. 20 px becomes 22 px. The 0.01 delta
        // absorbs float rounding.
        assertEquals(size * 1.1f, tile.getTextSize(), 0.01f);
        // Typefaces are compared by identity, so bold must install a different Typeface object.
        assertTrue(typeface != tile.getTypeface());

        drawer(biro, R.id.MenuItem_About);
        AAbout about = start(AAbout.class, nextStarted(biro));
        TextView version = about.findViewById(R.id.About_TextView_1);
        // A screen opened after the change starts with the current ABase.FONT_SIZE_TEXTVIEW.
        assertEquals(ABase.FONT_SIZE_TEXTVIEW, version.getTextSize(), 0.01f);
        drawer(about, R.id.MenuItem_FontSizeSmaller);
        // One step smaller on the about screen is expected to cancel the earlier step larger. The
        // tile screen picks up the change only when it resumes.
        resume(biro);
        assertEquals(size, tile.getTextSize(), 0.01f);
    }

    @Test
    public void pictureSizeIsStoredAndShown() throws Exception {
        ABiro biro = loginAsAna();
        drawer(biro, R.id.MenuItem_Picture_Large);
        // The toast names the chosen size, and the file must keep the short code L.
        assertEquals(biro.getString(R.string.picture_size_large), ShadowToast.getTextOfLatestToast());
        String stored = new String(Files.readAllBytes(new File(biro.getFilesDir(), "app.settings").toPath()), "UTF-8");
        assertTrue(stored, stored.contains("\"pictureSize\":\"L\""));
    }

    @Test
    public void quickAccessOpensTheSavedScreenAfterTheNextLoginUntilReset() throws Exception {
        ABiro biro = loginAsAna();
        waitFor(() -> shows(biro, "Hotel"));
        tap(biro, "Hotel");
        AHotelier hotel = start(AHotelier.class, nextStarted(biro));
        // Saving quick access on the hotel screen makes the next login to the tile screen start
        // the hotel screen at once.
        drawer(hotel, R.id.MenuItem_SaveForQuickAccess);
        assertEquals(hotel.getString(R.string.quick_access_saved), ShadowToast.getTextOfLatestToast());

        ABiro next = loginAsAna();
        assertEquals(AHotelier.class.getName(), nextStarted(next).getComponent().getClassName());
        // After the reset, a third login stays on the tiles. The null next intent, checked once
        // the tiles are shown, proves nothing was started.
        drawer(next, R.id.MenuItem_ResetQuickAccess);

        ABiro last = loginAsAna();
        waitFor(() -> shows(last, "Hotel"));
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheVersionAndTheDrawerOfTheLoginState() throws Exception {
        AAuthentication login = openLogin();
        drawer(login, R.id.MenuItem_About);
        AAbout notLoggedIn = start(AAbout.class, nextStarted(login));
        // The drawer follows the login state: Logout is missing before login and present after it.
        assertTrue(shows(notLoggedIn, "1.0"));
        assertNull(menu(notLoggedIn, R.id.MenuItem_Logout));

        ABiro biro = loginAsAna();
        drawer(biro, R.id.MenuItem_About);
        AAbout loggedIn = start(AAbout.class, nextStarted(biro));
        assertNotNull(menu(loggedIn, R.id.MenuItem_Logout));
    }

    @Test
    public void generalSettingsSetItemsPerPageAndClearCacheOrData() throws Exception {
        ABiro biro = loginAsAna();
        drawer(biro, R.id.MenuItem_GeneralSettings);
        AGeneralSettings settings = start(AGeneralSettings.class, nextStarted(biro));
        TextView itemsPerPage = settings.findViewById(R.id.GeneralSettings_NumberPicker_0);
        // Items per page starts at 10. The picker dialog allows 5 to 50, and OK writes the chosen
        // 25 back into the field.
        assertEquals("10", itemsPerPage.getText().toString());

        itemsPerPage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picker has no id, so it is found by its class inside the dialog's window.
        NumberPicker picker = (NumberPicker) find(dialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals(5, picker.getMinValue());
        assertEquals(50, picker.getMaxValue());
        picker.setValue(25);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("25", itemsPerPage.getText().toString());

        // Clearing only the cache and confirming returns to the tiles. Items per page stays at 25,
        // and the partner list still loads from the server.
        settings.findViewById(R.id.GeneralSettings_ImageView_ClearCache).performClick();
        settings.findViewById(R.id.GeneralSettings_Button_1).performClick();
        Intent tiles = nextStarted(settings);
        assertEquals(ABiro.class.getName(), tiles.getComponent().getClassName());

        APartnersOverview partners = start(APartnersOverview.class, new Intent());
        partners.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(partners, "Žito d.o.o."));

        AGeneralSettings again = start(AGeneralSettings.class, new Intent());
        assertEquals("25", ((TextView) again.findViewById(R.id.GeneralSettings_NumberPicker_0)).getText().toString());
        // Clearing the data goes back to the login screen and resets the stored settings. Both
        // pieces must hold: items per page is back at 10 and the last user name is empty.
        again.findViewById(R.id.GeneralSettings_ImageView_ClearData).performClick();
        again.findViewById(R.id.GeneralSettings_Button_1).performClick();
        assertEquals(AAuthentication.class.getName(), nextStarted(again).getComponent().getClassName());
        String stored = new String(Files.readAllBytes(new File(biro.getFilesDir(), "app.settings").toPath()), "UTF-8");
        assertTrue(stored, stored.contains("\"itemsPerPage\":\"10\"") && stored.contains("\"lastUsername\":\"\""));
    }

    @Test
    public void aPictureFileIsShown() throws Exception {
        ABiro biro = loginAsAna();
        GFile file = new GFile(Environment.DIRECTORY_PICTURES, "document.png", biro);
        // The app's own icon supplies real PNG bytes. Saving to external storage relies on the
        // mounted state that AppTest sets before every test.
        assertTrue(file.saveExternal(Files.readAllBytes(new File("src/main/res/drawable/ic_success.png").toPath())));

        // The GFile travels as the file extra, and the screen must show it as a drawable in the
        // first child of its layout.
        APicture picture = start(APicture.class, new Intent().putExtra("file", file));
        LinearLayout layout = picture.findViewById(R.id.Picture_LinearLayout);
        assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
    }
}
