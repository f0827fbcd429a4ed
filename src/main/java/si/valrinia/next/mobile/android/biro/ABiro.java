/*
 * Biro menu screen that keeps the navigation behaviour of ANavigation and, after the base setup
 * runs, only sets its title.
 */
package si.valrinia.next.mobile.android.biro;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

/*
 *  Aktivnost biro menija.
 */
public class ABiro extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // nastavimo naslov aktivnosti
        setTitle(R.string.biro);
    }
}
