/*
 * Financial analysis query form. onCreate inflates the layout, binds the two date fields and the
 * date-type spinner, and sets the range from the first of the current month to today. It then
 * fills the spinner from the cache or from the catalogue service. setDates writes the fields in
 * the "d. M. yyyy" pattern that btnShow parses back, so the two patterns must stay the same.
 * btnShow checks the range, sends From, To and VrstaDatuma to the financial-analysis Load call and
 * renders the returned record set, closing its progress dialog on each branch.
 */
package si.valrinia.next.mobile.android.biro.valrinia.analyses;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrstaDatuma;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

/*
 *  Aktivnost finančna analiza.
 */
public class AFinancialAnalysis extends AForm {

    // 1. GLOBALNE SPREMENLJIVKE
    // 1.2. polja
    private TextView viewOd, viewDo;
    /**
     * Filled with SVrstaDatuma items by getVrstaDatuma; btnShow casts the selected item to that
     * type, so the spinner must hold nothing else.
     */
    private CSpinner viewVrstaDatuma;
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
        // These ids resolve only because setLayout has just inflated the form into the container;
        // looking them up before that call would return null.
        viewOd = (TextView) findViewById(R.id.FinancialAnalysis_DatePicker_0);
        viewDo = (TextView) findViewById(R.id.FinancialAnalysis_DatePicker_1);
        viewVrstaDatuma = ((CSpinner) findViewById(R.id.FinancialAnalysis_Spinner_0)).setColor(Color.WHITE);

        // 2. POSTAVITEV PRIVZETIH VREDNOSTI
        setDates();

        // 3. PRIDOBITEV VSEH PODATKOV
        getData();

        // 4. UKAZI ZA POSAMEZNE GUMBE
        // 4.2. animacije
        setViewOnClickAnimation(new int[]{R.id.FinancialAnalysis_Button_0});
    }

    /**************************/
    /*** UKAZI ZA POSAMEZNE GUMBE ***/
    public void dpOd(View view) {
        // The picker is given the From text view itself, and btnShow later parses whatever that
        // view shows with the "d. M. yyyy" pattern.
        FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd");
    }

    public void dpDo(View view) {
        FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo");
    }

    public void btnShow(View view) {
        // This check runs before the progress dialog opens, so an early return leaves nothing to
        // close.
        if (nothingSelected(viewVrstaDatuma)) return;
        PROGRESS = progressOpen(R.string.financial_analysis, R.string.getting_data);
        // pridobimo vsebine vseh vnosnih polj
        DateTime od_     = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        // Like From above, To is parsed with the same pattern setDates writes, so the display and
        // parse patterns must match.
        DateTime do_     = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        // The request carries the item's getTip code, not the text shown in the spinner.
        String vrstaDatuma = ((SVrstaDatuma) viewVrstaDatuma.getSelectedItem()).getTip();

        // preverimo, če so datumi uporabni
        if(od_.isAfter(do_)) {
            // Only a From date later than To reaches here; equal dates go on to the request, since
            // isAfter is false for the same instant.
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
        } else {
            // pošljemo zahtevo
            final SMultipleParameterRequest req = new SMultipleParameterRequest();

            // dodamo parametre
            req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
            // Both dates go to the server as dd.MM.yyyy, with two-digit day and month and no
            // spaces, unlike the on-screen pattern.
            req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
            req.addParameter("VrstaDatuma", vrstaDatuma);

            biroNext.getBiro().getValrinia().getAnalyses().getFinancialAnalysis().Load(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    // A null result is treated as a failed load: the message is shown and the
                    // dialog closed.
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                        progressClose();
                    } else {
                        // Any non-null result is cast to SRecordSet and handed to the inherited
                        // renderRecordSet before the dialog closes.
                        SRecordSet data = (SRecordSet) result;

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
        // The container is cleared first so that the inflated form is its only content.
        getLayoutInflater().inflate(R.layout.biro_valrinia_analyses_financialanalysis, viewLayoutParams);

        // naslov
        setTitle(R.string.financial_analysis);

        // nastavitev sidepanela
        setSlidingPanel();
    }

    /*********************************/
    /*** NASTAVLJANJE PRIVZETIH VREDNOSTI ***/
    private void setDates() {
        // polje od = prvi dan tekočega meseca
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1), "d. M. yyyy"));

        // polje do = danes
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
    }

    /***************************/
    /*** PRIDOBIVANJE PODATKOV ***/
    private void getData() {
        getVrstaDatuma();
    }

    // 1. VRSTA DATUMA
    private void getVrstaDatuma() {
        // Each branch below closes this dialog, whether the list comes from the cache, loads or
        // fails.
        PROGRESS = progressOpen(R.string.financial_analysis, R.string.getting_date_type_list);
        // najprej poskusimo iz cache
        List<SVrstaDatuma> data = CACHE.load(activity, "SVrstaDatuma", new TypeToken<List<SVrstaDatuma>>() {
        }.getType(), null);
        // A null from the cache triggers the catalogue request; a cached list fills the spinner
        // without any request.
        if (data == null) {

            // zahteva za seznam
            SListRequest req = new SListRequest();
            // A single page of at most 100 entries is requested, and no further pages are fetched.
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getVrstaDatuma().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_date_type_list_unsuccessful);
                        progressClose();
                    } else {
                        // pridobimo polje iz vsebine rezultata
                        List<SVrstaDatuma> data = ((SListResponse<SVrstaDatuma>) result).getData();

                        // preverimo, da obstajajo
                        if (data != null) {
                            // ustvarimo nabor vsebin za spinner
                            populateSpinner(viewVrstaDatuma, data);

                            // shr v cache
                            CACHE.store(activity, "SVrstaDatuma", data);
                            // The list is stored in the cache only after a non-null load, so a
                            // failed load stores nothing.
                            progressClose();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_date_type_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            populateSpinner(viewVrstaDatuma, data);
            progressClose();
        }
    }
}
