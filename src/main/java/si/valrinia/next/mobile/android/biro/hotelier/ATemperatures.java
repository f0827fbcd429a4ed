package si.valrinia.next.mobile.android.biro.hotelier;

import android.os.Bundle;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;

/**
 * Temperatures form. Unlike the other forms it replaces the whole content view instead of
 * inflating into viewLayoutParams.
 */
public class ATemperatures extends AForm {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.biro_hotelier_temperatures);
	}

}
