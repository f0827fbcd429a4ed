/*
 * Valrinia menu screen using ANavigation unchanged, except that once the base onCreate finishes
 * the title is set to the valrinia string.
 */
package si.valrinia.next.mobile.android.biro.valrinia;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

/*
 *  Aktivnost valrinia menija.
 */
public class AValrinia extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // nastavimo naslov aktivnosti
        setTitle(R.string.valrinia);
    }
}
