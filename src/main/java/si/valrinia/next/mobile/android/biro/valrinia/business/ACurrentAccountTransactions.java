/*
 * Current account transaction query form. onCreate inflates the layout, binds two date fields, the
 * sums and account spinners and a checkbox, and sets the range from the first of the current month
 * to tomorrow. Loading is a chain: getSestevkiTRR fills the sums spinner from the cache or the
 * catalogue, then calls getTolarskiRacuni, which fills the account spinner. One progress dialog
 * spans both steps and is closed at the end of the chain or wherever it fails. btnShow needs both
 * selections, checks the dates, sends From, To, Sestevki, Racun and BrezSpecifikacije to the Load
 * call and renders the returned record set.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSestevkiTRR;
import si.valrinia.next.mobile.common.logic.biro.catalogue.STolarskiRacuni;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

/*
 *  Aktivnost promet na TRR.
 */
public class ACurrentAccountTransactions extends AForm {

    // 1. GLOBALNE SPREMENLJIVKE
    // 1.2. polja
    private TextView viewOd, viewDo;
    /**
     * viewSestevki holds SSestevkiTRR items and viewRacun holds STolarskiRacuni items; btnShow
     * casts their selections to those types.
     */
    private CSpinner viewSestevki, viewRacun;
    /**
     * Its checked state is sent as the BrezSpecifikacije parameter.
     */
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
        viewOd = (TextView) findViewById(R.id.CurrentAccountTransactions_DatePicker_0);
        viewDo = (TextView) findViewById(R.id.CurrentAccountTransactions_DatePicker_1);
        viewSestevki = ((CSpinner) findViewById(R.id.CurrentAccountTransactions_Spinner_0)).setColor(Color.WHITE);
        viewRacun = ((CSpinner) findViewById(R.id.CurrentAccountTransactions_Spinner_1)).setColor(Color.GRAY);
        viewBrezSpecifikacije = (CheckBox) findViewById(R.id.CurrentAccountTransactions_CheckBox_0);

        // 2. POSTAVITEV PRIVZETIH VREDNOSTI
        setDates();

        // 3. PRIDOBITEV VSEH PODATKOV
        getData();

        // 4. UKAZI ZA POSAMEZNE GUMBE
        // 4.2. animacije
        setViewOnClickAnimation(new int[]{R.id.CurrentAccountTransactions_Button_0});
    }

    /**************************/
    /*** UKAZI ZA POSAMEZNE GUMBE ***/
    public void dpOd(View view) {
        // The picker is given the From text view, which btnShow parses back with the "d. M. yyyy"
        // pattern.
        FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd");
    }

    public void dpDo(View view) {
        FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo");
    }

    public void btnShow(View view) {
        // Both spinners must have a selection; the check returns before any dialog opens.
        if (nothingSelected(viewSestevki, viewRacun)) return;
        PROGRESS = progressOpen(R.string.current_account_transactions, R.string.getting_data);

        // pridobimo vsebine vseh vnosnih polj
        DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        String sestevki = ((SSestevkiTRR) viewSestevki.getSelectedItem()).getTip();
        // The account is sent by its getSifra code, while the sums selection above is sent by
        // getTip.
        String racun = ((STolarskiRacuni) viewRacun.getSelectedItem()).getSifra();
        boolean brezSpecifikacije = viewBrezSpecifikacije.isChecked();


        // preverimo, če so datumi uporabni
        if (!GMisc.validateDates(od_, do_)) {
            // The date rules live in GMisc.validateDates; when it returns false, the message is
            // shown and the dialog just opened is closed.
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
        } else {
            // pošljemo zahtevo
            final SMultipleParameterRequest req = new SMultipleParameterRequest();

            // dodamo parametre
            req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
            // From and To go out as dd.MM.yyyy, unlike the spaced on-screen pattern.
            req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
            req.addParameter("Sestevki", sestevki);
            req.addParameter("Racun", racun);
            // The flag is sent as the text "true" or "false".
            req.addParameter("BrezSpecifikacije", String.valueOf(brezSpecifikacije));

            biroNext.getBiro().getValrinia().getBusiness().getCurrentAccountTransactions().Load(req, new ICallbackJson() {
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
        // Any earlier content of the container is removed first, so this form is the only layout
        // in it.
        getLayoutInflater().inflate(R.layout.biro_valrinia_business_currentaccounttransactions, viewLayoutParams);

        // naslov
        setTitle(R.string.current_account_transactions);

        // nastavitev sidepanela
        setSlidingPanel();
    }

    /*********************************/
    /*** NASTAVLJANJE PRIVZETIH VREDNOSTI ***/
    private void setDates() {
        // polje od = prvi dan tekočega meseca
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1), "d. M. yyyy"));

        // polje do= jutri
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().plusDays(1), "d. M. yyyy"));
    }

    /***************************/
    /*** PRIDOBIVANJE PODATKOV ***/
    private void getData() {
        // Loading starts with the sums list, which in turn starts the account list, so the two
        // spinners fill in that order.
        getSestevkiTRR();
    }

    // 1. SESTEVKITRR
    private void getSestevkiTRR() {
        // On success this dialog is not closed here; it stays open while getTolarskiRacuni runs,
        // and that method closes it.
        PROGRESS = progressOpen(R.string.current_account_transactions, R.string.getting_sums_list);
        // najprej poskusimo iz cache
        List<SSestevkiTRR> data = CACHE.load(activity, "SSestevkiTRR", new TypeToken<List<SSestevkiTRR>>() {
        }.getType(), null);
        // A cached list skips the request; null sends the catalogue request.
        if (data == null) {

            // zahteva za seznam
            SListRequest req = new SListRequest();
            // One page of at most 100 entries is requested, and more are not fetched.
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getSestevkiTRR().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_sums_list_unsuccessful);
                        progressClose();
                    } else {
                        // pridobimo polje iz vsebine rezultata
                        List<SSestevkiTRR> data = ((SListResponse<SSestevkiTRR>) result).getData();

                        // preverimo, da seznam obstaja
                        if (data != null) {
                            // ustvarimo nabor vsebin za spinner
                            populateSpinner(viewSestevki, data);

                            // shr v cache
                            CACHE.store(activity, "SSestevkiTRR", data);
                            // kličemo metodo getTolarskiRacuni
                            getTolarskiRacuni();
                        } else {
                            // When the sums list fails, getTolarskiRacuni is never called, so the
                            // account spinner is not filled by this chain and btnShow's selection
                            // check will stop.
                            showSnackbar(viewSnackbarParams, R.string.getting_sums_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            // ustvarimo nabor vsebin za spinner
            populateSpinner(viewSestevki, data);
            // kličemo metodo getTolarskiRacuni
            getTolarskiRacuni();
        }
    }

    // 2. TOLARSKIRACUNI
    private void getTolarskiRacuni() {
        // Only the message of the dialog opened in getSestevkiTRR is changed, so this method
        // relies on being called from there after that dialog was opened.
        progressSetMessage(R.string.getting_account_list);
        List<STolarskiRacuni> data = CACHE.load(activity, "STolarskiRacuni", new TypeToken<List<STolarskiRacuni>>() {
        }.getType(), null);
        // The same cache-first rule as the sums list applies, under the STolarskiRacuni key.
        if (data == null) {

            // zahteva za seznam
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getTolarskiRacuni().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_account_list_unsuccessful);
                        // This branch and the two below each close the shared dialog, ending the
                        // chain that began in getSestevkiTRR.
                        progressClose();
                    } else {
                        // pridobimo polje iz vsebine rezultata
                        List<STolarskiRacuni> data = ((SListResponse<STolarskiRacuni>) result).getData();

                        // preverimo, da seznam obstaja
                        if (data != null) {
                            // ustvarimo nabor vsebin za spinner
                            populateSpinner(viewRacun, data);

                            // shr v cache
                            CACHE.store(activity, "STolarskiRacuni", data);
                            // The account list is cached only after a non-null load.
                            progressClose();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_account_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            populateSpinner(viewRacun, data);
            progressClose();
        }
    }
}
