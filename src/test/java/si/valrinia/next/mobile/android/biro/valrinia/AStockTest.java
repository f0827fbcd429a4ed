/*
 * Robolectric tests for the stock and analysis screens: price list, purchase prices, purchase and
 * sale stock, and financial analysis. Each test sets filters through AppTest helpers, presses show
 * and checks rows from the test server. Two tests change what the server returns first: one makes
 * some lists fail to load, the other empties the Nastavitve rows so that the settings lookup
 * fails. The stock tests run twice, without and with the zero-stock checkbox, showing that ticking
 * it adds items held at zero.
 */
package si.valrinia.next.mobile.android.biro.valrinia;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.valrinia.analyses.AFinancialAnalysis;
import si.valrinia.next.mobile.android.biro.valrinia.stock.APriceList;
import si.valrinia.next.mobile.android.biro.valrinia.stock.APurchasePrices;
import si.valrinia.next.mobile.android.biro.valrinia.stock.APurchaseStock;
import si.valrinia.next.mobile.android.biro.valrinia.stock.ASaleStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AStockTest extends AppTest {

    @Test
    public void priceListByGroupAndTheTypesThatFollowIt() throws Exception {
        APriceList prices = start(APriceList.class, tiles("Business", "Stock", "Price list"));

        // The group is chosen before the type, and the result must hold only items of that type.
        select(prices, R.id.PriceList_Spinner_0, "Pijače");
        select(prices, R.id.PriceList_Spinner_1, "Vino");
        prices.findViewById(R.id.PriceList_Button_0).performClick();
        waitFor(() -> shows(prices, "Cviček 0,75 l"));
        assertFalse(shows(prices, "Pomarančni sok 1 l"));
    }

    @Test
    public void showWithAListThatFailedToLoadSaysNoData() throws Exception {
        loginAsAna();
        // Both lists fail to load, and each of the three screens is then pressed without them.
        failLoading("VrsteArtiklov", "VrstaDatuma");
        pressWithoutItsList(start(APriceList.class, new Intent()), R.id.PriceList_Button_0);
        pressWithoutItsList(start(ASaleStock.class, new Intent()), R.id.SaleStock_Button_0);
        pressWithoutItsList(start(AFinancialAnalysis.class, new Intent()), R.id.FinancialAnalysis_Button_0);
    }

    @Test
    public void aSettingTheServerLacksFailsOnEveryOpen() throws Exception {
        loginAsAna();
        // Replacing the rows with an empty array leaves no setting to read, so each screen must
        // report the failed settings lookup when it opens.
        server.getData().getAsJsonObject("tables").getAsJsonObject("Nastavitve").add("rows", new JsonArray());
        // Each screen is opened twice, and the second round requires the same error, so the
        // failure must not disappear after the first open.
        for (int visit = 0; visit < 2; visit++) {
            APurchaseStock stock = start(APurchaseStock.class, new Intent());
            waitFor(() -> shows(stock, stock.getString(R.string.getting_settings_list_unsuccessful)));
            pressWithoutItsList(stock, R.id.PurchaseStock_Button_0);
            APurchasePrices prices = start(APurchasePrices.class, new Intent());
            waitFor(() -> shows(prices, prices.getString(R.string.getting_settings_list_unsuccessful)));
            pressWithoutItsList(prices, R.id.PurchasePrices_Button_0);
        }
    }

    @Test
    public void purchasePricesUseTheCataloguesTheSettingPicks() throws Exception {
        loginAsAna();
        APurchasePrices prices = start(APurchasePrices.class, new Intent());
        select(prices, R.id.PurchasePrices_Spinner_0, "All");
        // The spinner must hold three entries, All among them.
        assertEquals(3, ((android.widget.Spinner) prices.findViewById(R.id.PurchasePrices_Spinner_0)).getCount());

        ((TextView) prices.findViewById(R.id.PurchasePrices_EditText_0)).setText("sok");
        prices.findViewById(R.id.PurchasePrices_Button_0).performClick();
        waitFor(() -> shows(prices, "Jabolčni sok 1 l"));
        assertFalse(shows(prices, "Cviček 0,75 l"));
    }

    @Test
    public void purchaseStockOfAWarehouseWithOrWithoutZeroStock() throws Exception {
        loginAsAna();
        APurchaseStock stock = start(APurchaseStock.class, new Intent());
        select(stock, R.id.PurchaseStock_Spinner_0, "Glavno skladišče");
        select(stock, R.id.PurchaseStock_Spinner_2, "All");
        stock.findViewById(R.id.PurchaseStock_Button_0).performClick();
        waitFor(() -> shows(stock, "Pomarančni sok 1 l"));
        assertFalse(shows(stock, "Jabolčni sok 1 l"));
        // Without the zero-stock option an item with no stock is left out and a total row is
        // shown; ticking the box must bring the item back.
        assertTrue(shows(stock, "Skupaj"));

        stock.findViewById(R.id.PurchaseStock_CheckBox_0).performClick();
        stock.findViewById(R.id.PurchaseStock_Button_0).performClick();
        waitFor(() -> shows(stock, "Jabolčni sok 1 l"));
    }

    @Test
    public void saleStockOfAWarehouseWithOrWithoutZeroStock() throws Exception {
        loginAsAna();
        ASaleStock stock = start(ASaleStock.class, new Intent());
        select(stock, R.id.SaleStock_Spinner_0, "Bar");
        select(stock, R.id.SaleStock_Spinner_1, "Pijače");
        select(stock, R.id.SaleStock_Spinner_2, "Vino");
        // Store, group and type narrow the result to one wine. The other wine is absent at first
        // and appears once zero stock is included.
        stock.findViewById(R.id.SaleStock_Button_0).performClick();
        waitFor(() -> shows(stock, "Refošk 0,75 l"));
        assertTrue(shows(stock, "27.00"));
        assertFalse(shows(stock, "Cviček 0,75 l"));

        stock.findViewById(R.id.SaleStock_CheckBox_0).performClick();
        stock.findViewById(R.id.SaleStock_Button_0).performClick();
        waitFor(() -> shows(stock, "Cviček 0,75 l"));
    }

    @Test
    public void financialAnalysisForAPeriodAndDateType() throws Exception {
        loginAsAna();
        AFinancialAnalysis analysis = start(AFinancialAnalysis.class, new Intent());
        TextView from = analysis.findViewById(R.id.FinancialAnalysis_DatePicker_0);
        TextView to = analysis.findViewById(R.id.FinancialAnalysis_DatePicker_1);
        // The picker texts are set directly rather than through period().
        from.setText("1. 12. 2026");
        to.setText("31. 12. 2026");
        select(analysis, R.id.FinancialAnalysis_Spinner_0, "Valuta");
        analysis.findViewById(R.id.FinancialAnalysis_Button_0).performClick();
        waitFor(() -> shows(analysis, "2026-95"));
        assertTrue(shows(analysis, "P-2026-77"));
        assertFalse(shows(analysis, "2026-101"));

        // Moving the start past the end triggers the date validation message, and the earlier rows
        // stay shown.
        from.setText("1. 1. 2027");
        analysis.findViewById(R.id.FinancialAnalysis_Button_0).performClick();
        waitFor(() -> shows(analysis, analysis.getString(R.string.date_validation)));
        assertTrue(shows(analysis, "2026-95"));
    }
}
