/*
 * Lets the user pick a retail outlet and a date range and loads Z-account record sets for display,
 * either in one request or in one request per day, newest first. onCreate inflates the layout,
 * fills the default dates and loads the outlet list from the cache or the server. btnShow
 * validates the range and sends Load requests; each response goes to renderRecordSet with
 * first/last flags. The outlet list is cached under the same "SMaloprodaje" key, with the same "M"
 * prefix, as the sales screen, so either screen can reuse the list that the other stored.
 */
package si.valrinia.next.mobile.android.biro.pos;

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
import si.valrinia.next.mobile.common.logic.biro.catalogue.SMaloprodaje;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AZAccounts extends AForm {

    private CSpinner viewMaloprodaja;
    private TextView viewOd, viewDo;
    private CheckBox viewLoceno;

    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout; must precede the findViewById calls.
        setLayout();

        viewMaloprodaja = ((CSpinner) findViewById(R.id.ZAccounts_Spinner_0)).setColor(Color.WHITE);
        viewOd = (TextView) findViewById(R.id.ZAccounts_DatePicker_0);
        viewDo = (TextView) findViewById(R.id.ZAccounts_DatePicker_1);
        viewLoceno = (CheckBox) findViewById(R.id.ZAccounts_CheckBox_0);

        setDates();
        getData();

        setViewOnClickAnimation(new int[] {R.id.ZAccounts_Button_0});
    }

    public void dpOd(View view) {
        FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd");
    }

    public void dpDo(View view) {
        FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo");
    }

    public void btnShow(View view) {
        // Returns before any progress dialog is opened.
        if (nothingSelected(viewMaloprodaja)) return;
        PROGRESS = progressOpen(R.string.z_accounts, R.string.getting_data);

        String maloprodaja = ((SMaloprodaje) viewMaloprodaja.getSelectedItem()).getOznaka();
        // Uses the "d. M. yyyy" pattern that setDates writes.
        DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        boolean loceno = viewLoceno.isChecked();

        // An invalid range closes the progress dialog directly, because no request is sent.
        if (!GMisc.validateDates(od_, do_)) {
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
        } else if (loceno && !GMisc.isEqual(od_, do_)) { //multiple requests to server
            // Iterates from do_ down to od_, sending one request per day, with Od and Do both set
            // to that day.
            for (DateTime dt : new GMisc.DateTimeIterator(od_, do_, GGlobals.ITERATE_DECR)) {
                final DateTime finalDt = dt;
                final DateTime finalDo_ = do_;
                final DateTime finalOd_ = od_;

                SMultipleParameterRequest req = new SMultipleParameterRequest();
                req.addParameter("MPO", maloprodaja);
                req.addParameter("Od", GConv.dtToDtStr(finalDt, "dd.MM.yyyy"));
                req.addParameter("Do", GConv.dtToDtStr(finalDt, "dd.MM.yyyy"));
                biroNext.getBiro().getPos().getZAccounts().Load(req, new ICallbackJson() {
                    @Override
                    public void onComplete(Object result) {
                        if (result == null) {
                            showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                            progressClose();
                        } else {
                            SRecordSet data = (SRecordSet) result;
                            String header = GConv.dtToDtStr(finalDt, "d. M. yyyy");
                            // first marks the newest day and last the oldest; unlike in the sales
                            // screen, they are computed inside the callback.
                            final boolean first = finalDt.isEqual(finalDo_); //first = most recent date
                            final boolean last = finalDt.isEqual(finalOd_);

                            renderRecordSet(data, header, first, last);
                            // The progress dialog closes when the oldest day's response arrives;
                            // any failed day also closes it.
                            if (last) {
                                progressClose();
                            }
                        }
                    }
                });
            }
        } else { // single data request for all selected time period
            final DateTime finalDo_ = do_;
            final DateTime finalOd_ = od_;

            SMultipleParameterRequest req = new SMultipleParameterRequest();
            req.addParameter("MPO", maloprodaja);
            req.addParameter("Od", GConv.dtToDtStr(finalOd_, "dd.MM.yyyy"));
            req.addParameter("Do", GConv.dtToDtStr(finalDo_, "dd.MM.yyyy"));
            biroNext.getBiro().getPos().getZAccounts().Load(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                        progressClose();
                    } else {
                        SRecordSet data = (SRecordSet) result;
                        // The header is "from - to" when the dates differ and a single date when
                        // they are equal.
                        String s = (!finalOd_.equals(finalDo_)) ? GConv.dtToDtStr(finalOd_, "d. M. yyyy") + " - " + GConv.dtToDtStr(finalDo_, "d. M. yyyy") : GConv.dtToDtStr(finalOd_, "d. M. yyyy");

                        // Both flags are true because this one response forms the complete
                        // sequence.
                        renderRecordSet(data, s, true, true);
                        progressClose();
                    }
                }
            });
        }
    }

    private void setLayout() {
        // Clears the container before inflating, so views are not added on top of existing ones.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_pos_zaccounts, viewLayoutParams);
        setTitle(R.string.z_accounts);
        setSlidingPanel();
    }

    private void setDates() {
        // The default range is six days ago to yesterday, which is six whole days ending before
        // today.
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().minusDays(6), "d. M. yyyy"));
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().minusDays(1), "d. M. yyyy"));
    }

    private void getData() {
        getMaloprodaje();
    }

    /**
     * Opens the progress dialog. Because nothing follows in a chain, every branch below, success
     * or failure, closes it.
     */
    private void getMaloprodaje() {
        PROGRESS = progressOpen(R.string.z_accounts, R.string.getting_retail_list);

        // The TypeToken keeps the List element type for deserialisation; null means nothing is
        // cached.
        List<SMaloprodaje> data = CACHE.load(activity, "SMaloprodaje", new TypeToken<List<SMaloprodaje>>(){}.getType(), null);
        if (data == null) {
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getMaloprodaje().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_retail_list_unsuccessful);
                        progressClose();
                    } else {
                        List<SMaloprodaje> data = ((SListResponse) result).getData();

                        if (data != null) {
                            for (SMaloprodaje item : data) {
                                // The "M" prefix is added once, before caching, and btnShow sends
                                // this prefixed code as "MPO".
                                item.setOznaka("M" + item.getOznaka());
                            }

                            // Runs before caching, so the cached list already contains what
                            // addAllElement adds.
                            addAllElement(SMaloprodaje.class, data, "Opis");
                            populateSpinner(viewMaloprodaja, data);
                            CACHE.store(activity, "SMaloprodaje", data);

                            progressClose();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_retail_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            populateSpinner(viewMaloprodaja, data);
            progressClose();
        }
    }
}
