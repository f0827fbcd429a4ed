/*
 * A navigation screen for the work time section that, on creation, sets its title after
 * ANavigation's own setup.
 */
package si.valrinia.next.mobile.android.biro.work_time;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

public class AWorkTime extends ANavigation {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.work_time);
    }
}
