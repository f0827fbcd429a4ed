/*
 * Navigation screen for the point-of-sale section; it reuses the base navigation activity and only
 * sets its title.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

public class APos extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pos);
    }
}
