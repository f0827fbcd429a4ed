/*
 * Robolectric tests drive the hotel screens as a user would: each test starts an activity, sets
 * its date pickers, spinners and fields through helpers inherited from AppTest, presses a button
 * and waits until the expected rows or messages appear. Results come from the test server whose
 * data the tests also read back through server.getData(). Most tests log in first, while a few
 * start from an intent built by tiles(...) instead. The booking tests add an intent builder that
 * stands in for a document scan, and a thread probe that tells when the download progress thread
 * has ended.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Arrays;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AHotelierTest extends AppTest {

    @Test
    public void statisticsForAPeriodAndRejectsAnInvertedOne() throws Exception {
        loginAsAna();
        AHotelStatistics statistics = start(AHotelStatistics.class, new Intent());
        // The range covers two days, so with day-by-day grouping the result should list the second
        // day and nothing after it.
        period(statistics, R.id.HotelStatistics_DatePicker_0, "15. 12. 2026", R.id.HotelStatistics_DatePicker_1, "16. 12. 2026");
        select(statistics, R.id.HotelStatistics_Spinner_0, "Hotel Jezero");
        select(statistics, R.id.HotelStatistics_Spinner_1, "Dvoposteljna");
        select(statistics, R.id.HotelStatistics_Spinner_2, "Po dnevih");
        statistics.findViewById(R.id.HotelStatistics_Button_0).performClick();
        // Results arrive after the click, so waitFor polls until the expected day shows. Only
        // after that does the absence check mean anything, because checking absence before loading
        // would pass on an empty table.
        waitFor(() -> shows(statistics, "16.12.2026"));
        assertFalse(shows(statistics, "17.12.2026"));

        // This range is inverted, with the start after the end. The screen must show the date
        // validation message and keep the earlier rows in place, which the assertion below checks.
        period(statistics, R.id.HotelStatistics_DatePicker_0, "18. 12. 2026", R.id.HotelStatistics_DatePicker_1, "17. 12. 2026");
        statistics.findViewById(R.id.HotelStatistics_Button_0).performClick();
        waitFor(() -> shows(statistics, statistics.getString(R.string.date_validation)));
        assertTrue(shows(statistics, "16.12.2026"));

        period(statistics, R.id.HotelStatistics_DatePicker_0, "15. 12. 2026", R.id.HotelStatistics_DatePicker_1, "16. 12. 2026");
        // With grouping by room type the rows carry room-type names instead of dates. The checks
        // look only inside Form_LinearLayoutData, so texts elsewhere on the screen can neither
        // satisfy nor spoil them.
        select(statistics, R.id.HotelStatistics_Spinner_2, "Po vrstah sob");
        statistics.findViewById(R.id.HotelStatistics_Button_0).performClick();
        View data = statistics.findViewById(R.id.Form_LinearLayoutData);
        waitFor(() -> shows(data, "Dvoposteljna"));
        assertFalse(shows(data, "16.12.2026"));
    }

    @Test
    public void aFailedLogoutOnAFormSaysSo() throws Exception {
        // No login here. The screen is opened with the tile intent, and the logout is tried while
        // requests to the server fail.
        ATemperatures temperatures = start(ATemperatures.class, tiles("Hotel", "Temperatures"));
        whileTheServerIsDown(() -> {
            // Choosing logout from the drawer opens a confirmation dialog, and the positive button
            // accepts it. The failure message must then appear on the form itself.
            drawer(temperatures, R.id.MenuItem_Logout);
            press(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> shows(temperatures, temperatures.getString(R.string.logout_unsuccessful)));
        });
    }

    @Test
    public void currentCapacitiesOnlyFreeNarrowsTheTable() throws Exception {
        loginAsAna();
        AHotelCurrentCapacities capacities = start(AHotelCurrentCapacities.class, new Intent());
        select(capacities, R.id.HotelCurrentCapacities_Spinner_0, "Hotel Jezero");
        select(capacities, R.id.HotelCurrentCapacities_Spinner_1, "All");
        capacities.findViewById(R.id.HotelCurrentCapacities_Button_0).performClick();
        waitFor(() -> shows(capacities, "Novak Marko"));
        // The first run lists occupied rooms with their guests. The second assertion names a guest
        // who must not be among the rows for this hotel.
        assertFalse(shows(capacities, "Rossi Luca"));

        // Ticking the free-only box and pressing show again must drop the occupied rows. Waiting
        // for the guest to disappear before checking room 104 ensures the second result has
        // replaced the first.
        capacities.findViewById(R.id.HotelCurrentCapacities_CheckBox_0).performClick();
        capacities.findViewById(R.id.HotelCurrentCapacities_Button_0).performClick();
        waitFor(() -> !shows(capacities, "Novak Marko"));
        assertTrue(shows(capacities, "104"));
    }

    @Test
    public void capacitiesOverviewForAPeriodAndRoomTypeAndOnlyFree() throws Exception {
        loginAsAna();
        AHotelCapacitiesOverview overview = start(AHotelCapacitiesOverview.class, new Intent());
        period(overview, R.id.HotelCapacitiesOverview_DatePicker_0, "17. 12. 2026", R.id.HotelCapacitiesOverview_DatePicker_1, "18. 12. 2026");
        select(overview, R.id.HotelCapacitiesOverview_Spinner_0, "Hotel Jezero");
        // One room type is chosen, so both the other type and days outside the range must be
        // absent from the result.
        select(overview, R.id.HotelCapacitiesOverview_Spinner_1, "Enoposteljna");
        overview.findViewById(R.id.HotelCapacitiesOverview_Button_0).performClick();
        waitFor(() -> shows(overview, "18.12.2026"));
        assertFalse(shows(overview, "16.12.2026"));
        assertFalse(shows(overview, "Dvoposteljna"));

        overview.findViewById(R.id.HotelCapacitiesOverview_CheckBox_0).performClick(); // only free: the full 18th goes
        overview.findViewById(R.id.HotelCapacitiesOverview_Button_0).performClick();
        // Waiting for the full day to vanish marks the reload; the other day of the range must
        // stay listed.
        waitFor(() -> !shows(overview, "18.12.2026"));
        assertTrue(shows(overview, "17.12.2026"));
    }

    @Test
    public void eventsOfAPeriod() throws Exception {
        loginAsAna();
        AEvents events = start(AEvents.class, new Intent());
        // Events are filtered by date, so the second title must fall outside this range.
        period(events, R.id.Events_DatePicker_0, "1. 12. 2026", R.id.Events_DatePicker_1, "15. 12. 2026");
        events.findViewById(R.id.Events_Button_0).performClick();
        waitFor(() -> shows(events, "Božični koncert"));
        assertFalse(shows(events, "Seminar vodij"));
    }

    @Test
    public void energyConsumptionOfAPeriodAndType() throws Exception {
        loginAsAna();
        AEnergyConsumption energy = start(AEnergyConsumption.class, new Intent());
        // A one-day range with one consumption type. The expected reading belongs to that day and
        // type, while the other meter code and its reading must be filtered out.
        period(energy, R.id.EnergyConsumption_DatePicker_0, "15. 12. 2026", R.id.EnergyConsumption_DatePicker_1, "15. 12. 2026");
        select(energy, R.id.EnergyConsumption_Spinner_0, "Voda");
        energy.findViewById(R.id.EnergyConsumption_Button_0).performClick();
        waitFor(() -> shows(energy, "19.8"));
        assertFalse(shows(energy, "E-1"));
        assertFalse(shows(energy, "21.3"));
    }

    @Test
    public void showWithAListThatFailedToLoadSaysNoData() throws Exception {
        loginAsAna();
        // failLoading names the list whose loading fails; pressWithoutItsList then presses the
        // show button on a screen opened without that list.
        failLoading("VrstaPorabe");
        pressWithoutItsList(start(AEnergyConsumption.class, new Intent()), R.id.EnergyConsumption_Button_0);
    }

    @Test
    public void temperaturesFromTheTileShowTheRooms() throws Exception {
        ATemperatures temperatures = start(ATemperatures.class, tiles("Hotel", "Temperatures"));

        temperatures.findViewById(R.id.Temperatures_Button_0).performClick();
        waitFor(() -> shows(temperatures, "103"));
        assertTrue(shows(temperatures, "22"));
        // Started from the tile intent without logging in; the screen must still have an action
        // bar.
        assertTrue(temperatures.getSupportActionBar() != null);
    }

    /**
     * Builds the extras a document scan hands to the booking screen: fixed personal fields, dates
     * in six-digit YYMMDD form, and the document number passed in. The number keeps its filler
     * character so the test can check what is stored.
     */
    private static Intent scanned(String documentNumber) {
        return new Intent().putExtra("cameFromBlink", "yes").putExtra("Name", "MARKO").putExtra("Surname", "NOVAK")
                .putExtra("DateOfBirth", "850315").putExtra("Sex", "M").putExtra("Issuer", "SVN<<")
                .putExtra("DocumentNumber", documentNumber).putExtra("DocumentCode", "P<").putExtra("DateOfExpiry", "200101");
    }

    @Test
    public void aScannedGuestIsFilledInAndSavedOnce() throws Exception {
        loginAsAna();
        ABooking booking = start(ABooking.class, scanned("PA<1234567"));
        // The six-digit birth date 850315 must appear as 1985-03-15, and the issuer SVN<< must
        // appear as SVN without its filler characters.
        assertEquals("1985-03-15", ((TextView) booking.findViewById(R.id.Booking_EditText_2)).getText().toString());
        assertEquals("SVN", ((TextView) booking.findViewById(R.id.Booking_EditText_4)).getText().toString());
        assertEquals(Color.RED, ((TextView) booking.findViewById(R.id.Booking_EditText_7)).getCurrentTextColor());

        booking.findViewById(R.id.Booking_Button_1).performClick();
        waitFor(() -> shows(booking, booking.getString(R.string.inserting_data_successful)));
        // Saving writes the guest to the server's tblKG table with the filler removed from the
        // document number, so PA<1234567 is stored as PA1234567.
        assertTrue(server.getData().getAsJsonObject("tables").getAsJsonObject("tblKG").toString().contains("\"StevilkaOsebnegaDokumenta\":\"PA1234567\""));

        // Scanning the same document a second time must be refused. The screen reports that the
        // guest exists and disables the save button.
        ABooking again = start(ABooking.class, scanned("PA<1234567"));
        again.findViewById(R.id.Booking_Button_1).performClick();
        waitFor(() -> shows(again, again.getString(R.string.guest_exists_in_database)));
        assertFalse(again.findViewById(R.id.Booking_Button_1).isEnabled());
    }

    @Test
    public void scanWithoutTheScannerAppDownloadsIt() throws Exception {
        loginAsAna();
        // The storage permission is granted before the screen starts, so the download path below
        // runs with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ABooking booking = start(ABooking.class, new Intent());
        // Without scanned extras the save button starts disabled.
        assertFalse(booking.findViewById(R.id.Booking_Button_1).isEnabled());

        // Accepting the install dialog must queue exactly one download request for the scanner
        // package.
        booking.findViewById(R.id.Booking_Button_0).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // install the scanner
        ShadowDownloadManager downloads = shadowOf((DownloadManager) booking.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://downloads.example/BlinkIDDemo-debug.apk", request.getUri().toString());

        assertTrue(dialog().findViewById(R.id.number_progress_bar) instanceof NumberProgressBar);
        // A download that fails before it runs ends the progress thread, and its end installs nothing.
        request.setStatus(DownloadManager.STATUS_FAILED);
        // noDownloadThread is polled until no thread runs code of ABooking, which is how the test
        // knows that the progress thread has ended.
        waitFor(AHotelierTest::noDownloadThread);
        // The completion broadcast for download id 0, the first request, must report failure in
        // the dialog and start no install activity.
        booking.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> shows(dialog().getWindow().getDecorView(), booking.getString(R.string.download_unsuccessful)));
        assertEquals(null, shadowOf(booking).getNextStartedActivity());
        press(DialogInterface.BUTTON_NEGATIVE);

        // After the negative button closes the dialog, the scan button is pressed again, and its
        // download becomes request index 1.
        booking.findViewById(R.id.Booking_Button_0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The progress thread waits for the download to run; the host's download cursor reads sizes
        // as 0, so that thread stops there. Cancel removes the download.
        shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_RUNNING);
        waitFor(AHotelierTest::noDownloadThread);
        // Cancelling from the dialog must remove the queued download, leaving the manager with no
        // requests.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, downloads.getRequestCount());
    }

    /**
     * Walks the stack of every live thread and reports true only when no frame names ABooking. The
     * text match also catches ABooking's nested classes, because their names begin with its full
     * name.
     */
    private static boolean noDownloadThread() {
        return Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> Arrays.toString(thread.getStackTrace()).contains(ABooking.class.getName()));
    }
}
