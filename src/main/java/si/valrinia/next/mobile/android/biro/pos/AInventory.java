/*
 * Shows the inventory screen from the base form and gives the drawer's first child the coordinator
 * layout id.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;

public class AInventory extends AForm {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout.getChildAt(0).setId(R.id.Inventory_CoordinatorLayout); // looked up by showSnackbar
    }
}
