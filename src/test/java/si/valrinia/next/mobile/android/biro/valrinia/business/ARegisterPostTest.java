/*
 * Robolectric tests for the register-post screens: the overview's filters, the sender suggestions,
 * inserting an entry with a scanned picture, and updating or removing pictures. Each test drives
 * the screens through the shared helpers and reads results from the server's JSON data. Pictures
 * come from ScanActivity, answered back to the waiting screen by answer. The test first waits for
 * the writes it expects, then checks the stored rows. The search-and-open steps are shared through
 * open.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scanlibrary.ScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.APicture;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersOverview;
import si.valrinia.next.mobile.android.biro.valrinia.business.register_post.ARegisterPostInsert;
import si.valrinia.next.mobile.android.biro.valrinia.business.register_post.ARegisterPostOverview;
import si.valrinia.next.mobile.android.biro.valrinia.business.register_post.ARegisterPostUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ARegisterPostTest extends AppTest {

    /**
     * Returns the first row of the table whose field, read as a string, equals the value, or null
     * when no row matches. Rows without the field are skipped. A table missing from the data fails
     * here rather than returning null.
     */
    private static JsonObject stored(String table, String field, String value) {
        for (JsonElement row : server.getData().getAsJsonObject("tables").getAsJsonObject(table).getAsJsonArray("rows"))
            if (row.getAsJsonObject().has(field) && row.getAsJsonObject().get(field).getAsString().equals(value)) return row.getAsJsonObject();
        return null;
    }

    /** Answers the activity's pending request with what the started screen gives back. */
    private static void answer(Activity activity, Activity started, Intent request) {
        // Hands the request's result code and intent back to the waiting activity as if the
        // request had completed. It only makes sense after the started screen has set its result.
        shadowOf(activity).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Takes a picture through the scanner's stand-in, as the camera button does. */
    private static void takePicture(Activity activity, int button) throws InterruptedException {
        // Granting first lets the click go straight to the scanner; without the grant the click
        // asks for the permission, as the denied-camera test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(button).performClick();
        Intent scan = nextStarted(activity);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the very intent the screen sent, so it sees the same extras,
        // and setup carries it through create, start and resume before its result is forwarded.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        answer(activity, scanner, scan);
    }

    @Test
    public void overviewFiltersByDaySenderSubjectAndTypeAndOpensAnEntry() throws Exception {
        // The overview is reached through the tile path rather than started directly.
        ARegisterPostOverview overview = start(ARegisterPostOverview.class, tiles("Business", "Documents", "Register post", "Overview"));

        type(overview, R.id.RegisterPostOverview_DatePicker_0, "15. 12. 2026");
        // "All" keeps every post type, so the first search is limited only by the day.
        select(overview, R.id.RegisterPostOverview_Spinner_1, "All");
        overview.findViewById(R.id.RegisterPostOverview_Button_0).performClick();
        // Rows arrive after the search returns, so the test waits for one row before asserting the
        // other two.
        waitFor(() -> shows(overview, "Lek d.d."));
        assertTrue(shows(overview, "Krka d.d.") && shows(overview, "Petrol d.d."));

        // The subject filter "račun" is expected to leave only the Petrol entry of the three.
        type(overview, R.id.RegisterPostOverview_EditText_1, "račun");
        overview.findViewById(R.id.RegisterPostOverview_Button_0).performClick();
        // Waiting for Lek to disappear confirms the new result replaced the old list before Petrol
        // is checked.
        waitFor(() -> !shows(overview, "Lek d.d."));
        assertTrue(shows(overview, "Petrol d.d."));

        type(overview, R.id.RegisterPostOverview_EditText_1, "");
        // With the subject cleared, type "Poslano" is expected to leave only the Lek entry.
        select(overview, R.id.RegisterPostOverview_Spinner_1, "Poslano");
        overview.findViewById(R.id.RegisterPostOverview_Button_0).performClick();
        waitFor(() -> !shows(overview, "Petrol d.d."));
        assertTrue(shows(overview, "Lek d.d."));

        // The type goes back to "All", so the sender chosen next is the only narrowing filter.
        select(overview, R.id.RegisterPostOverview_Spinner_1, "All");
        overview.findViewById(R.id.RegisterPostOverview_ImageView_Posiljatelj).performClick();
        Intent pick = nextStarted(overview);
        APartnersOverview picker = start(APartnersOverview.class, pick);
        type(picker, R.id.PartnersOverview_EditText_0, "Krka");
        picker.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(picker, "Krka d.d."));
        tap(picker, "Krka d.d.");
        // The partner tapped in the picker reaches the overview through the pending request's
        // result.
        answer(overview, picker, pick);
        overview.findViewById(R.id.RegisterPostOverview_Button_0).performClick();
        waitFor(() -> !shows(overview, "Lek d.d."));
        assertTrue(shows(overview, "Krka d.d."));
        assertFalse(shows(overview, "Petrol d.d."));

        tap(overview, "Krka d.d.");
        Intent update = nextStarted(overview);
        assertEquals(ARegisterPostUpdate.class.getName(), update.getComponent().getClassName());
        // The opened entry travels as JSON text in the "record" extra; a contains check avoids
        // depending on field order.
        assertTrue(update.getStringExtra("record").contains("\"Zadeva\":\"Ponudba za leto 2027\""));
    }

    @Test
    public void showWithAPostTypeListThatFailedToLoadSaysNoData() throws Exception {
        loginAsAna();
        failLoading("TipPoste");
        // The post-type list is made to fail before the screen starts; the shared helper presses
        // the show button and checks the screen's no-data outcome.
        pressWithoutItsList(start(ARegisterPostOverview.class, new Intent()), R.id.RegisterPostOverview_Button_0);
    }

    @Test
    public void typedSendersGetSuggestions() throws Exception {
        loginAsAna();
        ARegisterPostOverview overview = start(ARegisterPostOverview.class, new Intent());
        AutoCompleteTextView sender = overview.findViewById(R.id.RegisterPostOverview_EditText_0);
        sender.setText("Petr");
        // The adapter stays null until suggestions load, so the wait checks for both an adapter
        // and exactly one match for "Petr".
        waitFor(() -> sender.getAdapter() != null && sender.getAdapter().getCount() == 1);
        assertEquals("Petrol d.d.", sender.getAdapter().getItem(0));
    }

    @Test
    public void insertTakesTheFreeNumberAPictureAndChecksTheValue() throws Exception {
        loginAsAna();
        ARegisterPostInsert insert = start(ARegisterPostInsert.class, new Intent());
        type(insert, R.id.RegisterPostInsert_DatePicker_0, "15. 12. 2026");
        Spinner numbers = insert.findViewById(R.id.RegisterPostInsert_Spinner_0);
        // For 15. 12. 2026 the number spinner is expected to offer 3 first, then 5. Waiting for
        // the dialog to close keeps the typing below from racing the load.
        waitFor(() -> "3".equals(String.valueOf(numbers.getItemAtPosition(0))) && !dialog().isShowing());
        assertEquals("5", String.valueOf(numbers.getItemAtPosition(1)));

        type(insert, R.id.RegisterPostInsert_EditText_0, "Krka d.d.");
        type(insert, R.id.RegisterPostInsert_EditText_1, "Reklamacija");
        // "12,x" is not a decimal, so the save is refused with the message below and nothing is
        // stored.
        type(insert, R.id.RegisterPostInsert_EditText_2, "12,x");
        select(insert, R.id.RegisterPostInsert_Spinner_1, "Paket");
        insert.findViewById(R.id.RegisterPostInsert_Button_0).performClick();
        waitFor(() -> shows(insert, "Vrednost has to be a valid decimal number."));

        // One picture yields exactly one thumbnail in the layout.
        takePicture(insert, R.id.RegisterPostInsert_ImageView_TakePicture);
        assertEquals(1, ((LinearLayout) insert.findViewById(R.id.RegisterPostInsert_LinearLayout_0)).getChildCount());
        // The comma is read as the decimal separator: "12,5" is stored as 12.5.
        type(insert, R.id.RegisterPostInsert_EditText_2, "12,5");
        insert.findViewById(R.id.RegisterPostInsert_Button_0).performClick();
        // The picture row is awaited under label "20261215 3", matching the day typed and number
        // 3. Only then is the entry itself read.
        waitFor(() -> stored("Slike", "Oznaka", "20261215 3") != null);
        JsonObject entry = stored("PostnaKnjiga", "Zadeva", "Reklamacija");
        // P013 is the partner key the data holds for the typed name "Krka d.d.".
        assertEquals("P013", entry.get("SifraPartnerja").getAsString());
        assertEquals(3, entry.get("ZapSt").getAsInt());
        assertEquals(12.5, entry.get("VrednostPoste").getAsDouble(), 0.001);
        assertEquals("Paket", entry.get("TipPoste").getAsString());
    }

    @Test
    public void aDeniedCameraOrAPictureThatCannotBeSavedBringsTheCameraBack() throws Exception {
        loginAsAna();
        ARegisterPostInsert insert = start(ARegisterPostInsert.class, new Intent());
        View camera = insert.findViewById(R.id.RegisterPostInsert_ImageView_TakePicture);
        camera.performClick();
        // The denial is delivered directly to the screen; the camera button must stay visible so
        // the user can try again.
        insert.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, camera.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera.performClick();
        Intent scan = nextStarted(insert);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // Unmounting storage before the scanner's result arrives makes saving the picture fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED); // the picture can't be saved
        answer(insert, scanner, scan);
        waitFor(() -> shows(insert, insert.getString(R.string.take_picture_unsuccessful)));
        assertEquals(View.VISIBLE, camera.getVisibility());
        // A picture that could not be saved adds no thumbnail.
        assertEquals(0, ((LinearLayout) insert.findViewById(R.id.RegisterPostInsert_LinearLayout_0)).getChildCount());
    }

    /**
     * Logs in, searches 15. 12. 2026 across all types, taps the entry with the subject and starts
     * the update screen from the intent the overview sent. The wait for the dialog to close lets
     * the record finish loading before the screen is returned. Each call logs in again.
     */
    private static ARegisterPostUpdate open(String subject) throws InterruptedException {
        loginAsAna();
        ARegisterPostOverview overview = start(ARegisterPostOverview.class, new Intent());
        type(overview, R.id.RegisterPostOverview_DatePicker_0, "15. 12. 2026");
        select(overview, R.id.RegisterPostOverview_Spinner_1, "All");
        overview.findViewById(R.id.RegisterPostOverview_Button_0).performClick();
        waitFor(() -> shows(overview, subject));
        tap(overview, subject);
        ARegisterPostUpdate update = start(ARegisterPostUpdate.class, nextStarted(overview));
        waitFor(() -> !dialog().isShowing());
        return update;
    }

    @Test
    public void updateShowsItsPictureEditsAndSaves() throws Exception {
        ARegisterPostUpdate update = open("Ponudba za leto 2027");
        LinearLayout thumbnails = update.findViewById(R.id.RegisterPostUpdate_LinearLayout_0);
        // Thumbnails load after the screen opens; this entry has one stored picture.
        waitFor(() -> thumbnails.getChildCount() == 1);

        // A thumbnail is selected first so the show button has a picture to open.
        thumbnails.getChildAt(0).performClick();
        update.findViewById(R.id.RegisterPostUpdate_ImageView_ShowPicture).performClick();
        assertEquals(APicture.class.getName(), nextStarted(update).getComponent().getClassName());

        update.findViewById(R.id.RegisterPostUpdate_Button_0).performClick();
        type(update, R.id.RegisterPostUpdate_EditText_1, "Ponudba za leto 2028");
        update.findViewById(R.id.RegisterPostUpdate_Button_3).performClick();
        waitFor(() -> stored("PostnaKnjiga", "Zadeva", "Ponudba za leto 2028") != null);
        // The changed subject must stay on the row with RecNo 1.
        assertEquals(1, stored("PostnaKnjiga", "Zadeva", "Ponudba za leto 2028").get("RecNo").getAsInt());
    }

    @Test
    public void picturesAddedToAnEntryWithoutAnyLoadAgainAndOneIsRemoved() throws Exception {
        // This entry starts with no pictures.
        ARegisterPostUpdate update = open("Račun za gorivo");
        update.findViewById(R.id.RegisterPostUpdate_Button_0).performClick();
        takePicture(update, R.id.RegisterPostUpdate_ImageView_TakePicture);
        takePicture(update, R.id.RegisterPostUpdate_ImageView_TakePicture);
        update.findViewById(R.id.RegisterPostUpdate_Button_3).performClick();
        // The two pictures are stored under "20261215 2" and "20261215 2 2"; the second label is
        // awaited because it is written last.
        waitFor(() -> stored("Slike", "Oznaka", "20261215 2 2") != null);
        assertTrue(stored("Slike", "Oznaka", "20261215 2") != null);

        // Reopening shows the pictures load back, as two thumbnails.
        ARegisterPostUpdate again = open("Račun za gorivo");
        LinearLayout thumbnails = again.findViewById(R.id.RegisterPostUpdate_LinearLayout_0);
        waitFor(() -> thumbnails.getChildCount() == 2);
        again.findViewById(R.id.RegisterPostUpdate_Button_0).performClick();
        thumbnails.getChildAt(0).performClick();
        again.findViewById(R.id.RegisterPostUpdate_ImageView_RemovePicture).performClick();
        // Removal asks for confirmation; the positive button accepts it.
        press(DialogInterface.BUTTON_POSITIVE);
        // Removing the first thumbnail deletes "20261215 2 2" and keeps "20261215 2".
        waitFor(() -> stored("Slike", "Oznaka", "20261215 2 2") == null && stored("Slike", "Oznaka", "20261215 2") != null);
    }
}
