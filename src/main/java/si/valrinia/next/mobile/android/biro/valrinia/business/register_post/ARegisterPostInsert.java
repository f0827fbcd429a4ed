/*
 * Screen for entering a new post-registry record. On creation it loads post types, then
 * received/sent kinds, then the free serial numbers for the chosen date, each load started from
 * the previous one's callback under one progress dialog that the last load closes. Insert looks up
 * the typed sender as a partner, validates the value, saves the record, uploads each taken
 * picture, then clears the inputs and reloads the serial numbers. The date, sender and picture
 * views and the picture file map are shared with the parent ARegisterPost. Changing the date
 * re-fetches serial numbers, and typing a sender runs a partner search that feeds the autocomplete
 * list.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business.register_post;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.CTextView;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.io.GFile;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPostnaKnjiga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPrejetoPoslano;
import si.valrinia.next.mobile.common.logic.biro.catalogue.STipPoste;
import si.valrinia.next.mobile.common.logic.biro.resources.SSlike;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SAttribute;
import si.valrinia.next.mobile.common.misc.structs.SList;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

public class ARegisterPostInsert extends ARegisterPost {
	// Activity
	private Activity activity = this;
	/**
	 * Title resource reused for the layout, every progress dialog and the partner list wrapper.
	 */
	private int functionalityName = R.string.register_post_insert;

	// Views
	private EditText viewZadeva;
	private EditText viewVrednost;
	/**
	 * Holds SPostnaKnjiga items that carry only a serial number, built as free numbers by
	 * getPostnaKnjiga.
	 */
	private CSpinner viewZaporednaSt;
	private CSpinner viewTipPoste;
	private CSpinner viewPrejetoPoslano;
	private EditText viewKomentar;

	// Variables
	private int numberOfPicturesUploaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call, because the views exist only once the layout is
		// set.
		setLayout(functionalityName, R.layout.biro_valrinia_business_registerpost_insert);

		// Set views declared in the abstract class
		viewDatum = findViewById(R.id.RegisterPostInsert_DatePicker_0);
		viewPosiljatelj = findViewById(R.id.RegisterPostInsert_EditText_0);
		viewImagePosiljatelj = findViewById(R.id.RegisterPostInsert_ImageView_Posiljatelj);

		// Get views
		viewZadeva = findViewById(R.id.RegisterPostInsert_EditText_1);
		viewVrednost = findViewById(R.id.RegisterPostInsert_EditText_2);
		viewZaporednaSt = ((CSpinner) findViewById(R.id.RegisterPostInsert_Spinner_0)).setColor(Color.WHITE);
		viewTipPoste = ((CSpinner) findViewById(R.id.RegisterPostInsert_Spinner_1)).setColor(Color.GRAY);
		viewPrejetoPoslano = ((CSpinner) findViewById(R.id.RegisterPostInsert_Spinner_2)).setColor(Color.WHITE);
		viewKomentar = findViewById(R.id.RegisterPostInsert_EditText_3);

		viewImageTake = findViewById(R.id.RegisterPostInsert_ImageView_TakePicture);
		viewImageShow = findViewById(R.id.RegisterPostInsert_ImageView_ShowPicture);
		viewImageRemove = findViewById(R.id.RegisterPostInsert_ImageView_RemovePicture);

		viewProgressBarTakePicture = findViewById(R.id.RegisterPostInsert_ProgressBarTakePicture);
		viewProgressBarShowPicture = findViewById(R.id.RegisterPostInsert_ProgressBarShowPicture);
		viewProgressBarPosiljatelj = findViewById(R.id.RegisterPostInsert_ProgressBarPosiljatelj);

		// Layout whose trailing children are the picture thumbnails; they are removed after all
		// pictures upload.
		llId = R.id.RegisterPostInsert_LinearLayout_0;

		// Reset uploaded pictures counter
		numberOfPicturesUploaded = 0;

		// Set callbacks
		setCallbacks();

		// Set date to current date
		setDates();

		// Get data
		getTipPoste();

		// Set animation
		setViewOnClickAnimation(new int[]{R.id.RegisterPostInsert_Button_0});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Focus returns here on each resume; saveSlike also calls onResume directly after a save
		// with no pictures to move focus back.
		findViewById(R.id.RegisterPostInsert_EditText_4).requestFocus();
	}

	public void btnInsert(View view) {
		// Hide keyboard
		hideKeyboard();

		// Checked before the progress dialog opens, so an early return leaves no dialog open.
		if (nothingSelected(viewZaporednaSt, viewTipPoste, viewPrejetoPoslano)) return;
		// Open progress dialog
		PROGRESS = progressOpen(functionalityName, R.string.inserting_data);

		// Load posiljatelj by partner
		biroNext.getBiro().getCatalogue().getPartner().LoadByPartner(viewPosiljatelj.getText().toString(), new ICallbackJson() {
			@Override
			public void onComplete(Object result) {
				// Null when no partner matches the typed text; the no-pictures branch of saveSlike
				// resets it.
				objPosiljateljNew = (SPartner) result;

				String posiljatelj;
				String sifraPartnerja;

				// Without a matching partner the typed text is saved as the name and the partner
				// code stays empty.
				if (result == null) {
					posiljatelj = viewPosiljatelj.getText().toString();
					sifraPartnerja = "";
				}
				else {
					posiljatelj = objPosiljateljNew.getPartner();
					sifraPartnerja = objPosiljateljNew.getSifra();
				}

				// Get inputs
				DateTime datum = GConv.dtStrToDt(viewDatum.getText().toString(), "d. M. yyyy");
				String zadeva = viewZadeva.getText().toString();
				String vrednost = viewVrednost.getText().toString();
				short zaporednaSt = ((SPostnaKnjiga) viewZaporednaSt.getSelectedItem()).getZapSt();
				String tipPoste = ((STipPoste) viewTipPoste.getSelectedItem()).getTip();
				String prejetoPoslano = ((SPrejetoPoslano) viewPrejetoPoslano.getSelectedItem()).getTip();
				String komentar = viewKomentar.getText().toString();

				// Validate inputs
				String message;
				// Returns null when the text parses as a double, otherwise a message; on failure
				// the dialog closes and nothing is saved.
				message = GMisc.validateNumber("Vrednost", vrednost, double.class, getApplicationContext());
				if (message != null) {
					showSnackbar(viewSnackbarParams, message);
					progressClose();

					return;
				}

				// Save record
				SPostnaKnjiga record = new SPostnaKnjiga();
				record.setDatum(datum);
				// Today at start of day formatted with hours and minutes, so the last four digits
				// of this value are always 0000.
				record.setDatumVnosa(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "ddMMyyHHmm"));
				record.setImePartnerja(posiljatelj);
				record.setSifraPartnerja(sifraPartnerja);
				record.setZadeva(zadeva);
				record.setVrednostPoste(GMisc.parseNumber(vrednost, double.class).doubleValue());
				record.setZapSt(zaporednaSt);
				record.setTipPoste(tipPoste);
				record.setTip(prejetoPoslano);
				record.setKomentar(komentar);
				record.setVnasalec("ANDROID");

				savePostnaKnjiga(record);
			}
		});
	}

	/**
	 * A null or zero result counts as failure and closes the dialog; a nonzero result keeps the
	 * dialog open and moves on to the pictures.
	 */
	private void savePostnaKnjiga(final SPostnaKnjiga record) {
		// Save
		biroNext.getBiro().getCatalogue().getPostnaKnjiga().Save(record, new ICallbackJson() {
			@Override
			public void onComplete(Object result) {
				if (result == null) {
					showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
					progressClose();
				} else {
					// Assumes the save callback delivers an Integer when it succeeds.
					int data = (int) result;

					if (data != 0) {
						showSnackbar(viewSnackbarParams, R.string.inserting_data_successful);

						// Save slike
						saveSlike(record);
					} else {
						showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
						progressClose();
					}
				}
			}
		});
	}

	/**
	 * Starts one upload per entry in fileSlikeClient inside the loop without waiting, so the
	 * callbacks may complete in any order.
	 */
	private void saveSlike(final SPostnaKnjiga record) {
		if (slikaTaken) {
			progressSetMessage(R.string.inserting_document);

			// Save slike
			final int fileSlikeClientInitialSize = fileSlikeClient.size();
			numberOfPicturesUploaded = 0;
			for (int i = 0; i < fileSlikeClient.size(); ++i) {
				// Set slike params
				final SSlike context = new SSlike();
				context.setDatum(record.getDatum());
				// The picture entry date comes from the record date, not from the current time.
				context.setDatumVnosa(GConv.dtToDtStr(context.getDatum(), "ddMMyyHHmm"));
				// Label is the date as yyyyMMdd, a space and the serial number; pictures after the
				// first add a space and their 1-based position, e.g. serial 7 with i = 1 ends in
				// "7 2".
				context.setOznaka(GConv.dtToDtStr(context.getDatum(), "yyyyMMdd") + " " + record.getZapSt() + (i == 0 ? "" : " " + (i + 1)));
				context.setVnasalec("ANDROID");
				context.setVrsta("Pošta");

				// Get picture
				byte[] content = fileSlikeClient.get(getFileSlikeClientEntryByIndex(i).getKey()).loadExternal();
				biroNext.getBiro().getResources().getSlike().Save(context, content, new ICallbackJson() {
					@Override
					public void onComplete(Object result) {
						if (result == null) {
							showSnackbar(viewSnackbarParams, R.string.inserting_document_unsuccessful);
							progressClose();
						} else {
							int data = (int) result;

							// Each successful upload also reloads the serial list below, and that
							// reload closes the progress dialog when it completes.
							if (data != 0) {
								// Count the uploaded picture and show the camera icon
								++numberOfPicturesUploaded;
								viewImageTake.setVisibility(View.VISIBLE);

								// Inputs are cleared only when every picture has succeeded; one
								// failed upload leaves the counter short, so the inputs stay.
								if (numberOfPicturesUploaded == fileSlikeClientInitialSize) {
									// If all pictures are uploaded, clear inputs
									viewPosiljatelj.setText("");
									viewZadeva.setText("");
									viewVrednost.setText("");
									viewTipPoste.setSelection(0);
									viewPrejetoPoslano.setSelection(0);
									viewKomentar.setText("");

									// Clear slika
									slikaTaken = false;
									slikaRemoved = false;
									viewImageShow.setVisibility(View.INVISIBLE);
									viewImageRemove.setVisibility(View.INVISIBLE);

									// Reset uploaded pictures counter
									numberOfPicturesUploaded = 0;

									// Delete local slike
									LinearLayout ll = findViewById(llId);
									// Deletes each stored file and removes one trailing child of
									// the layout per file, matching one thumbnail per picture.
									for (Map.Entry<Integer, GFile> e : fileSlikeClient.entrySet()) {
										e.getValue().deleteExternal();
										ll.removeViewAt(ll.getChildCount() - 1);
									}
									fileSlikeClient.clear();
								}

								showSnackbar(viewSnackbarParams, R.string.inserting_document_successful);

								// Update serial no. list
								progressSetMessage(R.string.getting_serial_no_list);
								getPostnaKnjiga();
							} else {
								showSnackbar(viewSnackbarParams, R.string.inserting_document_unsuccessful);
								progressClose();
							}
						}
					}
				});
			}
		} else {
			// If no slika was taken, clear inputs and get serial no. list
			viewPosiljatelj.setText("");
			objPosiljateljNew = null;
			viewZadeva.setText("");
			viewVrednost.setText("");
			viewTipPoste.setSelection(0);
			viewPrejetoPoslano.setSelection(0);
			viewKomentar.setText("");
			// Called directly to move focus back to the first input for the next record.
			onResume();

			progressSetMessage(R.string.getting_serial_no_list);
			getPostnaKnjiga();
		}
	}

	/**
	 * Cache is checked first under "STipPoste"; only when it yields null is the server asked for
	 * up to 100 types.
	 */
	private void getTipPoste() {
		// Open progress dialog
		PROGRESS = progressOpen(functionalityName, R.string.getting_post_type_list);

		List<STipPoste> data = CACHE.load(activity, "STipPoste", new TypeToken<List<STipPoste>>() {}.getType(), null);

		if (data == null) {
			SListRequest req = new SListRequest();
			req.setItemsPerPage(100);
			biroNext.getBiro().getCatalogue().getTipPoste().List(req, new ICallbackJson() {
				@Override
				public void onComplete(Object result) {
					if (result == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_post_type_list_unsuccessful);
						progressClose();
					} else {
						// The response list is cached only after it proves non-null, so a failed
						// load never overwrites the cache.
						List<STipPoste> data = ((SListResponse) result).getData();

						// Populate tip poste spinner
						if (data != null) {
							populateSpinner(viewTipPoste, data);
							CACHE.store(activity, "STipPoste", data);

							// Get prejeto poslano data
							getPrejetoPoslano();
						} else {
							showSnackbar(viewSnackbarParams, R.string.getting_post_type_list_unsuccessful);
							progressClose();
						}
					}
				}
			});
		} else {
			// Populate spinner
			populateSpinner(viewTipPoste, data);

			// Get prejeto poslano data
			getPrejetoPoslano();
		}
	}

	/**
	 * Same cache-then-server pattern as getTipPoste, under the key "SPrejetoPoslano".
	 */
	private void getPrejetoPoslano() {
		// Update progress dialog
		progressSetMessage(R.string.getting_received_sent_list);

		List<SPrejetoPoslano> data = CACHE.load(activity, "SPrejetoPoslano", new TypeToken<List<SPrejetoPoslano>>() {}.getType(), null);

		if (data == null) {
			SListRequest req = new SListRequest();
			req.setItemsPerPage(100);
			biroNext.getBiro().getCatalogue().getPrejetoPoslano().List(req, new ICallbackJson() {
				@Override
				public void onComplete(Object result) {
					if (result == null) {
						showSnackbar(viewSnackbarParams, R.string.getting_received_sent_list_unsuccessful);
						progressClose();
					} else {
						List<SPrejetoPoslano> data = ((SListResponse) result).getData();

						// Populate prejeto poslano spinner
						if (data != null) {
							populateSpinner(viewPrejetoPoslano, data);
							CACHE.store(activity, "SPrejetoPoslano", data);

							// Get post registry data
							getPostnaKnjiga();
						} else {
							showSnackbar(viewSnackbarParams, R.string.getting_received_sent_list_unsuccessful);
							progressClose();
						}
					}
				}
			});
		} else {
			// Populate spinner
			populateSpinner(viewPrejetoPoslano, data);

			// Get post registry data
			getPostnaKnjiga();
		}
	}

	/**
	 * Requests up to 100 records for the date in the date view, sent as dd.MM.yyyy, and turns them
	 * into a list of free serial numbers.
	 */
	private void getPostnaKnjiga() {
		// Update progress dialog
		progressSetMessage(R.string.getting_serial_no_list);

		DateTime datum = GConv.dtStrToDt(viewDatum.getText().toString(), "d. M. yyyy");

		SListRequest req = new SListRequest();
		req.setItemsPerPage(100);
		req.addParameter("Datum", GConv.dtToDtStr(datum, "dd.MM.yyyy"));
		biroNext.getBiro().getCatalogue().getPostnaKnjiga().List(req, new ICallbackJson() {
			@Override
			public void onComplete(Object result) {
				if (result == null) {
					showSnackbar(viewSnackbarParams, R.string.getting_serial_no_list_unsuccessful);
					progressClose();
				} else {
					List<SPostnaKnjiga> data = ((SListResponse) result).getData();

					if (data != null) {
						// Collect free serial numbers: gaps between used ones, then the next 10 after the last one
						List<SPostnaKnjiga> newData = new ArrayList<>();
						short i = 1;
						short zapSt = 0;
						for (SPostnaKnjiga obj : data) {
							zapSt = obj.getZapSt();
							while (i < zapSt) {
								addCustomElement(SPostnaKnjiga.class, newData, Integer.MAX_VALUE, "ZapSt", short.class, i);
								i++;
							}
							// Steps past the used number so it is never offered as free.
							i++;
						}

						zapSt++;
						// Upper bound is exclusive, so exactly ten numbers follow the highest used
						// one.
						short limit = (short) (zapSt + 10);
						for (short j = zapSt; j < limit; j++)
							addCustomElement(SPostnaKnjiga.class, newData, Integer.MAX_VALUE, "ZapSt", short.class, j);

						// Populate postna knjiga spinner
						populateSpinner(viewZaporednaSt, newData);

						// Close progress dialog
						progressClose();
					} else {
						showSnackbar(viewSnackbarParams, R.string.getting_serial_no_list_unsuccessful);
						progressClose();
					}
				}
			}
		});
	}

	/**
	 * Both watchers are attached once, from onCreate.
	 */
	private void setCallbacks() {
		// Get serial no. on date change
		viewDatum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The first text change only sets the init flag; later changes open a dialog and
				// reload the serial list for the new date.
				if (viewDatum.getInit()) {
					progressOpen(functionalityName, R.string.getting_serial_no_list);
					getPostnaKnjiga();
				} else {
					viewDatum.setInit(true);
				}
			}
		});

		// The dropdown appears from two characters on, though the search below runs on every text
		// change.
		viewPosiljatelj.setThreshold(2);
		viewPosiljatelj.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Search partners beginning with "s"
				searchPartnersBeginningWith(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Asks for page 0 with up to 30 partners filtered by the typed text, with an empty tax-number
	 * filter.
	 */
	private void searchPartnersBeginningWith(final String partner) {
		final SListRequest req = new SListRequest();
		req.setItemsPerPage(30);
		req.setCurrentPage(0);
		req.addParameter("Partner", partner);
		req.addParameter("DavcnaStevilka", "");
		biroNext.getBiro().getCatalogue().getPartner().List(req, new ICallbackJson() {
			@Override
			public void onComplete(Object result) {
				if (result == null) {
					showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
					// Closes any open progress dialog on failure, although the search itself opens
					// none.
					progressClose();
				} else {
					SListResponse<SPartner> res = (SListResponse<SPartner>) result;
					// Wraps the request and response with partner and tax-number columns; only the
					// response data is read below.
					SList<SPartner> data = new SList<>(SPartner.class, functionalityName, biroNext.getBiro().getCatalogue().getPartner(),
							Arrays.asList(
									new SAttribute("Partner", "Partner", 0),
									new SAttribute("DavcnaStevilka", "Davčna št.", 0)
							),
							Arrays.asList(3, 1),
							req, res
					);

					// One partner name per returned partner; the new adapter replaces the previous
					// suggestions.
					String[] filterData = new String[data.getResponse().getData().size()];
					for (int i = 0; i < data.getResponse().getData().size(); ++i)
						filterData[i] = data.getResponse().getData().get(i).getPartner();

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(ARegisterPostInsert.this, android.R.layout.simple_list_item_1, filterData);
					viewPosiljatelj.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
}
