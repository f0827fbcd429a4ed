/*
 * Robolectric tests for the business invoice and account screens: received invoices and their
 * document, inserting a received invoice from a scanned UPN QR code, sales invoices and
 * current-account transactions. december() sets a whole-month range, and count() tallies how often
 * a text appears. scan() presses the scan button and delivers a result by hand, while saved()
 * finds a stored row by its entry number. The QR test saves twice, checking the numbering of
 * entries and that a six-digit amount is stored exactly.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Base64;
import java.util.Collections;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.APicture;
import si.valrinia.next.mobile.android.biro.valrinia.business.received_invoices.AReceivedInvoicesInsert;
import si.valrinia.next.mobile.android.biro.valrinia.business.received_invoices.AReceivedInvoicesOverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AInvoicesTest extends AppTest {

    private static void december(Activity activity, int from, int to) {
        period(activity, from, "1. 12. 2026", to, "31. 12. 2026");
    }

    /** How many of the screen's texts are this one. */
    private static int count(Activity activity, String text) {
        // Counts over the whole window, so every visible text counts, not only rows in the data
        // area.
        return Collections.frequency(texts(activity.getWindow().getDecorView()), text);
    }

    @Test
    public void receivedInvoicesOfAPeriodAndTheirDocument() throws Exception {
        loginAsAna();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AReceivedInvoicesOverview invoices = start(AReceivedInvoicesOverview.class, new Intent());
        december(invoices, R.id.ReceivedInvoicesOverview_DatePicker_0, R.id.ReceivedInvoicesOverview_DatePicker_1);
        // The unpaid filter must show one invoice and leave out another.
        select(invoices, R.id.ReceivedInvoicesOverview_Spinner_0, "Neplačani");
        select(invoices, R.id.ReceivedInvoicesOverview_Spinner_1, "All");
        invoices.findViewById(R.id.ReceivedInvoicesOverview_Button_0).performClick();
        waitFor(() -> shows(invoices, "PR-2026-0013"));
        assertFalse(shows(invoices, "PR-2026-0009"));

        tap(invoices, "PR-2026-0012");
        // Tapping an invoice first starts APicture for its document.
        Intent picture = nextStarted(invoices);
        assertEquals(APicture.class.getName(), picture.getComponent().getClassName());

        // A PDF whose file can't be written says so.
        server.getData().getAsJsonObject("tables").getAsJsonObject("Slike").getAsJsonArray("rows").get(0).getAsJsonObject()
                .addProperty("Bytes", Base64.getEncoder().encodeToString("%PDF-1.4".getBytes()));
        // A directory is created at the exact path the PDF file would take, so the file cannot be
        // written there. mkdirs returning true confirms that the directory now exists.
        assertTrue(new File(Environment.getExternalStorageDirectory(), invoices.getString(R.string.received_invoice) + ".pdf").mkdirs());
        tap(invoices, "PR-2026-0012");
        waitFor(() -> shows(invoices, invoices.getString(R.string.getting_document_unsuccessful)));
    }

    /** Scans the code with the scanner that the scan button starts. */
    private static void scan(Activity activity, String code) throws InterruptedException {
        // Robolectric records the started scanner instead of running it, so the scan result and
        // its format are delivered by hand as an OK result.
        activity.findViewById(R.id.ReceivedInvoicesInsert_Button_0).performClick();
        Intent scan = nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
    }

    private static JsonElement saved(int number) {
        // Returns the first PostnaKnjiga row for this partner with the given entry number, or
        // null. The null return is what lets waitFor detect the second save.
        for (JsonElement row : server.getData().getAsJsonObject("tables").getAsJsonObject("PostnaKnjiga").getAsJsonArray("rows"))
            if (row.getAsJsonObject().get("ImePartnerja").getAsString().equals("ELEKTRO GORENJSKA") && row.getAsJsonObject().get("ZapSt").getAsInt() == number) return row;
        return null;
    }

    @Test
    public void aUpnQrCodeIsShownAndSavedAsTheDaysNextEntry() throws Exception {
        loginAsAna();
        AReceivedInvoicesInsert insert = start(AReceivedInvoicesInsert.class, new Intent());
        // Saving before any scan must open no dialog and report no data.
        insert.findViewById(R.id.ReceivedInvoicesInsert_Button_1).performClick(); // nothing scanned yet
        assertFalse(dialog() != null && dialog().isShowing());
        waitFor(() -> shows(insert, insert.getString(R.string.no_data)));
        // A code that is not a payment slip must fill in nothing.
        scan(insert, "https://example.com/"); // no payment slip
        assertFalse(shows(insert, "ELEKTRO GORENJSKA"));
        // The amount field has eleven digits, with the last two as cents. So 00000012345 is shown
        // as 123.45, and 00050000001 further down is shown as 500000.01.
        String upn = "UPNQR\n\n\n\n\nJANEZ NOVAK\nGLAVNA 1\n1000 LJUBLJANA\n00000012345\n\n\nOTHR\nPlačilo računa\n31.12.2026\n"
                + "SI56020100012345678\nSI00 2026-77\nELEKTRO GORENJSKA\nBLEIWEISOVA 6\n4000 KRANJ\n185\n";
        scan(insert, upn);
        assertTrue(shows(insert, "ELEKTRO GORENJSKA"));
        assertTrue(shows(insert, "123.45"));

        insert.findViewById(R.id.ReceivedInvoicesInsert_Button_1).performClick();
        waitFor(() -> shows(insert, insert.getString(R.string.inserting_data_successful)));
        // The first save for this partner is stored as entry 1 and the second as entry 2. Amounts
        // are compared within 0.001.
        assertEquals(123.45, saved(1).getAsJsonObject().get("VrednostPoste").getAsDouble(), 0.001);

        scan(insert, upn.replace("00000012345", "00050000001"));
        assertTrue(shows(insert, "500000.01"));
        insert.findViewById(R.id.ReceivedInvoicesInsert_Button_1).performClick();
        waitFor(() -> saved(2) != null);
        assertEquals(500000.01, saved(2).getAsJsonObject().get("VrednostPoste").getAsDouble(), 0.001);
    }

    @Test
    public void salesInvoicesOfAPeriodBuyerAndStatus() throws Exception {
        loginAsAna();
        ASalesInvoices invoices = start(ASalesInvoices.class, new Intent());
        december(invoices, R.id.SalesInvoices_DatePicker_0, R.id.SalesInvoices_DatePicker_1);
        ((TextView) invoices.findViewById(R.id.SalesInvoices_EditText_0)).setText("petrol");
        select(invoices, R.id.SalesInvoices_Spinner_0, "Neplačani");
        invoices.findViewById(R.id.SalesInvoices_Button_0).performClick();
        waitFor(() -> shows(invoices, "2026-102"));
        assertFalse(shows(invoices, "2026-101"));
    }

    @Test
    public void showWithAListThatFailedToLoadSaysNoData() throws Exception {
        loginAsAna();
        // Both screens are pressed with these two lists failing to load.
        failLoading("SestevkiTRR", "Status");
        pressWithoutItsList(start(ACurrentAccountTransactions.class, new Intent()), R.id.CurrentAccountTransactions_Button_0);
        pressWithoutItsList(start(ASalesInvoices.class, new Intent()), R.id.SalesInvoices_Button_0);
    }

    @Test
    public void accountTransactionsOfAPeriodAndAccount() throws Exception {
        loginAsAna();
        ACurrentAccountTransactions transactions = start(ACurrentAccountTransactions.class, new Intent());
        december(transactions, R.id.CurrentAccountTransactions_DatePicker_0, R.id.CurrentAccountTransactions_DatePicker_1);
        select(transactions, R.id.CurrentAccountTransactions_Spinner_0, "Brez");
        select(transactions, R.id.CurrentAccountTransactions_Spinner_1, "NLB d.d.");
        transactions.findViewById(R.id.CurrentAccountTransactions_Button_0).performClick();
        waitFor(() -> shows(transactions, "Elektrika november"));
        // Without grouping, the amount appears once.
        assertEquals(1, count(transactions, "520.00"));
        assertFalse(shows(transactions, "Gorivo"));

        select(transactions, R.id.CurrentAccountTransactions_Spinner_0, "Po dnevih");
        transactions.findViewById(R.id.CurrentAccountTransactions_Button_0).performClick();
        // Grouping by day must make both the amount and the date appear twice.
        waitFor(() -> count(transactions, "520.00") == 2 && count(transactions, "07.12.2026") == 2);

        transactions.findViewById(R.id.CurrentAccountTransactions_CheckBox_0).performClick();
        transactions.findViewById(R.id.CurrentAccountTransactions_Button_0).performClick();
        // The checkbox then removes the description. The amount is still expected twice, and the
        // date once.
        waitFor(() -> !shows(transactions, "Elektrika november"));
        assertEquals(2, count(transactions, "520.00"));
        assertEquals(1, count(transactions, "07.12.2026"));
    }
}
