/*
 * Shows current capacities for a chosen facility group and facility. onCreate inflates the form
 * and then runs a loading chain. The group list comes from the cache or the server, and once the
 * group spinner is filled, the facility list for the selected group is fetched and the progress
 * dialog closes. Picking another group later reloads the facility list through the spinner
 * listener. btnShow reads both spinners and the checkbox, sends them to the capacities service and
 * renders the record set it returns.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeGrupObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeObjektov;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AHotelCurrentCapacities extends AForm {

	/**
	 * Lets the anonymous callbacks pass the activity to CACHE without qualifying this.
	 */
	private Activity activity = this;
	
	private CSpinner viewGrupa;
	private CSpinner viewObjekt;
	private CheckBox viewSamoProsto;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Set layout. */
		setLayout();
		
		/* Find views. */
		viewGrupa = ((CSpinner) findViewById(R.id.HotelCurrentCapacities_Spinner_0)).setColor(Color.WHITE);
		// These lookups must come after setLayout, because the spinners live in the layout it
		// inflates.
		viewObjekt = ((CSpinner) findViewById(R.id.HotelCurrentCapacities_Spinner_1)).setColor(Color.GRAY);
		viewSamoProsto = (CheckBox) findViewById(R.id.HotelCurrentCapacities_CheckBox_0);
		
		/* Get data. */
		getData();
		
		/* Set callbacks. */
		setCallbacks();
		
		/* Set animation. */
		setViewOnClickAnimation(new int[] {R.id.HotelCurrentCapacities_Button_0});
		
	}
	
	/**
	 * Layout click handler. Both spinners must already hold a selection, since their selected
	 * items are cast and dereferenced directly; without one, "No data." is shown.
	 */
	public void btnShow(View view) {
		
		if (nothingSelected(viewGrupa, viewObjekt)) return;
		/* Open progress. */
		PROGRESS = progressOpen(R.string.hotel_current_capacities, R.string.getting_data);
		 
		/* Get parameters. */
		String grupa = ((StblGrupeGrupObjektov) viewGrupa.getSelectedItem()).getOznaka();
		String objekt = ((StblGrupeObjektov) viewObjekt.getSelectedItem()).getSifraGrupe();
		boolean samoProsto = viewSamoProsto.isChecked();
		
		/* Prepare search criteria. */
		SMultipleParameterRequest req = new SMultipleParameterRequest();
		req.addParameter("Grupa", grupa);
		req.addParameter("Objekt", objekt);
		// String.valueOf sends the flag as "true" or "false".
		req.addParameter("SamoProsto", String.valueOf(samoProsto));
		// PROGRESS was opened above, and both branches of the callback close it, so a null result
		// still ends the dialog.
		biroNext.getBiro().getHotelier().getHotelCurrentCapacities().Load(req, new ICallbackJson() {
			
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
		// Clears whatever the base form placed in the container before this form's layout is
		// inflated into it.
		viewLayoutParams.removeAllViews();
		getLayoutInflater().inflate(R.layout.biro_hotelier_hotelcurrentcapacities, viewLayoutParams);
		setTitle(R.string.hotel_current_capacities);
		setSlidingPanel();
	}
	
	private void getData() {
		getTblGrupeGrupObjektov();
	}
	
	/**
	 * Head of the loading chain: it opens the progress dialog that getTblGrupeObjektov later
	 * closes. Each failure branch closes the dialog itself and stops the chain.
	 */
	private void getTblGrupeGrupObjektov() {
		
		/* Open progress. */
		PROGRESS = progressOpen(R.string.hotel_current_capacities, R.string.getting_facility_group_list);
		
		/* Get data from cache or server. */
		List<StblGrupeGrupObjektov> data = CACHE.load(activity, "StblGrupeGrupObjektov", new TypeToken<List<StblGrupeGrupObjektov>>(){}.getType(), null);
		// A cache miss goes to the server. A hit fills the spinner straight from the stored list
		// and does not call addAllElement, because on the server path that call runs before
		// CACHE.store.
		if (data == null) {
			SListRequest req = new SListRequest();
			// Only one page of at most 100 groups is requested.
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
							// A response without a data list is treated as a failure, the same as
							// a null result.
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
			// The facility list is never cached, so it is fetched even on a cache hit.
			getTblGrupeObjektov();
		}
		
	}
	
	/**
	 * Reads the group spinner's selection, so it must run only after viewGrupa is populated. It
	 * only changes the progress message, so the caller must already have a dialog open, which the
	 * callback then closes.
	 */
	private void getTblGrupeObjektov() {
		
		/* Set progress message. */
		progressSetMessage(R.string.getting_facility_list);
		
		/* Get select item. */
		String grupa = ((StblGrupeGrupObjektov) viewGrupa.getSelectedItem()).getOznaka();
		
		/* Get data from server. */
		SListRequest req = new SListRequest();
		req.setItemsPerPage(100); 
		// The Oznaka of the selected group filters the facility list on the server.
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

			// The first call after registration only sets the init flag, so the initial selection
			// does not reload facilities the loading chain has already fetched. Later selections
			// open a dialog and reload.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				/* Update Objekt only after user makes selection. */
				if (viewGrupa.getInit()) {
					
					/* Open progress. */
					PROGRESS = progressOpen(R.string.hotel_current_capacities, R.string.getting_facility_list);
					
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
