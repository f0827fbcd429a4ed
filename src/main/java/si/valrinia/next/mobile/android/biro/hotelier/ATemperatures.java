/*
 * btnShow requests data from the temperatures service and renders the record set it returns,
 * opening a progress dialog before the call and closing it when the callback finishes.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.os.Bundle;
import android.view.View;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

/**
 * Temperatures form: inflates into viewLayoutParams like the other forms and shows the record set
 * of the temperatures service.
 */
public class ATemperatures extends AForm {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewLayoutParams.removeAllViews();
		getLayoutInflater().inflate(R.layout.biro_hotelier_temperatures, viewLayoutParams);
		setTitle(R.string.temperatures);
		setSlidingPanel();
	}

	public void btnShow(View v) {
		PROGRESS = progressOpen(R.string.temperatures, R.string.getting_data);

		// An empty SMultipleParameterRequest is sent, so no view is read here.
		biroNext.getBiro().getHotelier().getTemperatures().Load(new SMultipleParameterRequest(), new ICallbackJson() {
			@Override
			public void onComplete(Object o) {
				if (o == null) showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
				else renderRecordSet((SRecordSet) o, null, true, true);
				// Runs after either branch, so the progress dialog closes on failure as well as on
				// success.
				progressClose();
			}
		});
	}
}
