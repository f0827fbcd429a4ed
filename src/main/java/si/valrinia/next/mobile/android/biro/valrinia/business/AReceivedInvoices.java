/*
 * Received-invoices screen built on ANavigation rather than AForm; after the base onCreate it only
 * sets the received_invoices title.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

/*
 *  Aktivnost prejeti računi.
 */
public class AReceivedInvoices extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // nastavimo naslov aktivnosti
        setTitle(R.string.received_invoices);
    }
}
