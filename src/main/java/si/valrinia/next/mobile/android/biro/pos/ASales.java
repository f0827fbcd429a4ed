/*
 * Lets the user choose a retail outlet, an article group, an article type, a date range, a time
 * range and a "separate" checkbox, then loads sales data and renders it as record sets. onCreate
 * inflates the layout, fills the date and time fields, and starts a chain of lookups.
 * getMaloprodaje feeds getVrsteArtiklovSkupine, which feeds getVrsteArtiklov, and all three share
 * the progress dialog that the first one opens. btnShow sends either one Load request for the
 * whole range or one request per day, newest day first. Each response goes to renderRecordSet with
 * first/last flags, so the rendered output can be split into one section per day.
 */
package si.valrinia.next.mobile.android.biro.pos;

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
import si.valrinia.next.mobile.android.common.view.FTimePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SMaloprodaje;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class ASales extends AForm {

    /**
     * The three spinners are filled asynchronously by the lookup chain; btnShow casts their
     * selected items to SMaloprodaje, SVrsteArtiklovSkupine and SVrsteArtiklov respectively.
     */
    private CSpinner viewMaloprodaja, viewSkupina, viewVrsta;
    private TextView viewOdDatum, viewDoDatum, viewOdUra, viewDoUra;
    private CheckBox viewLoceno;

    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, because it inflates the layout that holds
        // these views.
        setLayout();

        // setColor returns the spinner itself, which is why its result can be cast and stored
        // directly.
        viewMaloprodaja = ((CSpinner) findViewById(R.id.Sales_Spinner_0)).setColor(Color.WHITE);
        viewSkupina = ((CSpinner) findViewById(R.id.Sales_Spinner_1)).setColor(Color.GRAY);
        viewVrsta = ((CSpinner) findViewById(R.id.Sales_Spinner_2)).setColor(Color.WHITE);
        viewOdDatum = (TextView) findViewById(R.id.Sales_DatePicker_0);
        viewDoDatum = (TextView) findViewById(R.id.Sales_DatePicker_1);
        viewOdUra = (TextView) findViewById(R.id.Sales_TimePicker_0);
        viewDoUra = (TextView) findViewById(R.id.Sales_TimePicker_1);
        viewLoceno = (CheckBox) findViewById(R.id.Sales_CheckBox_0);

        // The text fields are filled before any lookup starts, so btnShow always has parseable
        // dates and times to read.
        setDates();
        setTimes();
        getData();
        // Registered after getData has started; the listener's init flag makes it ignore the first
        // selection event, because the lookup chain already loads the type list once.
        setCallbacks();

        setViewOnClickAnimation(new int[] {R.id.Sales_Button_0});
    }

    /**
     * Shows a date picker fragment bound to viewOdDatum; the tag names the fragment in the
     * fragment manager.
     */
    public void dpOd(View view) {
        FDatePicker.newInstance(viewOdDatum).show(getFragmentManager(), "dpOd");
    }

    public void dpDo(View view) {
        FDatePicker.newInstance(viewDoDatum).show(getFragmentManager(), "dpDo");
    }

    public void tpOd(View view) {
        FTimePicker.newInstance(viewOdUra).show(getFragmentManager(), "tpOd");
    }

    public void tpDo(View view) {
        FTimePicker.newInstance(viewDoUra).show(getFragmentManager(), "tpDo");
    }

    public void btnShow(View view) {
        // Returns before the progress dialog opens, so an early exit leaves no dialog to close.
        if (nothingSelected(viewMaloprodaja, viewSkupina, viewVrsta)) return;
        PROGRESS = progressOpen(R.string.sales, R.string.getting_data);

        String maloprodaja = ((SMaloprodaje) viewMaloprodaja.getSelectedItem()).getOznaka();
        String skupina = ((SVrsteArtiklovSkupine) viewSkupina.getSelectedItem()).getIme();
        String vrsta = ((SVrsteArtiklov) viewVrsta.getSelectedItem()).getIme();
        // Parses with the same "d. M. yyyy" pattern that setDates writes, so untouched fields
        // round-trip unchanged.
        DateTime odDatum = GConv.dtStrToDt(viewOdDatum.getText().toString(), "d. M. yyyy");
        DateTime doDatum = GConv.dtStrToDt(viewDoDatum.getText().toString(), "d. M. yyyy");
        // Re-formats the time text to "HH:mm" in both directions, which normalises the value that
        // is sent in the request.
        String odUra = GConv.dtStrToDtStr(viewOdUra.getText().toString(), "HH:mm", "HH:mm");
        String doUra = GConv.dtStrToDtStr(viewDoUra.getText().toString(), "HH:mm", "HH:mm");
        boolean loceno = viewLoceno.isChecked();

        // A selected entry with no name is sent as an empty string instead of null.
        if (skupina == null) {
            skupina = "";
        }

        if (vrsta == null) {
            vrsta = "";
        }

        // Any path that ends without a request must close the progress dialog itself, as is done
        // here.
        if (!GMisc.validateDates(odDatum, doDatum)) {
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
        } else if (loceno && !GMisc.isEqual(odDatum, doDatum)) { //multiple requests to server
            // Walks from doDatum down to odDatum. For days d1 < d2 < d3, it sends d3 with only
            // DoUra set, d2 with no times, and d1 with only OdUra set. The chosen start time
            // therefore applies to the first day and the end time to the last day, while middle
            // days are covered whole.
            for (DateTime dt : new GMisc.DateTimeIterator(odDatum, doDatum, GGlobals.ITERATE_DECR)) {
                // Final copies that the anonymous callback captures; first and last are computed
                // once here, per iteration.
                final DateTime finalOdDatum = odDatum;
                final DateTime finalDoDatum = doDatum;
                final DateTime finalDt = dt;
                final boolean first = finalDt.isEqual(finalDoDatum); //first = most recent date
                final boolean last = finalDt.isEqual(finalOdDatum);

                SMultipleParameterRequest req = new SMultipleParameterRequest();
                req.addParameter("MPO", maloprodaja);
                req.addParameter("Skupina", skupina);
                req.addParameter("Vrsta", vrsta);
                // OdDatum and DoDatum are the same day, so each request covers exactly one day.
                req.addParameter("OdDatum", GConv.dtToDtStr(finalDt, "dd.MM.yyyy"));
                req.addParameter("DoDatum", GConv.dtToDtStr(finalDt, "dd.MM.yyyy"));
                if (first) {
                    req.addParameter("OdUra", "");
                    req.addParameter("DoUra", doUra);
                } else if (last) {
                    req.addParameter("OdUra", odUra);
                    req.addParameter("DoUra", "");
                } else {
                    req.addParameter("OdUra", "");
                    req.addParameter("DoUra", "");
                }

                // Each day gets its own asynchronous callback. A failed day shows a snackbar and
                // closes the progress dialog, while the other days may still render.
                biroNext.getBiro().getPos().getSales().Load(req, new ICallbackJson() {
                    @Override
                    public void onComplete(Object result) {
                        if (result == null) {
                            showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                            progressClose();
                        } else {
                            SRecordSet data = (SRecordSet) result;
                            String header = GConv.dtToDtStr(finalDt, "d. M. yyyy");

                            // The first/last flags tell renderRecordSet where the per-day sequence
                            // begins and ends; the header is the day in display format.
                            renderRecordSet(data, header, first, last);
                            // The progress dialog closes only when the response for the earliest
                            // day (odDatum) arrives.
                            if (last) {
                                progressClose();
                            }
                        }
                    }
                });
            }
        } else { // single data request for all selected time period
            final DateTime finalDoDatum = doDatum;
            final DateTime finalOdDatum = odDatum;

            SMultipleParameterRequest req = new SMultipleParameterRequest();
            req.addParameter("MPO", maloprodaja);
            req.addParameter("Skupina", skupina);
            req.addParameter("Vrsta", vrsta);
            req.addParameter("OdDatum", GConv.dtToDtStr(finalOdDatum, "dd.MM.yyyy"));
            req.addParameter("DoDatum", GConv.dtToDtStr(finalDoDatum, "dd.MM.yyyy"));
            req.addParameter("OdUra", odUra);
            req.addParameter("DoUra", doUra);
            biroNext.getBiro().getPos().getSales().Load(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                        progressClose();
                    } else {
                        SRecordSet data = (SRecordSet) result;
                        // The header shows "from - to" when the dates differ and a single date
                        // when they are equal.
                        String s = (!finalOdDatum.equals(finalDoDatum)) ? GConv.dtToDtStr(finalOdDatum, "d. M. yyyy") + " - " + GConv.dtToDtStr(finalDoDatum, "d. M. yyyy") : GConv.dtToDtStr(finalOdDatum, "d. M. yyyy");

                        // Passing both flags as true marks this single response as a complete
                        // sequence by itself.
                        renderRecordSet(data, s, true, true);
                        progressClose();
                    }
                }
            });
        }
    }

    private void setLayout() {
        // Clears the container before inflating, so the form's contents are not added on top of
        // existing views.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_pos_sales, viewLayoutParams);
        setTitle(R.string.sales);
        setSlidingPanel();
    }

    private void setDates() {
        // Both dates default to today at midnight, giving a one-day range.
        viewOdDatum.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
        viewDoDatum.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
    }

    private void setTimes() {
        // The default time window runs from 00:00 to the current time.
        viewOdUra.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "HH:mm"));
        viewDoUra.setText(GConv.dtToDtStr(DateTime.now(), "HH:mm"));
    }

    private void getData() {
        getMaloprodaje();
    }

    /**
     * Opens the progress dialog for the whole lookup chain. Every failure branch below closes it
     * and stops the chain, so the later spinners stay unfilled.
     */
    private void getMaloprodaje() {
        PROGRESS = progressOpen(R.string.sales, R.string.getting_retail_list);

        // The TypeToken keeps the generic List element type for deserialisation; a null result
        // means a cache miss and triggers a server fetch.
        List<SMaloprodaje> data = CACHE.load(activity, "SMaloprodaje", new TypeToken<List<SMaloprodaje>>(){}.getType(), null);
        if (data == null) {
            SListRequest req = new SListRequest();
            // Asks for up to 100 outlets in one page.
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
                                // Prefixes each code with "M" before caching. Cache hits therefore
                                // already carry the prefix and are not prefixed again, and the
                                // prefixed code is what btnShow sends as "MPO".
                                item.setOznaka("M" + item.getOznaka());
                            }

                            // Runs before store, so the cached list already includes whatever
                            // addAllElement adds, and cache hits can go straight to
                            // populateSpinner.
                            addAllElement(SMaloprodaje.class, data, "Opis");
                            populateSpinner(viewMaloprodaja, data);
                            CACHE.store(activity, "SMaloprodaje", data);

                            // The next lookup starts only after this spinner is filled, which
                            // keeps the three loads in sequence.
                            getVrsteArtiklovSkupine();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_retail_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            populateSpinner(viewMaloprodaja, data);
            getVrsteArtiklovSkupine();
        }
    }

    private void getVrsteArtiklovSkupine() {
        // Reuses the progress dialog opened by getMaloprodaje and only changes its message.
        progressSetMessage(R.string.getting_group_list);

        List<SVrsteArtiklovSkupine> data = CACHE.load(activity, "SVrsteArtiklovSkupine", new TypeToken<List<SVrsteArtiklovSkupine>>(){}.getType(), null);
        if (data == null) {
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getVrsteArtiklovSkupine().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                        progressClose();
                    } else {
                        List<SVrsteArtiklovSkupine> data = ((SListResponse) result).getData();

                        if (data != null) {
                            // "Display" is the field name handed to addAllElement for this type,
                            // as "Opis" is for outlets.
                            addAllElement(SVrsteArtiklovSkupine.class, data, "Display");
                            populateSpinner(viewSkupina, data);
                            CACHE.store(activity, "SVrsteArtiklovSkupine", data);

                            getVrsteArtiklov();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            populateSpinner(viewSkupina, data);
            getVrsteArtiklov();
        }
    }

    /**
     * Not cached, because the result depends on the currently selected group. Called at the end of
     * the lookup chain and again from the group spinner's listener.
     */
    private void getVrsteArtiklov() {
        progressSetMessage(R.string.getting_type_list);

        // Reads the group spinner's current selection, so that spinner must already be populated
        // when this runs.
        String skupina = ((SVrsteArtiklovSkupine) viewSkupina.getSelectedItem()).getIme();
        skupina = skupina == null ? "" : skupina;

        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        // With an empty group no filter is added, and the server is asked for types without a
        // group filter.
        if (!skupina.isEmpty()) {
            req.addParameter("Skupina", skupina);
        }
        biroNext.getBiro().getCatalogue().getVrsteArtiklov().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                    progressClose();
                } else {
                    List<SVrsteArtiklov> data = ((SListResponse) result).getData();

                    if (data != null) {
                        addAllElement(SVrsteArtiklov.class, data, "Display");
                        populateSpinner(viewVrsta, data);

                        // The success path also ends the progress dialog, because this is the last
                        // step of the chain.
                        progressClose();
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    private void setCallbacks() {
        viewSkupina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection event only sets the init flag. Later selections open a fresh
                // progress dialog, because getVrsteArtiklov expects one to exist and closes it
                // when done.
                if (viewSkupina.getInit()) {
                    PROGRESS = progressOpen(R.string.sales, R.string.getting_type_list);
                    getVrsteArtiklov();
                } else {
                    viewSkupina.setInit(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
