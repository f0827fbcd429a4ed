/*
 * Lets the user filter SPostnaKnjiga entries by date, sender partner, Zadeva, post type and
 * PrejetoPoslano direction, then requests the first page of matches and renders it as a list.
 * onCreate binds the views and wires the sender autocomplete. It then starts a chain that fills
 * the two spinners: getTipPoste runs first and getPrejetoPoslano second, each reading CACHE or
 * fetching from the catalogue. Both share one progress dialog, which getTipPoste opens and which
 * closes at the end of the chain or on any failure. When opened for selection, back and Cancel
 * finish with RESULT_CANCELED.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business.register_post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.CTextView;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPostnaKnjiga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPrejetoPoslano;
import si.valrinia.next.mobile.common.logic.biro.catalogue.STipPoste;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SAttribute;
import si.valrinia.next.mobile.common.misc.structs.SList;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

/**
 * viewDatum, viewPosiljatelj, viewImagePosiljatelj, viewProgressBarPosiljatelj, objPosiljateljOld
 * and objPosiljateljNew are not declared here, so they come from ARegisterPost or its ancestors.
 */
public class ARegisterPostOverview extends ARegisterPost {
	//******************************************************************************************************************
	private Activity activity = this;
	/**
	 * String resource id used as the screen title, the progress dialog title and the list title.
	 */
	private int functionalityName = R.string.register_post_overview;
	//******************************************************************************************************************
	private Button     viewCancel;
	/**
	 * Filled asynchronously by getTipPoste; btnShow casts its selected item to STipPoste, so it
	 * must only ever hold that type.
	 */
	private CSpinner   viewTipPoste;
	/**
	 * Filled by getPrejetoPoslano, and btnShow casts its selected item to SPrejetoPoslano.
	 */
	private CSpinner   viewPrejetoPoslano;
	private EditText   viewZadeva;


	//******************************************************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, because the views only exist once this layout is
		// set.
		setLayout(functionalityName, R.layout.biro_valrinia_business_registerpost_overview);
		//----------------------------------------------------------------------------------------------------------
		viewDatum          = (CTextView)           findViewById(R.id.RegisterPostOverview_DatePicker_0);
		viewPosiljatelj    = (AutoCompleteTextView)findViewById(R.id.RegisterPostOverview_EditText_0);
		viewZadeva         = (EditText)            findViewById(R.id.RegisterPostOverview_EditText_1);
		// setColor returns the spinner itself, so the cast result can be chained and assigned in
		// one step.
		viewTipPoste       = ((CSpinner) findViewById(R.id.RegisterPostOverview_Spinner_0)).setColor(Color.GRAY);
		viewPrejetoPoslano = ((CSpinner) findViewById(R.id.RegisterPostOverview_Spinner_1)).setColor(Color.WHITE);
		viewCancel         = (Button)  findViewById(R.id.RegisterPostOverview_Button_1);
		viewImagePosiljatelj        = (ImageView)   findViewById(R.id.RegisterPostOverview_ImageView_Posiljatelj);
		viewProgressBarPosiljatelj  = (ProgressBar) findViewById(R.id.RegisterPostOverview_ProgressBarPosiljatelj);
		//----------------------------------------------------------------------------------------------------------
		if (isSelectionRequested() == true) {
			// Cancel is shown only in selection mode, where it returns a cancelled result to the
			// caller.
			viewCancel.setVisibility(View.VISIBLE);
		}
		//----------------------------------------------------------------------------------------------------------
		setCallbacks();
		setDates();
		//----------------------------------------------------------------------------------------------------------
		getTipPoste();
		//----------------------------------------------------------------------------------------------------------
		setViewOnClickAnimation(new int[] {
			R.id.RegisterPostOverview_Button_0,
			R.id.RegisterPostOverview_Button_1
		});
		//----------------------------------------------------------------------------------------------------------
	}


	//******************************************************************************************************************
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so focus returns to this view each time the screen comes back, not
		// only on first creation.
		findViewById(R.id.RegisterPostOverview_EditText_2).requestFocus();
	}


	//******************************************************************************************************************
	@Override
	public void onBackPressed() {
		if (isSelectionRequested() == true) {
			// In selection mode the caller receives RESULT_CANCELED with an empty Intent instead
			// of the default back behaviour.
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
		} else {
			super.onBackPressed();
		}
	}


	//******************************************************************************************************************
	@Override
	public void dpDatum(View view) {
		// Opens a picker bound to viewDatum under the fragment tag "dpDatum"; btnShow later reads
		// the chosen date back from that view's text.
		FDatePicker.newInstance(viewDatum).show(getFragmentManager(), "dpDatum");
	}


	//******************************************************************************************************************
	public void btnShow(View view) {
		hideKeyboard();
		// Returns before the progress dialog opens when nothingSelected reports true for the two
		// spinners, so no request is sent.
		if (nothingSelected(viewTipPoste, viewPrejetoPoslano)) return;
		PROGRESS = progressOpen(functionalityName, R.string.getting_data);
		//------------------------------------------------------------------------------------------------------------
		DateTime datum           = GConv.dtStrToDt(viewDatum.getText().toString(), "d. M. yyyy");
		// Stays null, and is sent as null, when the sender text is empty or no partner object was
		// ever chosen.
		String   sifraPartnerja  = null;

			if (!viewPosiljatelj.getText().toString().equals("")) {
				// objPosiljateljOld takes precedence: objPosiljateljNew is used only when Old is
				// null, and typed text that matches neither leaves the code null.
				if(objPosiljateljOld == null) {
					if (objPosiljateljNew != null) {
						sifraPartnerja = objPosiljateljNew.getSifra();
					}
				} else {
					sifraPartnerja = objPosiljateljOld.getSifra();
				}
			}

		// An empty subject is sent as an empty string, not null.
		String   zadeva   	     = viewZadeva.getText().toString();
		String   tipPoste      	 = ((STipPoste)viewTipPoste.getSelectedItem()).getTip();
		String   prejetoPoslano  = ((SPrejetoPoslano)viewPrejetoPoslano.getSelectedItem()).getTip();
		//------------------------------------------------------------------------------------------------------------
		SListRequest req = new SListRequest();
		// Always asks for page 0, so each Show starts from the first page of results.
		req.setItemsPerPage(ITEMS_PER_PAGE);
		req.setCurrentPage(0);
		req.addParameter("Datum",           GConv.dtToDtStr(datum, "dd.MM.yyyy"));
		req.addParameter("SifraPartnerja",  sifraPartnerja);
		req.addParameter("Zadeva",          zadeva);
		req.addParameter("TipPoste",        tipPoste);
		req.addParameter("PrejetoPoslano",  prejetoPoslano);
		//------------------------------------------------------------------------------------------------------------
		biroNext.getBiro().getCatalogue().getPostnaKnjiga().List(req, new ICallbackJson() {
			@Override
			public void onComplete(Object result) {
				// A null result means the request failed; the progress dialog is closed here
				// because the success path never runs.
				if (result == null) {
					showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
					progressClose();
					return;
				}
				//-------------------------------------------------------------------------------------------------
				SListResponse<SPostnaKnjiga> res = (SListResponse<SPostnaKnjiga>) result;
				// The attribute list and the integer list each have three entries, one per column
				// (Datum, ImePartnerja, Zadeva), and must stay the same length and order.
				SList<SPostnaKnjiga> sList = new SList<SPostnaKnjiga>(
					SPostnaKnjiga.class,
					functionalityName,
					biroNext.getBiro().getCatalogue().getPostnaKnjiga(),
					Arrays.asList(
						new SAttribute("Datum",             "Datum",      1),
						new SAttribute("ImePartnerja",      "Pošiljatelj",  0),
						new SAttribute("Zadeva",            "Zadeva",     0)
					),
					Arrays.asList(
						1,
						2,
						1
					),
					req,
					res
				);
				//-------------------------------------------------------------------------------------------------
				renderList(sList, ARegisterPostUpdate.class, isSelectionRequested());
				progressClose();
			}
		});
		//------------------------------------------------------------------------------------------------------------
	}


	//******************************************************************************************************************
	public void btnCancel(View view) {
		// Delegates to onBackPressed so Cancel and the hardware back key behave identically.
		onBackPressed();
	}


	//******************************************************************************************************************
	private void getTipPoste() {
		// This dialog stays open across both loaders; getPrejetoPoslano only changes its message
		// and closes it.
		PROGRESS = progressOpen(functionalityName, R.string.getting_post_type_list);
		//------------------------------------------------------------------------------------------------------------
		List<STipPoste> data = CACHE.load(activity, "STipPoste", new TypeToken<List<STipPoste>>() {}.getType(), null);
		if (data == null) {
			SListRequest req = new SListRequest();
			// A single request for up to 100 post types; nothing fetches further pages.
			req.setItemsPerPage(100);
			//--------------------------------------------------------------------------------------------------------
			biroNext.getBiro().getCatalogue().getTipPoste().List(req, new ICallbackJson() {
				@Override
				public void onComplete(Object result) {
					if (result == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_post_type_list_unsuccessful);
						progressClose();
						return;
					}
					//----------------------------------------------------------------------------------------------
					List<STipPoste> data = ((SListResponse) result).getData();
					// A response object with null data is treated as the same failure as no
					// response.
					if (data == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_post_type_list_unsuccessful);
						progressClose();
						return;
					}
					//----------------------------------------------------------------------------------------------
					addAllElement(STipPoste.class, data, "Display");
					populateSpinner(viewTipPoste, data);
					CACHE.store(activity, "STipPoste", data);
					//----------------------------------------------------------------------------------------------
					getPrejetoPoslano();
					//----------------------------------------------------------------------------------------------
				}
			});
		} else {
			populateSpinner(viewTipPoste, data);
			//----------------------------------------------------------------------------------------------------------
			getPrejetoPoslano();
			//----------------------------------------------------------------------------------------------------------
		}
	}

	//******************************************************************************************************************
	private void getPrejetoPoslano() {
		// Reuses the dialog opened by getTipPoste, changing only its message.
		progressSetMessage(R.string.getting_received_sent_list);
		//------------------------------------------------------------------------------------------------------------
		List<SPrejetoPoslano> data = CACHE.load(activity, "SPrejetoPoslano", new TypeToken<List<SPrejetoPoslano>>() {}.getType(), null);
		if (data == null) {
			SListRequest req = new SListRequest();
			req.setItemsPerPage(100);
			//--------------------------------------------------------------------------------------------------------
			biroNext.getBiro().getCatalogue().getPrejetoPoslano().List(req, new ICallbackJson() {
				@Override
				public void onComplete(Object result) {
					if (result == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_received_sent_list_unsuccessful);
						progressClose();
						return;
					}
					//----------------------------------------------------------------------------------------------
					List<SPrejetoPoslano> data = ((SListResponse) result).getData();
					// Null data is handled exactly like a null result: a snackbar and the dialog
					// closed.
					if (data == null) {showSnackbar(viewSnackbarParams, R.string.getting_received_sent_list_unsuccessful);
						progressClose();
						return;
					}
					//----------------------------------------------------------------------------------------------
					addAllElement(SPrejetoPoslano.class, data, "Display");
					populateSpinner(viewPrejetoPoslano, data);
					CACHE.store(activity, "SPrejetoPoslano", data);
					//----------------------------------------------------------------------------------------------
					progressClose();
					//----------------------------------------------------------------------------------------------
				}
			});
		} else {
			populateSpinner(viewPrejetoPoslano, data);
			// End of the chain on the cached path.
			progressClose();
		}
	}


	//******************************************************************************************************************
	private void setCallbacks() {
		// The dropdown appears only once at least two characters are typed, although the search
		// below runs on every change.
		viewPosiljatelj.setThreshold(2);
		viewPosiljatelj.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each text change sends a new partner request with the full current text, one
				// request per keystroke.
				searchPartnersBeginningWith(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	//******************************************************************************************************************
	private void searchPartnersBeginningWith(String partnerName) {
		SListRequest req = new SListRequest();
		// Asks for at most 30 partners from the first page, so suggestions are capped at 30.
		req.setItemsPerPage(30);
		req.setCurrentPage(0);
		req.addParameter("Partner", partnerName);
		// The tax-number filter is sent empty, so only the name filter narrows the search.
		req.addParameter("DavcnaStevilka","");

		biroNext.getBiro().getCatalogue().getPartner().List(req, new ICallbackJson() {
			@Override
			public void onComplete(Object result) {
				if (result == null) {
					// A failed search shows a snackbar and leaves the previous suggestions in
					// place.
					showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
					progressClose();
					return;
				}
				//-------------------------------------------------------------------------------------------------
				SListResponse<SPartner> res = (SListResponse<SPartner>) result;
				SList<SPartner> sList = new SList<SPartner>(
					SPartner.class,
					functionalityName,
					biroNext.getBiro().getCatalogue().getPartner(),
					Arrays.asList(
						new SAttribute("Partner",          "Partner",            0),
						new SAttribute("DavcnaStevilka",   "Davčna št.",            0)
					),
					Arrays.asList(
						3,
						1
					),
					req,
					res
				);

				// Copies only the Partner names, in response order, into a plain array for the
				// adapter; the SList wrapper is used just to reach the response data.
				String[] partners = new String[sList.getResponse().getData().size()];
				for (int i = 0; i < sList.getResponse().getData().size(); i++) {
					partners[i] = sList.getResponse().getData().get(i).getPartner();
				}

				// A new adapter replaces the previous one on every response, so suggestions always
				// reflect the latest reply.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ARegisterPostOverview.this, android.R.layout.simple_list_item_1, partners);
				viewPosiljatelj.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		});
	}


	//******************************************************************************************************************
}
