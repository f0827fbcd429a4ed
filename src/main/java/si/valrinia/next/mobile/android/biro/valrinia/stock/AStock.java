/*
 * Navigation screen for the stock section: it runs the ANavigation setup and then sets the title
 * to the stock string.
 */
package si.valrinia.next.mobile.android.biro.valrinia.stock;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

public class AStock extends ANavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setTitle(R.string.stock);
    }
}
