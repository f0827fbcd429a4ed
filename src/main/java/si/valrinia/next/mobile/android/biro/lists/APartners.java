/*
 * Navigation screen that only sets its title to the partners string resource once the base class
 * has built the screen.
 */
package si.valrinia.next.mobile.android.biro.lists;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

public class APartners extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.partners);
    }
}
