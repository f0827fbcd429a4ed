/*
 * Turns a scanned UPN payment-slip QR code into a postal-book entry. The scan button starts the
 * ZXing scanner, and onActivityResult passes the text to showScanResults, which fills the shared
 * upn field and the read-only views. btnShow needs that upn. getNextZapSt opens a progress dialog
 * and lists today's postal-book entries, and its callback derives a serial number and calls
 * saveResultsToPostnaKnjiga. The save callback closes the dialog and, on success, clears the views
 * and upn, so a new scan is needed before the next save.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business.received_invoices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPostnaKnjiga;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.UPN;

public class AReceivedInvoicesInsert extends AForm {

	private TextView 	datumVnosa
			, invoiceType
			, payerName
			, payerStreet
			, payerCity
			, amount
			, purposeCode
			, paymentPurpose
			, paymentDeadline
			, recipientIban
			, recipientReference
			, recipientName
			, recipientStreet
			, recipientCity;

	/**
	 * Last parsed slip. It is null until a scan succeeds and null again after a successful save,
	 * and btnShow checks it before starting the save chain.
	 */
	private UPN upn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setLayout();

		// Must run after setLayout, because these views exist only once the layout has been
		// inflated into viewLayoutParams.
		getWidgetReferences();

	}

	private void getWidgetReferences() {

		datumVnosa 			= (TextView)findViewById(R.id.ReceivedInvoicesInsert_DatePicker_0);
		invoiceType 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_2);
		payerName 			= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_4);
		payerStreet 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_6);
		payerCity 			= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_8);
		amount 				= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_10);
		purposeCode 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_12);
		paymentPurpose 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_14);
		paymentDeadline 	= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_16);
		recipientIban 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_18);
		recipientReference 	= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_20);
		recipientName 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_22);
		recipientStreet 	= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_24);
		recipientCity 		= (TextView)findViewById(R.id.ReceivedInvoicesInsert_TextView_26);
	}

	private void setLayout() {

		// Clearing the shared container first leaves only this form's layout in it.
		viewLayoutParams.removeAllViews();
		getLayoutInflater()
				.inflate(R.layout.biro_valrinia_business_receivedinvoices_insert
						, viewLayoutParams);

		setTitle(R.string.received_invoices_insert);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// ZXing returns null for activity results that did not come from its scanner, and those
		// fall through to the superclass.
		IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

		if (scanningResult != null) {

			// Null contents mean the user left the scanner without reading a code.
			if (scanningResult.getContents() == null) {
				Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
			} else {
				String scanContent = scanningResult.getContents();
				showScanResults(scanContent);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	// Parses the line-based UPN QR payload and shows its fields.
	private void showScanResults(String scanResult) {

		String[] scanResultTokens = scanResult.split("\\n");
		// A code that is no payment slip lacks the slip's lines and is not taken.
		if (scanResultTokens.length < 19) {
			showSnackbar(viewSnackbarParams, R.string.no_data);
			return;
		}

		// Reading starts only after the length check, since index 18 is the highest line used. Any
		// lines after it are ignored.
		upn = new UPN();
		upn.setTipPotrdila 			(scanResultTokens[0]);
		upn.setImePlacnika 			(scanResultTokens[5]);
		upn.setUlicaPlacnika 		(scanResultTokens[6]);
		upn.setKrajPlacnika 		(scanResultTokens[7]);
		upn.setZnesek 				(scanResultTokens[8]);
		upn.setKodaNamena 			(scanResultTokens[11]);
		upn.setNamenPlacila 		(scanResultTokens[12]);
		upn.setRokPlacila 			(scanResultTokens[13]);
		upn.setIbanPrejemnika 		(scanResultTokens[14]);
		upn.setReferencaPrejemnika 	(scanResultTokens[15]);
		upn.setImePrejemnika 		(scanResultTokens[16]);
		upn.setUlicaPrejemnika 		(scanResultTokens[17]);
		upn.setKrajPrejemnika 		(scanResultTokens[18]);

		// The entry date shown is today's date in dd.MM.yyyy form from generateDatum, not a value
		// taken from the slip.
		datumVnosa			.setText(generateDatum());
		invoiceType 		.setText(upn.getTipPotrdila());
		payerName 			.setText(upn.getImePlacnika());
		payerStreet 		.setText(upn.getUlicaPlacnika());
		payerCity 			.setText(upn.getKrajPlacnika());
		// The amount goes through UPN's own display formatting rather than showing the raw token.
		amount 				.setText(upn.getZnesekInVisualFormat());
		purposeCode 		.setText(upn.getKodaNamena());
		paymentPurpose 		.setText(upn.getNamenPlacila());
		paymentDeadline 	.setText(upn.getRokPlacila());
		recipientIban 		.setText(upn.getIbanPrejemnika());
		recipientReference 	.setText(upn.getReferencaPrejemnika());
		recipientName 		.setText(upn.getImePrejemnika());
		recipientStreet 	.setText(upn.getUlicaPrejemnika());
		recipientCity 		.setText(upn.getKrajPrejemnika());
	}

	private void saveResultsToPostnaKnjiga(final short zapSt) {

		short novaZapSt = zapSt;

		SPostnaKnjiga record = new SPostnaKnjiga();

		// Datum is today at midnight, while DatumVnosa is the ddMMyy0000 string. The partner is
		// the slip's recipient, and the value is the amount parsed as a float.
		record.setDatum 		(DateTime.now().withTimeAtStartOfDay());
		record.setDatumVnosa 	(generateDatumVnosa());
		record.setImePartnerja 	(upn.getImePrejemnika());
		record.setVrednostPoste	(upn.getZnesekAsFloat());
		record.setZapSt 		(novaZapSt);
		record.setVnasalec 		("ANDROID");

		// A serial of zero or less is refused without a server call. Every branch closes the
		// progress dialog that getNextZapSt opened.
		if (record.getZapSt() > 0) {

			biroNext
					.getBiro()
					.getCatalogue()
					.getPostnaKnjiga()
					.Save(record, new ICallbackJson() {
						@Override
						public void onComplete(Object result) {

							if (result == null) {

								showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
								progressClose();

							} else {

								// The save reports an Integer. Zero means nothing was inserted,
								// and any other value counts as success.
								int data = (Integer) result;

								if (data != 0) {

									showSnackbar(viewSnackbarParams, R.string.inserting_data_successful);
									// Clearing both the views and upn makes btnShow refuse to save
									// the same slip a second time.
									resetWidgets();
									upn = null;

								} else {

									showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
									
								}

								progressClose();
							}
						}
					});
		} else {
			showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
			progressClose();
		}
	}

	public void btnScan(View v) {
		// The scanner's answer comes back through onActivityResult.
		IntentIntegrator scanIntegrator = new IntentIntegrator(this);
		scanIntegrator.initiateScan();
	}

	public void btnShow(View v) {
		// Nothing is saved before a code is scanned.
		if (upn == null) {
			showSnackbar(viewSnackbarParams, R.string.no_data);
			return;
		}
		// The save itself happens later, inside getNextZapSt's list callback.
		short novaZapSt = getNextZapSt();
	}

	// Entry date as ddMMyy followed by a zero time part.
	private String generateDatumVnosa() {

		Calendar calendar = Calendar.getInstance();
		Date currentDate = calendar.getTime();

		// java.sql.Date.toString yields yyyy-mm-dd, so the substrings pick the day (8 to 10), the
		// month (5 to 7) and the last two year digits (2 to 4).
		java.sql.Date date = new java.sql.Date(currentDate.getTime());

		String 	day = date.toString().substring(8, 10),
				month = date.toString().substring(5, 7),
				year = date.toString().substring(2, 4),
				sec = "0000",

				datumVnosa = day + month + year + sec;

		return datumVnosa;
	}

	// The serial number is derived asynchronously from today's entries; the return value is always 0.
	private short getNextZapSt() {

		SListRequest req = new SListRequest();
		req.setItemsPerPage(100);
		// Only entries with today's date in dd.MM.yyyy form are listed, up to 100 in a single
		// page.
		req.addParameter("Datum", generateDatum());

		final short[] ZapSt = {0};

		progressOpen(R.string.please_wait, R.string.saving_invoice);

		biroNext
				.getBiro()
				.getCatalogue()
				.getPostnaKnjiga()
				.List(req, new ICallbackJson() {
					@Override
					public void onComplete(Object result) {

						if (result == null) {

							showSnackbar(viewSnackbarParams, R.string.getting_serial_no_list_unsuccessful);
							progressClose();

						} else {

							List<SPostnaKnjiga> data = ((SListResponse) result).getData();

							if (data != null) {
								// The new serial is the count of today's entries plus one. For
								// example, 3 listed entries give serial 4, which is passed to the
								// save.
								saveResultsToPostnaKnjiga((short) (data.size() + 1));
							} else {
								showSnackbar(viewSnackbarParams, R.string.getting_serial_no_list_unsuccessful);
								progressClose();
							}
						}
					}
				});

		return ZapSt[0];
	}

	/**
	 * Uses the same yyyy-mm-dd slicing as generateDatumVnosa but keeps the full year and adds
	 * dots, giving dd.MM.yyyy for display and for the list filter.
	 */
	private String generateDatum() {

		Calendar calendar = Calendar.getInstance();
		Date currentDate = calendar.getTime();

		java.sql.Date date = new java.sql.Date(currentDate.getTime());

		String 	day = date.toString().substring(8, 10),
				month = date.toString().substring(5, 7),
				year = date.toString().substring(0, 4),

				datum = day + "." + month + "." + year;

		return datum;
	}

	private void resetWidgets() {
		datumVnosa.setText("");
		invoiceType.setText("");
		payerName.setText("");
		payerStreet.setText("");
		payerCity.setText("");
		amount.setText("");
		purposeCode.setText("");
		paymentPurpose.setText("");
		paymentDeadline.setText("");
		recipientIban.setText("");
		recipientReference.setText("");
		recipientName.setText("");
		recipientStreet.setText("");
		recipientCity.setText("");
	}
}
