/*
 * Analyses menu screen that adds nothing to ANavigation beyond setting the analyses string as the
 * title after the base onCreate has run.
 */
package si.valrinia.next.mobile.android.biro.valrinia.analyses;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

/*
 *  Aktivnost analize meni.
 */
public class AAnalyses extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // nastavimo naslov aktivnosti
        setTitle(R.string.analyses);
    }
}
