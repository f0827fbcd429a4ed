package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        return Collections.frequency(texts(activity.getWindow().getDecorView()), text);
    }

    @Test
    public void receivedInvoicesOfAPeriodAndTheirDocument() throws Exception {
        loginAsAna();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AReceivedInvoicesOverview invoices = start(AReceivedInvoicesOverview.class, new Intent());
        december(invoices, R.id.ReceivedInvoicesOverview_DatePicker_0, R.id.ReceivedInvoicesOverview_DatePicker_1);
        select(invoices, R.id.ReceivedInvoicesOverview_Spinner_0, "Neplačani");
        select(invoices, R.id.ReceivedInvoicesOverview_Spinner_1, "All");
        invoices.findViewById(R.id.ReceivedInvoicesOverview_Button_0).performClick();
        waitFor(() -> shows(invoices, "PR-2026-0013"));
        assertFalse(shows(invoices, "PR-2026-0009"));

        tap(invoices, "PR-2026-0012");
        Intent picture = nextStarted(invoices);
        assertEquals(APicture.class.getName(), picture.getComponent().getClassName());
    }

    @Test
    public void aUpnQrCodeIsShownAndSavedAsTheDaysNextEntry() throws Exception {
        loginAsAna();
        AReceivedInvoicesInsert insert = start(AReceivedInvoicesInsert.class, new Intent());
        insert.findViewById(R.id.ReceivedInvoicesInsert_Button_0).performClick();
        Intent scan = nextStarted(insert);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        String upn = "UPNQR\n\n\n\n\nJANEZ NOVAK\nGLAVNA 1\n1000 LJUBLJANA\n00000012345\n\n\nOTHR\nPlačilo računa\n31.12.2026\n"
                + "SI56020100012345678\nSI00 2026-77\nELEKTRO GORENJSKA\nBLEIWEISOVA 6\n4000 KRANJ\n185\n";
        shadowOf(insert).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", upn).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        assertTrue(shows(insert, "ELEKTRO GORENJSKA"));
        assertTrue(shows(insert, "123.45"));

        insert.findViewById(R.id.ReceivedInvoicesInsert_Button_1).performClick();
        waitFor(() -> shows(insert, insert.getString(R.string.inserting_data_successful)));
        JsonElement saved = null;
        for (JsonElement row : server.getData().getAsJsonObject("tables").getAsJsonObject("PostnaKnjiga").getAsJsonArray("rows"))
            if (row.getAsJsonObject().get("ImePartnerja").getAsString().equals("ELEKTRO GORENJSKA")) saved = row;
        assertEquals(123.45, saved.getAsJsonObject().get("VrednostPoste").getAsDouble(), 0.001);
        assertEquals(1, saved.getAsJsonObject().get("ZapSt").getAsInt());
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
    public void accountTransactionsOfAPeriodAndAccount() throws Exception {
        loginAsAna();
        ACurrentAccountTransactions transactions = start(ACurrentAccountTransactions.class, new Intent());
        december(transactions, R.id.CurrentAccountTransactions_DatePicker_0, R.id.CurrentAccountTransactions_DatePicker_1);
        select(transactions, R.id.CurrentAccountTransactions_Spinner_0, "Brez");
        select(transactions, R.id.CurrentAccountTransactions_Spinner_1, "NLB d.d.");
        transactions.findViewById(R.id.CurrentAccountTransactions_Button_0).performClick();
        waitFor(() -> shows(transactions, "Elektrika november"));
        assertEquals(1, count(transactions, "520.00"));
        assertFalse(shows(transactions, "Gorivo"));

        select(transactions, R.id.CurrentAccountTransactions_Spinner_0, "Po dnevih");
        transactions.findViewById(R.id.CurrentAccountTransactions_Button_0).performClick();
        waitFor(() -> count(transactions, "520.00") == 2 && count(transactions, "07.12.2026") == 2);

        transactions.findViewById(R.id.CurrentAccountTransactions_CheckBox_0).performClick();
        transactions.findViewById(R.id.CurrentAccountTransactions_Button_0).performClick();
        waitFor(() -> !shows(transactions, "Elektrika november"));
        assertEquals(2, count(transactions, "520.00"));
        assertEquals(1, count(transactions, "07.12.2026"));
    }
}
