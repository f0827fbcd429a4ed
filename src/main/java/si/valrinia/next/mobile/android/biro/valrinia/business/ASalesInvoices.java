/*
 * Sales invoice query form. onCreate inflates the layout, binds the date fields, the customer
 * text, the status spinner and the checkbox, and sets the range from the first of the current
 * month to today. It then fills the status spinner from the cache or the catalogue service.
 * setDates writes the fields in the "d. M. yyyy" pattern that btnShow parses back. btnShow gathers
 * all inputs, checks the dates, sends From, To, Kupec, Status and BrezSpecifikacije to the
 * sales-invoices Load call and renders the returned record set, closing its progress dialog on
 * each branch.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.app.Activity;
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
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

/*
 *  Aktivnost izdani/prodajni računi.
 */
public class ASalesInvoices extends AForm {

    // 1. GLOBALNE SPREMENLJIVKE
    // 1.2. polja
    private TextView viewOd, viewDo;
    /**
     * Its text is sent as Kupec exactly as typed, with no trimming, so an empty field sends an
     * empty string.
     */
    private EditText viewKupec;
    /**
     * Filled with SStatus items; btnShow casts the selection to SStatus.
     */
    private CSpinner viewStatus;
    private CheckBox viewBrezSpecifikacije;
    // 1.3. ostalo
    private Activity activity = this;

    /*
     *  onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. NASTAVITEV VIDNEGA IZGLEDA IN POVEZAVA SPREMENLJIVK
        setLayout();
        // These lookups depend on setLayout having inflated the form just before.
        viewOd = (TextView) findViewById(R.id.SalesInvoices_DatePicker_0);
        viewDo = (TextView) findViewById(R.id.SalesInvoices_DatePicker_1);
        viewKupec = (EditText) findViewById(R.id.SalesInvoices_EditText_0);
        // Color is not imported in this class, hence the fully qualified android.graphics.Color.
        viewStatus = ((CSpinner) findViewById(R.id.SalesInvoices_Spinner_0)).setColor(android.graphics.Color.GRAY);
        viewBrezSpecifikacije = (CheckBox) findViewById(R.id.SalesInvoices_CheckBox_0);

        // 2. POSTAVITEV PRIVZETIH VREDNOSTI
        setDates();

        // 3. PRIDOBITEV VSEH PODATKOV
        getData();

        // 4. UKAZI ZA POSAMEZNE GUMBE
        // 4.2. animacije
        setViewOnClickAnimation(new int[]{R.id.SalesInvoices_Button_0});
    }

    /**
     * Runs on every resume, not only after onCreate, and then moves focus to
     * SalesInvoices_EditText_1, a view that no field in this class refers to.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 5. FOKUS NA DRUGO VNOSNO POLJE
        findViewById(R.id.SalesInvoices_EditText_1).requestFocus();
    }


    /**************************/
    /*** UKAZI ZA POSAMEZNE GUMBE ***/
    public void dpOd(View view) {
        // The picker is given the From text view, which btnShow parses with the "d. M. yyyy"
        // pattern.
        FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd");
    }

    public void dpDo(View view) {
        FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo");
    }

    public void btnShow(View view) {
        // The keyboard is hidden before the selection check, so it goes away even when the click
        // ends there.
        hideKeyboard();
        // Returns before the dialog opens, leaving nothing to close.
        if (nothingSelected(viewStatus)) return;
        PROGRESS = progressOpen(R.string.sales_invoices, R.string.getting_data);
        // pridobimo vsebine vseh vnosnih polj
        DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        String kupec = viewKupec.getText().toString();
        // The status is sent as its getTip code.
        String status = ((SStatus) viewStatus.getSelectedItem()).getTip();
        boolean brezSpecifikacije = viewBrezSpecifikacije.isChecked();

        // preverimo, če so datumi uporabni
        if (!GMisc.validateDates(od_, do_)) {
            // When GMisc.validateDates returns false, the message is shown and the dialog just
            // opened is closed.
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
        } else {

            // pošljemo zahtevo
            final SMultipleParameterRequest req = new SMultipleParameterRequest();

            // dodamo parametre
            req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
            // Dates are sent as dd.MM.yyyy, a different pattern from the spaced one shown on
            // screen.
            req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
            req.addParameter("Kupec", kupec);
            req.addParameter("Status", status);
            // The checkbox state is sent as the text "true" or "false".
            req.addParameter("BrezSpecifikacije", String.valueOf(brezSpecifikacije));

            biroNext.getBiro().getValrinia().getBusiness().getSalesInvoices().Load(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    // A null result counts as a failed load.
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                        progressClose();
                    } else {
                        SRecordSet data = (SRecordSet) result;

                        // A non-null result is cast to SRecordSet and passed to the inherited
                        // renderRecordSet.
                        renderRecordSet(data, null, true, true);

                        progressClose();
                    }
                }
            });
        }
    }

    /************************************/
    /*** NASTAVITEV VIDNEGA IZGLEDA ***/
    private void setLayout() {
        // postavimo izgled
        viewLayoutParams.removeAllViews();
        // The container is cleared first so that this form is its only content.
        getLayoutInflater().inflate(R.layout.biro_valrinia_business_salesinvoices, viewLayoutParams);

        // naslov
        setTitle(R.string.sales_invoices);

        // nastavitev sidepanela
        setSlidingPanel();
    }

    /*********************************/
    /*** NASTAVLJANJE PRIVZETIH VREDNOSTI ***/
    private void setDates() {
        // polje od = prvi dan tekočega meseca
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1), "d. M. yyyy"));

        // polje do= danes
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
    }

    /***************************/
    /*** PRIDOBIVANJE PODATKOV ***/
    private void getData() {
        // Only the status list is needed; getStatus opens and closes its own dialog.
        getStatus();
    }

    // 1. STATUS
    private void getStatus() {
        // Each branch below closes this dialog, whether the list comes from the cache, loads or
        // fails.
        PROGRESS = progressOpen(R.string.sales_invoices, R.string.getting_status_list);
        // najprej poskusimo iz cache
        List<SStatus> data = CACHE.load(activity, "SStatus", new TypeToken<List<SStatus>>() {
        }.getType(), null);
        // A cached list fills the spinner without a request; null triggers the catalogue call.
        if (data == null) {

            // zahteva za seznam
            SListRequest req = new SListRequest();
            // One page of at most 100 entries is requested.
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getStatus().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_status_list_unsuccessful);
                        progressClose();
                    } else {
                        // pridobimo polje iz vsebine rezultata
                        List<SStatus> data = ((SListResponse<SStatus>) result).getData();

                        // preverimo, da seznam obstaja
                        if (data != null) {
                            // ustvarimo nabor vsebin za spinner
                            populateSpinner(viewStatus, data);

                            // shr v cache
                            CACHE.store(activity, "SStatus", data);

                            // Reached only after the list was stored in the cache, so a failed
                            // load stores nothing.
                            progressClose();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_status_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            populateSpinner(viewStatus, data);
            progressClose();
        }
    }
}
