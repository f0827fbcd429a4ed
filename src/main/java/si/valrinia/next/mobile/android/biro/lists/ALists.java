/*
 * Navigation screen that adds nothing to its base class except setting its title to the lists
 * string resource.
 */
package si.valrinia.next.mobile.android.biro.lists;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

public class ALists extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lists);
    }
}
