/*
 * Robolectric tests cover the point-of-sale screens: sales for a store, group and period with an
 * optional day-by-day view, Z accounts, open orders, the orders tab with its login dialog and its
 * table and item pickers, and the inventory screen. Each test sets filters through AppTest
 * helpers, presses show and waits for rows from the test server. position() gives the order of
 * texts in the data area, which lets the day-by-day check show that days run from the last to the
 * first.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;

import si.valrinia.next.mobile.AppTest;
import si.valrinia.next.mobile.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class APosTest extends AppTest {

    /** Where the text stands among the screen's data texts, top to bottom. */
    private static int position(Activity activity, String text) {
        // Returns -1 when the text is absent, as indexOf does, so callers wait until the texts
        // exist before comparing positions.
        return texts(activity.findViewById(R.id.Form_LinearLayoutData)).indexOf(text);
    }

    @Test
    public void salesOfAStoreAndTypeForAPeriodOrDayByDay() throws Exception {
        loginAsAna();
        ASales sales = start(ASales.class, new Intent());
        period(sales, R.id.Sales_DatePicker_0, "15. 12. 2026", R.id.Sales_DatePicker_1, "17. 12. 2026");
        period(sales, R.id.Sales_TimePicker_0, "00:00", R.id.Sales_TimePicker_1, "23:59");
        select(sales, R.id.Sales_Spinner_0, "Glavno skladišče");
        select(sales, R.id.Sales_Spinner_1, "Pijače");
        // Waiting for the third spinner to hold its three entries keeps the selection below from
        // running against a spinner that has not filled yet.
        waitFor(() -> ((android.widget.Spinner) sales.findViewById(R.id.Sales_Spinner_2)).getCount() == 3);
        select(sales, R.id.Sales_Spinner_2, "All");
        sales.findViewById(R.id.Sales_Button_0).performClick();
        // The header repeats the chosen range, and the rows must hold only items of the chosen
        // store and group.
        waitFor(() -> shows(sales, "15. 12. 2026 - 17. 12. 2026"));
        assertTrue(shows(sales, "Cviček 0,75 l"));
        assertFalse(shows(sales, "Kremna rezina"));
        assertFalse(shows(sales, "Refošk 0,75 l"));

        sales.findViewById(R.id.Sales_CheckBox_0).performClick();
        sales.findViewById(R.id.Sales_Button_0).performClick();
        // The wait requires both a day row and the progress dialog closed, so the order is read
        // from the finished list. Days must then run from the end of the range back to its start.
        waitFor(() -> position(sales, "15. 12. 2026") >= 0 && !dialog().isShowing());
        assertTrue(position(sales, "17. 12. 2026") < position(sales, "16. 12. 2026"));
        assertTrue(position(sales, "16. 12. 2026") < position(sales, "15. 12. 2026"));
    }

    @Test
    public void zAccountsOfAStoreForAPeriod() throws Exception {
        loginAsAna();
        AZAccounts accounts = start(AZAccounts.class, new Intent());
        period(accounts, R.id.ZAccounts_DatePicker_0, "15. 12. 2026", R.id.ZAccounts_DatePicker_1, "17. 12. 2026");
        select(accounts, R.id.ZAccounts_Spinner_0, "Bar");
        accounts.findViewById(R.id.ZAccounts_Button_0).performClick();
        waitFor(() -> shows(accounts, "B-55"));
        // Accounts are filtered by store, so an account number from another store must be absent.
        assertFalse(shows(accounts, "R-101"));
    }

    @Test
    public void openOrdersOfAStore() throws Exception {
        loginAsAna();
        AOpenOrders orders = start(AOpenOrders.class, new Intent());
        select(orders, R.id.OpenOrders_Spinner_0, "Glavno skladišče");
        orders.findViewById(R.id.OpenOrders_Button_0).performClick();
        waitFor(() -> shows(orders, "Miza 4"));
        assertTrue(shows(orders, "31.20"));
        assertFalse(shows(orders, "Šank 2"));
    }

    @Test
    public void showWithAStoreListThatFailedToLoadSaysNoData() throws Exception {
        loginAsAna();
        failLoading("Maloprodaje");
        // Both screens are opened with the store list failing to load.
        pressWithoutItsList(start(AOpenOrders.class, new Intent()), R.id.OpenOrders_Button_0);
        pressWithoutItsList(start(AZAccounts.class, new Intent()), R.id.ZAccounts_Button_0);
    }

    @Test
    public void ordersTabLogsInThenShowsTablesAndItems() throws Exception {
        loginAsAna();
        AOrdersTab orders = start(AOrdersTab.class, new Intent());
        // The login dialog opens with the screen. The field after the first EditText must mask its
        // input as a password.
        ViewGroup fields = (ViewGroup) find(dialog().getWindow().getDecorView(), EditText.class).getParent();
        assertTrue(((EditText) fields.getChildAt(1)).getTransformationMethod() instanceof PasswordTransformationMethod);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shows(orders, "IZBERI MIZO"));

        tap(orders, "IZBERI MIZO");
        // A table is picked from the dialog, and its cells then load into the screen.
        tap(dialog().getWindow().getDecorView(), "Miza 3");
        waitFor(() -> shows(orders, "Cell 7"));
        assertTrue(shows(orders, "Miza 3"));
        ViewGroup table = (ViewGroup) find(orders.getWindow().getDecorView(), TableOrders.class);
        View last = table.getChildAt(table.getChildCount() - 1);
        waitFor(() -> last.getHeight() > 0);
        // The last row of TableOrders is scrolled into view, and the assertion checks that some
        // part of it is then visible.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        assertTrue(last.getGlobalVisibleRect(new Rect()));

        tap(orders, "IZBERI ARTIKEL");
        // An item is picked in two steps, first its type and then the item, after which the chosen
        // item appears on the screen.
        tap(dialog().getWindow().getDecorView(), "Tip artikla 1");
        tap(dialog().getWindow().getDecorView(), "Artikel 1-2");
        waitFor(() -> shows(orders, "Artikel 1-2"));
    }

    @Test
    public void inventoryOpens() throws Exception {
        loginAsAna();
        AInventory inventory = start(AInventory.class, new Intent());
        // Only checks that the data area is shown after the screen opens.
        assertTrue(inventory.findViewById(R.id.Form_LinearLayoutData).isShown());
    }
}
