/*
 * Requests hotel capacity data for a date range, a facility group, a facility and a free-only
 * flag, then renders the returned record set. Loading is chained: the group list comes from the
 * cache or the catalogue service, then the facilities of the selected group are fetched, and the
 * progress dialog opened by the first step stays up until the second ends. A listener on the group
 * spinner refetches facilities when the user picks another group, ignoring the first selection
 * event. btnShow gathers the inputs, checks the date range and sends everything as named
 * parameters.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeGrupObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeObjektov;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AHotelCapacitiesOverview extends AForm {

    /***********************************************************************************
     *                       +-----------------------+                                 *
     *                       |         ATTRIBUTES    |                                 *
     *                       |          VIEWS        |                                 *
     *                       +-----------------------+                                 *
     **********************************************************************************/

    private Activity            activity                    = this;
    /**
     * The date fields hold "d. M. yyyy" text, which setDates writes, the pickers receive and
     * btnShow parses back.
     */
    private TextView            viewOd;
    private TextView            viewDo;
    /**
     * Holds StblGrupeGrupObjektov items. The selected item's getOznaka both filters the facility
     * list and becomes the Grupa request parameter.
     */
    private CSpinner            viewGrupa;
    /**
     * Holds StblGrupeObjektov items for the group chosen in viewGrupa and is refilled whenever
     * that choice changes.
     */
    private CSpinner            viewObjekt;
    private CheckBox            viewSamoProsto;


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |       LIFECYCLES      |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the lookups below, since every view ID they use belongs to the inflated
        // layout.
        setLayout();

        viewOd              = findViewById(R.id.HotelCapacitiesOverview_DatePicker_0);
        viewDo              = findViewById(R.id.HotelCapacitiesOverview_DatePicker_1);
        viewGrupa           = ((CSpinner)findViewById(R.id.HotelCapacitiesOverview_Spinner_0)).setColor(Color.WHITE);
        viewObjekt          = ((CSpinner)findViewById(R.id.HotelCapacitiesOverview_Spinner_1)).setColor(Color.GRAY);
        viewSamoProsto      = findViewById(R.id.HotelCapacitiesOverview_CheckBox_0);

        // Set up aesthetics and data
        setDates();
        // getTblGrupeGrupObjektov already fetches the facilities for the first group. The listener
        // attached next uses getInit to ignore the first selection event, so that initial choice
        // does not set off a second fetch.
        getData();
        setCallbacks();
        setViewOnClickAnimation(new int[]{R.id.HotelCapacitiesOverview_Button_0});
    }


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |       EVENT-BASED     |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/

    public void dpOd(View v) {
        // The picker is handed the same TextView that btnShow later parses; the tag names the
        // dialog fragment.
        final FDatePicker dpOd = FDatePicker.newInstance(viewOd);
        dpOd.show(getFragmentManager(), "dpOd");
    }


    public void dpDo(View v) {
        final FDatePicker dpDo = FDatePicker.newInstance(viewDo);
        dpDo.show(getFragmentManager(), "dpDo");
    }


    public void btnShow(View v) {

        // Both spinners are checked. If nothingSelected returns true the method ends before any
        // dialog opens, so nothing needs closing.
        if (nothingSelected(viewGrupa, viewObjekt)) return;
        // Show progress dialog
        PROGRESS = progressOpen(R.string.hotel_capacities_overview, R.string.getting_data);

        // Get parameters
        DateTime od_                = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        DateTime do_                = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        String grupa                = ((StblGrupeGrupObjektov)viewGrupa.getSelectedItem()).getOznaka();
        // The facility is sent by its getSifraGrupe value, while the group is sent by getOznaka.
        String objekt               = ((StblGrupeObjektov)viewObjekt.getSelectedItem()).getSifraGrupe();
        boolean samoProsto          = viewSamoProsto.isChecked();

        // Make request
        SMultipleParameterRequest req           = new SMultipleParameterRequest();
        // Sent as "dd.MM.yyyy", not in the "d. M. yyyy" display form: a shown "5. 3." goes out as
        // "05.03.".
        req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
        req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
        req.addParameter("Grupa", grupa);
        req.addParameter("Objekt", objekt);
        // String.valueOf turns the checkbox state into the text "true" or "false".
        req.addParameter("SamoProsto", String.valueOf(samoProsto));

        // Perform validations...
        if(!GMisc.validateDates(od_, do_)) {
            // Reached when validateDates rejects the range. The request built above is dropped,
            // and the dialog opened earlier is closed here because no callback will close it.
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
            return ;
        }

        // Load returns at once. onComplete treats null as failure and anything else as an
        // SRecordSet, and both branches close the dialog.
        biroNext.getBiro().getHotelier().getHotelCapacitiesOverview().Load(req, new ICallbackJson() {
            @Override
            public void onComplete(Object o) {
                if(o == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                } else {
                    SRecordSet data                 = (SRecordSet)o;
                    renderRecordSet(data, null, true, true);
                    progressClose();
                }
            }
        });
    }


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |          OTHER        |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/


    // Set the layout...
    private void setLayout() {
        // Clears the shared container so this layout replaces its previous content.
        viewLayoutParams.removeAllViews();

        LayoutInflater inflater         = getLayoutInflater();
        inflater.inflate(R.layout.biro_hotelier_hotelcapacitiesoverview, viewLayoutParams);
        setTitle(R.string.hotel_capacities_overview);
        setSlidingPanel();
    }


    // Set datepicker dates...
    private void setDates() {
        // Defaults to a one-day span, from today's midnight to tomorrow's midnight.
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().plusDays(1), "d. M. yyyy"));
    }


    // Get data...
    private void getData() {
        getTblGrupeGrupObjektov();
    }


    // Get list of facility groups (from cache if available), then the facilities...
    private void getTblGrupeGrupObjektov() {
        // Opens the dialog the whole chain shares. getTblGrupeObjektov only changes its message,
        // and it is closed either by a group-list failure here or when the facility request
        // finishes.
        PROGRESS = progressOpen(R.string.hotel_capacities_overview, R.string.getting_facility_group_list);
        // The TypeToken keeps the full List<StblGrupeGrupObjektov> type that erasure would lose,
        // so the cache can rebuild the stored list.
        Type listType = new TypeToken<List<StblGrupeGrupObjektov>>(){}.getType();
        List<StblGrupeGrupObjektov> data = CACHE.load(activity, "StblGrupeGrupObjektov", listType, null);
        if(data == null) {
            SListRequest req = new SListRequest();
            // One page of up to 100 groups is requested, and no further pages are fetched.
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getTblGrupeGrupObjektov().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object o) {
                    if(o == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_facility_group_list_unsuccessful);
                        progressClose();
                    } else {
                        List<StblGrupeGrupObjektov> data          = ((SListResponse)o).getData();
                        if(data != null) {
                            // addAllElement runs on the list before it is both shown and stored,
                            // so the list handed to the cache is the one it already processed, and
                            // the cache-hit branch does not call it again.
                            addAllElement(StblGrupeGrupObjektov.class, data, "Naziv");
                            populateSpinner(viewGrupa, data);
                            CACHE.store(activity, "StblGrupeGrupObjektov", data);
                            // No progressClose here: the dialog stays open for the facility
                            // request, and that request's callback closes it.
                            getTblGrupeObjektov();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_facility_group_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            // Cache hit: the spinner is filled without a request, and the chain still goes on to
            // the facilities, which this screen never caches.
            populateSpinner(viewGrupa, data);
            getTblGrupeObjektov();
        }
    }


    // Get list of facilities for the selected group...
    private void getTblGrupeObjektov() {
        // Only changes the message, so a dialog must already be open. Both callers open one before
        // calling.
        progressSetMessage(R.string.getting_facility_list);
        // Precondition: viewGrupa must already hold a selected StblGrupeGrupObjektov, because its
        // getOznaka value filters this request.
        String grupa = ((StblGrupeGrupObjektov)viewGrupa.getSelectedItem()).getOznaka();

        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        // Limits the facility list to the selected group, at most 100 entries in one page.
        req.addParameter("Grupa", grupa);
        biroNext.getBiro().getCatalogue().getTblGrupeObjektov().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object o) {
                if(o == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_facility_list_unsuccessful);
                    progressClose();
                } else {
                    List<StblGrupeObjektov> data          = ((SListResponse)o).getData();
                    if(data != null) {
                        // Facilities get the same addAllElement step as groups but, unlike groups,
                        // are not written to the cache.
                        addAllElement(StblGrupeObjektov.class, data, "Naziv");
                        populateSpinner(viewObjekt, data);
                        progressClose();
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.getting_facility_list_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }


    // Listener for spinner "Grupa"...
    private void setCallbacks() {
        viewGrupa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // getInit is false on the first event, which only sets the flag. Each later
                // selection opens a fresh dialog, because getTblGrupeObjektov just changes a
                // dialog's message and relies on its caller to have opened one.
                if(viewGrupa.getInit()) {
                    // Show progress dialog
                    PROGRESS = progressOpen(R.string.hotel_capacities_overview, R.string.getting_facility_list);
                    getTblGrupeObjektov();
                } else {
                    viewGrupa.setInit(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Nothing to do
            }
        });
    }

}
