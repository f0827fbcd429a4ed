/*
 * Post register screen that reuses ANavigation as it is, setting only the register_post title once
 * the base onCreate has run.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

/*
 *  Aktivnost register pošte.
 */
public class ARegisterPost extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // nastavimo naslov aktivnosti
        setTitle(R.string.register_post);
    }
}
