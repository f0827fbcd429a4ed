/*
 * Lists received invoices filtered by a date range, supplier text, status, event and a
 * without-specification flag. onCreate binds the filter views and sets the default range from the
 * first of the month to today. It then fills the two spinners in a fixed order, getStatus before
 * getVDDobavitelji, and each reads the shared CACHE first and asks the server only on a miss. One
 * progress dialog spans that chain and is closed by whichever step ends it. btnShow reads the
 * filters, checks the range and sends a Load request whose result is rendered as a record set.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business.received_invoices;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SStatus;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVDDobavitelji;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AReceivedInvoicesOverview extends AForm {

	/**
	 * Set to false by setDates. dpOd uses it to reset the From date to the first of the month only
	 * on its first tap.
	 */
	private boolean 	dateChanged;
	private TextView 	viewOd
						, viewDo;
	private EditText 	viewDobavitelj;

	private CSpinner 	viewStatus
						, viewDogodek;
	private CheckBox 	viewBrezSpecifikacije;
	/**
	 * Kept for the cache calls inside anonymous callbacks, where this would refer to the callback
	 * instead of the activity.
	 */
	private Activity 	activity 	= this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setLayout();

        viewOd = (TextView)findViewById(R.id.ReceivedInvoicesOverview_DatePicker_0);
        viewDo = (TextView)findViewById(R.id.ReceivedInvoicesOverview_DatePicker_1);
		viewDobavitelj =
				(EditText) findViewById(R.id.ReceivedInvoicesOverview_EditText_0);

		// The assignment stores setColor's return value, so the field holds a CSpinner.
		viewStatus =
				((CSpinner)findViewById(R.id.ReceivedInvoicesOverview_Spinner_0)).setColor(Color.GRAY);
		viewDogodek =
				((CSpinner)findViewById(R.id.ReceivedInvoicesOverview_Spinner_1)).setColor(Color.WHITE);
		viewBrezSpecifikacije =
				((CheckBox)findViewById(R.id.ReceivedInvoicesOverview_CheckBox_0));
		
		// The dates are set before getData starts the asynchronous spinner loading that the
		// progress dialog covers.
		setDates();
		
		getData();

        setViewOnClickAnimation(new int[]{R.id.ReceivedInvoicesOverview_Button_0});
	}

	@Override
    protected void onResume() {
        super.onResume();

        // Focus moves to this field each time the screen comes back to the foreground.
        findViewById(R.id.ReceivedInvoicesOverview_EditText_1).requestFocus();
    }
		
	public void dpOd(View v) {

		if (!dateChanged) {
			viewOd.setText(GConv.dtToDtStr(DateTime
							.now()
							.withTimeAtStartOfDay()
							.withDayOfMonth(1)
					, "d. M. yyyy"));
			dateChanged = true;
		}

		FDatePicker
			.newInstance(viewOd)
			.show(getFragmentManager(), "dpOd");

    }
	
	public void dpDo(View v) {

        FDatePicker
			.newInstance(viewDo)
			.show(getFragmentManager(), "dpDo");
    }	
	
	public void btnShow(View v) {

		hideKeyboard();

		// The dialog opened here is closed on every path below, including a failed date check.
		PROGRESS = progressOpen(R.string.received_invoices_overview, R.string.getting_data);

		DateTime	od_,
					do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");

        // A From field showing "/" makes the lower bound a date in the year 1900.
        if (viewOd.getText().equals("/"))
            od_ = new DateTime().withYear(1900);
        else
            od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
		
		// Both spinners need a selection, because their items are cast and read directly. The
		// status is sent by its type and the event by its code.
		String	
				dobavitelj = viewDobavitelj.getText().toString(),
				status = (
						(SStatus) viewStatus.getSelectedItem())
						.getTip(),
				dogodek = (
						(SVDDobavitelji) viewDogodek.getSelectedItem())
						.getSIFRA();
		
		boolean	brezSpecifikacije = viewBrezSpecifikacije.isChecked();
		
		if (!GMisc.validateDates(od_, do_)) {
			showSnackbar(viewSnackbarParams, R.string.date_validation);
			progressClose();
		} else {
				
			SMultipleParameterRequest req = new SMultipleParameterRequest();
				
			// Dates are read in d. M. yyyy form but sent as dd.MM.yyyy. The flag is sent as "true"
			// or "false".
			req.addParameter("Od",						GConv.dtToDtStr(od_, "dd.MM.yyyy"));
			req.addParameter("Do",						GConv.dtToDtStr(do_, "dd.MM.yyyy"));
			req.addParameter("Dobavitelj",				dobavitelj);
			req.addParameter("Status",					status);
			req.addParameter("Dogodek",					dogodek);
			req.addParameter("BrezSpecifikacije",		String.valueOf(brezSpecifikacije));
				
				biroNext
					.getBiro()
					.getValrinia()
					.getBusiness()
					.getReceivedInvoices()
					.Load(req, new ICallbackJson() {
						@Override
						public void onComplete(Object result) {
	
							if (result == null) {
								showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
								progressClose();

							} else {

                                SRecordSet data = (SRecordSet) result;
                                renderRecordSet(data, null, true, true);
                                progressClose();
							}
						}
					});			
		}
	}
	
	private void setLayout() {
		viewLayoutParams.removeAllViews();
		getLayoutInflater()
			.inflate(R.layout.biro_valrinia_business_receivedinvoices_overview			
					, viewLayoutParams);

        setTitle(R.string.received_invoices_overview);

        setSlidingPanel();
	}
	
	private void setDates() {
		viewOd.setText(GConv.dtToDtStr(DateTime
						.now()
						.withTimeAtStartOfDay()
						.withDayOfMonth(1)
				, "d. M. yyyy"));
		// Resetting the flag lets dpOd's first tap apply the month-start default again.
		dateChanged = false;

		viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
	}
	
	private void getData() {
		getStatus();
	}

	private void getStatus() {

		PROGRESS = progressOpen(R.string.received_invoices_overview, R.string.getting_status_list);

		// A cached list skips the server call. On a cache hit the dialog stays open, and
		// getVDDobavitelji closes it.
		List<SStatus> data = CACHE.load(activity
				, "SStatus"
				, new TypeToken<List<SStatus>>(){}.getType()
				, null);

		if (data == null) {

			SListRequest req = new SListRequest();
			req.setItemsPerPage(100);

			biroNext
					.getBiro()
					.getCatalogue()
					.getStatus()
					.List(req, new ICallbackJson() {
						@Override
						public void onComplete(Object result) {

							if (result == null) {
								showSnackbar(viewSnackbarParams, R.string.getting_status_list_unsuccessful);
								progressClose();
							} else {

								List<SStatus> data = ((SListResponse) result).getData();

								if (data != null) {

									populateSpinner(viewStatus, data);
									// Only a fetched, non-null list is stored, so a failed fetch
									// is tried again the next time.
									CACHE.store(activity, "SStatus", data);
									// The event list loads only after the status list succeeds. On
									// failure the chain stops and the dialog closes.
									getVDDobavitelji();

								} else {
									showSnackbar(viewSnackbarParams, R.string.getting_status_list_unsuccessful);
									progressClose();
								}
							}
						}
					});
		} else {
			populateSpinner(viewStatus, data);
			getVDDobavitelji();
		}
	}	

	private <T> void getVDDobavitelji() {

		progressSetMessage(R.string.getting_event_list);

		List<SVDDobavitelji> data = CACHE.load(activity
				, "SVDDobavitelji"
				, new TypeToken<List<SVDDobavitelji>>(){}.getType()
				, null);

		if (data == null) {

			SListRequest req = new SListRequest();
			req.setItemsPerPage(100);

			biroNext
					.getBiro()
					.getCatalogue()
					.getVDDobavitelji()
					.List(req, new ICallbackJson() {
						@Override
						public void onComplete(Object result) {

							if (result == null) {
								showSnackbar(viewSnackbarParams, R.string.getting_event_list_unsuccessful);
								progressClose();
							} else {

								List<SVDDobavitelji> data = ((SListResponse) result).getData();

								if (data != null) {

									addAllElement(SVDDobavitelji.class, data, "IME");

									SVDDobavitelji obj = new SVDDobavitelji();
									obj.setSIFRA("Po specifikaciji");
									obj.setIME("Po specifikaciji");

									// The extra "Po specifikaciji" choice goes at position 1,
									// right after the first item. When selected, its code is sent
									// as the Dogodek filter.
									data.add(1, obj);

									populateSpinner(viewDogodek, data);

									// The cached list already holds the added choice, so a cache
									// hit shows it without inserting it again.
									CACHE.store(activity, "SVDDobavitelji", data);

									progressClose();

								} else {
									showSnackbar(viewSnackbarParams, R.string.getting_event_list_unsuccessful);
									progressClose();
								}
							}
						}
					});
		} else {
			// On a cache hit, closing the dialog here ends the chain started by getStatus.
			populateSpinner(viewDogodek, data);
			progressClose();
		}
	}
}
