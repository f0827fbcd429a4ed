/*
 * Robolectric tests cover the partner list screens: searching and paging in the overview, its use
 * as a picker that returns the chosen partner, inserting with number checks, updating with save or
 * cancel, and the contacts screen that first sends the user to the picker. Each test drives
 * widgets through AppTest helpers and waits for server results. Saves are checked either in the
 * test server's data or by searching for the new row. The contacts test links two activities by
 * hand, passing the picker's result back to the screen that started it.
 */
package si.valrinia.next.mobile.android.biro.lists;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.catalogue.APartnerKontakt;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersInsert;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersOverview;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class APartnersTest extends AppTest {

    @Test
    public void overviewSearchesAndPages() throws Exception {
        APartnersOverview overview = start(APartnersOverview.class, tiles("Lists", "Partners", "Overview"));
        // Searching with empty fields loads the first page, where the first partner and a column
        // header show while a partner from a later page does not.
        overview.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(overview, "Adria Mobil d.o.o."));
        assertTrue(shows(overview, "Davčna št."));
        assertFalse(shows(overview, "Lek d.d."));

        // Next and then previous must change the page both ways, and each wait confirms that the
        // page actually changed.
        overview.findViewById(R.id.Form_ImageView_Next).performClick();
        waitFor(() -> shows(overview, "Lek d.d."));
        overview.findViewById(R.id.Form_ImageView_Previous).performClick();
        waitFor(() -> shows(overview, "Adria Mobil d.o.o."));

        // Both fields are filled, so a result must match the name fragment and the number
        // fragment. The last assertion names a partner that matches the name fragment alone.
        type(overview, R.id.PartnersOverview_EditText_0, "turiz");
        type(overview, R.id.PartnersOverview_EditText_1, "1493");
        overview.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> !shows(overview, "Adria Mobil d.o.o."));
        assertTrue(shows(overview, "Bled turizem d.o.o."));
        assertFalse(shows(overview, "Sava turizem d.d."));
    }

    @Test
    public void aPickedPartnerGoesBackAsResult() throws Exception {
        loginAsAna();
        // The requestCode extra of 2 makes a tapped row finish the screen with RESULT_OK. The row
        // goes back as JSON in the result extra and is checked here by its code field.
        APartnersOverview picker = start(APartnersOverview.class, new Intent().putExtra("requestCode", 2));
        type(picker, R.id.PartnersOverview_EditText_0, "Krka");
        picker.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(picker, "Krka d.d."));
        tap(picker, "Krka d.d.");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("result").contains("\"Sifra\":\"P013\""));
    }

    @Test
    public void insertChecksNumbersThenStoresThePartner() throws Exception {
        APartnersInsert insert = start(APartnersInsert.class, tiles("Lists", "Partners", "New partner"));
        // The insert screen opens with its sliding panel expanded. The test waits until the button
        // has a laid-out height before clicking it.
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, insert.viewSlidingLayout.getPanelState());
        waitFor(() -> insert.findViewById(R.id.PartnersInsert_Button_0).getHeight() > 0);
        // Saving with every field empty must fail.
        insert.findViewById(R.id.PartnersInsert_Button_0).performClick();
        waitFor(() -> shows(insert, insert.getString(R.string.inserting_data_unsuccessful)));

        type(insert, R.id.PartnersInsert_EditText_0, "Zavod Triglav");
        // A tax number containing letters is rejected with its own message, and nothing is stored.
        type(insert, R.id.PartnersInsert_EditText_2, "SI123");
        insert.findViewById(R.id.PartnersInsert_Button_0).performClick();
        waitFor(() -> shows(insert, "Tax number has to be a valid whole number."));

        // With a numeric tax number and field 7 filled, the insert succeeds. Searching the
        // overview by that number then shows that the row was stored.
        type(insert, R.id.PartnersInsert_EditText_2, "55554444");
        type(insert, R.id.PartnersInsert_EditText_7, "4280");
        insert.findViewById(R.id.PartnersInsert_Button_0).performClick();
        waitFor(() -> shows(insert, insert.getString(R.string.inserting_data_successful)));

        APartnersOverview overview = start(APartnersOverview.class, new Intent());
        type(overview, R.id.PartnersOverview_EditText_1, "55554444");
        overview.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(overview, "Zavod Triglav"));
    }

    @Test
    public void updateEditsAndSavesOrCancels() throws Exception {
        APartnersOverview overview = start(APartnersOverview.class, tiles("Lists", "Partners", "Overview"));
        type(overview, R.id.PartnersOverview_EditText_0, "Petrol");
        overview.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(overview, "Petrol d.d."));
        tap(overview, "Petrol d.d.");
        // Robolectric records the started activity instead of running it, so the update screen is
        // started here from the intent the tap produced.
        APartnersUpdate update = start(APartnersUpdate.class, nextStarted(overview));
        TextView city = update.findViewById(R.id.PartnersUpdate_EditText_8);
        assertEquals("Ljubljana", city.getText().toString());

        // Each edit begins with Button_0. Ending with Button_4 must restore the loaded city, while
        // ending with Button_3 must save the new one to the server.
        update.findViewById(R.id.PartnersUpdate_Button_0).performClick();
        city.setText("Maribor");
        update.findViewById(R.id.PartnersUpdate_Button_4).performClick();
        assertEquals("Ljubljana", city.getText().toString());

        update.findViewById(R.id.PartnersUpdate_Button_0).performClick();
        city.setText("Koper");
        update.findViewById(R.id.PartnersUpdate_Button_3).performClick();
        waitFor(() -> shows(update, update.getString(R.string.updating_data_successful)));
        assertTrue(server.getData().toString().contains("\"Kraj\":\"Koper\""));
    }

    @Test
    public void contactsAskForThePartnerThenListItsContacts() throws Exception {
        APartnerKontakt contacts = start(APartnerKontakt.class, tiles("Lists", "Partners", "Contacts"));
        // The contacts screen first starts the partner overview, which picks the partner whose
        // contacts are listed.
        Intent pick = nextStarted(contacts);
        assertEquals(APartnersOverview.class.getName(), pick.getComponent().getClassName());

        APartnersOverview picker = start(APartnersOverview.class, pick);
        type(picker, R.id.PartnersOverview_EditText_0, "Adria");
        picker.findViewById(R.id.PartnersOverview_Button_0).performClick();
        waitFor(() -> shows(picker, "Adria Mobil d.o.o."));
        tap(picker, "Adria Mobil d.o.o.");
        // The picker's result code and intent are delivered to the contacts screen as if the
        // picker had finished, and only then do the contacts load.
        shadowOf(contacts).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitFor(() -> shows(contacts, "Mojca Novak"));
        assertTrue(shows(contacts, "Janez Kranjc"));
        assertFalse(shows(contacts, "Petra Zupan"));
        tap(contacts, "Mojca Novak");
        // Tapping a contact must start no other screen.
        assertEquals(null, shadowOf(contacts).getNextStartedActivity());
    }
}
