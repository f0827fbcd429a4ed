/*
 * Reports hotel statistics for a date range, a facility group, a facility and a chosen kind of
 * sums. onCreate fills both date fields with defaults and then runs a loading chain under one
 * progress dialog. The chain loads the sums list, then the group list, each from the cache or the
 * server, and then the facility list for the selected group, which closes the dialog. Picking
 * another group reloads facilities. btnShow gathers all inputs, checks the dates, sends them to
 * the statistics service and renders the record set it returns.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSestevkiHotel;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeGrupObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeObjektov;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AHotelStatistics extends AForm {

	/**
	 * Lets the anonymous callbacks pass the activity to CACHE.
	 */
	private Activity activity = this;
	
	private TextView viewOd;
	private TextView viewDo;
	private CSpinner viewGrupa;
	private CSpinner viewObjekt;
	private CSpinner viewSestevki;
	private CheckBox viewBrezSpecifikacije;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Set layout. */
		setLayout();
		
		/* Find views. */
		viewOd = (TextView) findViewById(R.id.HotelStatistics_DatePicker_0);
		// The date fields are plain TextViews; the pickers write into them, and btnShow parses
		// their text back.
		viewDo = (TextView) findViewById(R.id.HotelStatistics_DatePicker_1);
		viewGrupa = ((CSpinner) findViewById(R.id.HotelStatistics_Spinner_0)).setColor(Color.WHITE);
		viewObjekt = ((CSpinner) findViewById(R.id.HotelStatistics_Spinner_1)).setColor(Color.GRAY);
		viewSestevki = ((CSpinner) findViewById(R.id.HotelStatistics_Spinner_2)).setColor(Color.WHITE);
		viewBrezSpecifikacije = (CheckBox) findViewById(R.id.HotelStatistics_CheckBox_0);
		
		/* Set dates. */
		setDates();
		
		/* Get data. */
		getData();
		
		/* Set callbacks. */
		setCallbacks();
		
		/* Set animation. */
		setViewOnClickAnimation(new int[]{R.id.HotelStatistics_Button_0});
		
	}
	
	/**
	 * Layout click handler. The picker fragment is given viewOd, so the chosen date is written
	 * into that field.
	 */
	public void dpOd(View view) {
		
		/* Show DatePicker. */
		FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd");
		
	}
	
	/**
	 * Same as dpOd but for the end date, under its own fragment tag.
	 */
	public void dpDo(View view) {
		
		/* Show DatePicker. */
		FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo");
		
	}
	
	public void btnShow(View view) {
		
		// Guards the casts below: all three spinners need a selection.
		if (nothingSelected(viewGrupa, viewObjekt, viewSestevki)) return;
		/* Open progress. */
		PROGRESS = progressOpen(R.string.hotel_statistics, R.string.getting_data);
		 
		/* Get parameters. */
		DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
		// Parses with the same "d. M. yyyy" pattern that setDates writes. The request below
		// re-formats the dates as "dd.MM.yyyy", so a day 5 shown as "5." is sent as "05.".
		DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
		String grupa = ((StblGrupeGrupObjektov) viewGrupa.getSelectedItem()).getOznaka();
		String objekt = ((StblGrupeObjektov) viewObjekt.getSelectedItem()).getSifraGrupe();
		String sestevki = ((SSestevkiHotel) viewSestevki.getSelectedItem()).getTip();
		boolean brezSpecifikacije = viewBrezSpecifikacije.isChecked();
		
		/* Prepare search criteria. */
		SMultipleParameterRequest req = new SMultipleParameterRequest();
		req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
		req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
		req.addParameter("Grupa", grupa);
		req.addParameter("Objekt", objekt);
		req.addParameter("Sestevki", sestevki);
		// String.valueOf sends the flag as "true" or "false".
		req.addParameter("BrezSpecifikacije", String.valueOf(brezSpecifikacije));
		
		/* Validate dates. */
		if (!GMisc.validateDates(od_, do_)) {
			showSnackbar(viewSnackbarParams, R.string.date_validation);
			progressClose();
			return;
		}
		
		/* Get data from server. */
		biroNext.getBiro().getHotelier().getHotelStatistics().Load(req, new ICallbackJson() {
			
			@Override
			public void onComplete(Object result) {
				
				if (result == null) {
					showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
					progressClose();
				}
				else {
					SRecordSet data = (SRecordSet) result;
					renderRecordSet(data, null, true, true);
					progressClose();
				}
				
			}
			
		});
		
	}

	private void setLayout() {
		viewLayoutParams.removeAllViews();
		getLayoutInflater().inflate(R.layout.biro_hotelier_hotelstatistics, viewLayoutParams);
		setTitle(R.string.hotel_statistics);
		setSlidingPanel();
	}
	
	/**
	 * Od defaults to 14 days before today's midnight and Do to the midnight after today, 15 days
	 * apart. Both are written in "d. M. yyyy", the pattern btnShow parses.
	 */
	private void setDates() {
		
		/* Set initial dates. */
		viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().minusDays(14), "d. M. yyyy"));
		viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().plusDays(1), "d. M. yyyy"));
		
	}
	
	private void getData() {
		getSestevkiHotel();
	}
	
	/**
	 * First link of the chain: it opens the dialog that getTblGrupeObjektov closes. Each failure
	 * closes the dialog and stops the chain.
	 */
	private void getSestevkiHotel() {
		
		/* Open progress. */
		PROGRESS = progressOpen(R.string.hotel_statistics, R.string.getting_sums_list);
		
		/* Get data from cache or server. */
		List<SSestevkiHotel> data = CACHE.load(activity, "SSestevkiHotel", new TypeToken<List<SSestevkiHotel>>(){}.getType(), null);
		// A cache miss fetches one page of up to 100 entries from the server; a hit fills the
		// spinner directly and moves on.
		if (data == null) {
			SListRequest req = new SListRequest();
			req.setItemsPerPage(100); 
			biroNext.getBiro().getCatalogue().getSestevkiHotel().List(req, new ICallbackJson() {
				
				@Override
				public void onComplete(Object result) {
					
					if (result == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_sums_list_unsuccessful);
						progressClose();
					}
					else {
						 List<SSestevkiHotel> data = ((SListResponse) result).getData();
							// Unlike the group lists, the sums list gets no addAllElement entry
							// before it is shown and cached.
							if (data != null) {
								
								/* Populate data. */
								populateSpinner(viewSestevki, data);
								
								/* Add to cache. */
								CACHE.store(activity, "SSestevkiHotel", data);
								
								/* Call next data. */
								getTblGrupeGrupObjektov();
								
							}
							else {
								showSnackbar(viewSnackbarParams, R.string.getting_sums_list_unsuccessful);
								progressClose();
							}
					}
					
				}
				
			});
		}
		else {
			populateSpinner(viewSestevki, data);
			getTblGrupeGrupObjektov();
		}
		
	}
	
	/**
	 * Second link of the chain: it only updates the message of the dialog that getSestevkiHotel
	 * opened. The cache key and element type match those used in AHotelCurrentCapacities.
	 */
	private void getTblGrupeGrupObjektov() {
		
		/* Set progress message. */
		progressSetMessage(R.string.getting_facility_group_list);
		
		/* Get data from cache or server. */
		List<StblGrupeGrupObjektov> data = CACHE.load(activity, "StblGrupeGrupObjektov", new TypeToken<List<StblGrupeGrupObjektov>>(){}.getType(), null);
		if (data == null) {
			SListRequest req = new SListRequest();
			req.setItemsPerPage(100); 
			biroNext.getBiro().getCatalogue().getTblGrupeGrupObjektov().List(req, new ICallbackJson() {
				
				@Override
				public void onComplete(Object result) {
					
					if (result == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_facility_group_list_unsuccessful);
						progressClose();
					}
					else {
						 List<StblGrupeGrupObjektov> data = ((SListResponse) result).getData();
							// A missing data list is a failure, like a null result. On success,
							// addAllElement runs before CACHE.store, which is why the cache-hit
							// branch below does not call it again.
							if (data != null) {
								
								/* Add item. */
								addAllElement(StblGrupeGrupObjektov.class, data, "Naziv");
								
								/* Populate data. */
								populateSpinner(viewGrupa, data);
								
								/* Add to cache. */
								CACHE.store(activity, "StblGrupeGrupObjektov", data);
								
								/* Call next data. */
								getTblGrupeObjektov();
								
							}
							else {
								showSnackbar(viewSnackbarParams, R.string.getting_facility_group_list_unsuccessful);
								progressClose();
							}
					}
					
				}
				
			});
		}
		else {
			populateSpinner(viewGrupa, data);
			// Facilities are never cached, so this fetch also happens on a cache hit.
			getTblGrupeObjektov();
		}
		
	}
	
	/**
	 * Reads viewGrupa's selection, so it runs only after that spinner is filled. It closes the
	 * dialog its caller opened.
	 */
	private void getTblGrupeObjektov() {
		
		/* Set progress message. */
		progressSetMessage(R.string.getting_facility_list);
		
		/* Get select item. */
		String grupa = ((StblGrupeGrupObjektov) viewGrupa.getSelectedItem()).getOznaka();
		
		/* Get data from server. */
		SListRequest req = new SListRequest();
		req.setItemsPerPage(100); 
		// The group's Oznaka filters facilities on the server, up to 100 per request.
		req.addParameter("Grupa", grupa);
		biroNext.getBiro().getCatalogue().getTblGrupeObjektov().List(req, new ICallbackJson() {
			
			@Override
			public void onComplete(Object result) {
				
				if (result == null) {
					showSnackbar(viewSnackbarParams, R.string.getting_facility_list_unsuccessful);
					progressClose();
				}
				else {
					 List<StblGrupeObjektov> data = ((SListResponse) result).getData();
						if (data != null) {
							
							/* Add item. */
							addAllElement(StblGrupeObjektov.class, data, "Naziv");
							
							/* Populate data. */
							populateSpinner(viewObjekt, data);
							
							/* Close progress. */
							progressClose();
							
						}
						else {
							showSnackbar(viewSnackbarParams, R.string.getting_facility_list_unsuccessful);
							progressClose();
						}
				}
				
			}
			
		});
		
	}
	
	private void setCallbacks() {
		
		/* Grupa. */
		viewGrupa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// The first call only sets init, which skips the initial selection the chain has
			// already handled. Later calls open a dialog and reload facilities.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				/* Update Objekt only after user makes selection. */
				if (viewGrupa.getInit()) {
					
					/* Open progress. */
					PROGRESS = progressOpen(R.string.hotel_statistics, R.string.getting_facility_list);
					
					/* Get data. */
					getTblGrupeObjektov();
					
				}
				else viewGrupa.setInit(true);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
			
		});
		
	}

}
