/*
 * Hotelier navigation screen; after ANavigation's setup it only sets its title.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ANavigation;

public class AHotelier extends ANavigation {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.hotelier);
	}

}
