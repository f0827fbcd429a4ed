/*
 * Asks the server for energy consumption over a date range and one consumption type, then renders
 * the record set it returns. onCreate inflates the layout, fills both date fields with defaults
 * and loads the consumption types into the spinner, from the local cache when a list is stored
 * there and otherwise from the catalogue service. A list fetched from the service is written back
 * to the cache. btnShow reads the two dates and the selected type, checks the range and sends them
 * as named parameters, and the asynchronous callback renders the answer. The type load and the
 * request share the inherited PROGRESS dialog, and every completion branch closes it.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrstaPorabe;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AEnergyConsumption extends AForm {

    /***********************************************************************************
     *                       +-----------------------+                                 *
     *                       |         ATTRIBUTES    |                                 *
     *                       |          VIEWS        |                                 *
     *                       +-----------------------+                                 *
     **********************************************************************************/

    private Activity            activity                    = this;
    /**
     * Both date fields hold text in "d. M. yyyy" form: setDates writes it, the picker dialogs are
     * handed these views, and btnShow parses the text back with the same pattern, so all three
     * must agree.
     */
    private TextView            viewOd;
    private TextView            viewDo;
    /**
     * Filled with SVrstaPorabe items by getVrstaPorabe; btnShow casts the selected item to that
     * type, so the spinner must hold nothing else.
     */
    private CSpinner            viewVrstaPorabe;


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |       LIFECYCLES      |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, because those IDs belong to the layout it
        // inflates; looked up earlier they would come back null.
        setLayout();

        viewOd              = findViewById(R.id.EnergyConsumption_DatePicker_0);
        viewDo              = findViewById(R.id.EnergyConsumption_DatePicker_1);
        // setColor's result is typed CSpinner, so the tinted spinner is stored in one step.
        viewVrstaPorabe     = ((CSpinner)findViewById(R.id.EnergyConsumption_Spinner_0)).setColor(Color.WHITE);

        // Set up aesthetics and data
        setDates();
        // The type list may arrive asynchronously, so the spinner can still be empty when onCreate
        // returns.
        getData();
        setViewOnClickAnimation(new int[]{R.id.EnergyConsumption_Button_0});
    }


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |       EVENT-BASED     |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/

    public void dpOd(View v) {
        // The picker is handed the same TextView that btnShow later parses; the tag names the
        // dialog fragment in the FragmentManager.
        final FDatePicker dpOd = FDatePicker.newInstance(viewOd);
        dpOd.show(getFragmentManager(), "dpOd");
    }


    public void dpDo(View v) {
        final FDatePicker dpDo = FDatePicker.newInstance(viewDo);
        dpDo.show(getFragmentManager(), "dpDo");
    }


    /**
     * Without a consumption type nothing is sent. Otherwise the progress dialog opens first, so every
     * exit below, including the validation return, must call progressClose.
     */
    public void btnShow(View v) {

        // This check runs before the progress dialog opens, so returning here leaves nothing to
        // close.
        if (nothingSelected(viewVrstaPorabe)) return;
        // Show progress dialog
        PROGRESS = progressOpen(R.string.energy_consumption, R.string.getting_data);

        // Get parameters
        DateTime od_                = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        DateTime do_                = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        // The type is sent by its getTip string, not as the whole item.
        String vrstaPorabe          = ((SVrstaPorabe)viewVrstaPorabe.getSelectedItem()).getTip();

        // Perform validations...
        if(!GMisc.validateDates(od_, do_)) {
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
            return ;
        }

        // Make request
        SMultipleParameterRequest req           = new SMultipleParameterRequest();
        // Dates go out as "dd.MM.yyyy" while the fields show "d. M. yyyy": the 5th day of the 3rd
        // month appears as "5. 3." on screen and is sent as "05.03.".
        req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
        req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
        req.addParameter("VrstaPorabe", vrstaPorabe);

        // Load returns at once and the outcome arrives in onComplete, where null marks a failed
        // request and anything else is treated as an SRecordSet.
        biroNext.getBiro().getHotelier().getEnergyConsumption().Load(req, new ICallbackJson() {
            @Override
            public void onComplete(Object o) {
                if(o == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                } else {
                    SRecordSet data                 = (SRecordSet)o;
                    // Hands the record set to the inherited renderer with null and two true flags,
                    // the same call the events and capacities screens make.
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
        // Clears the shared container first, so this screen's layout replaces whatever it held
        // instead of stacking under it.
        viewLayoutParams.removeAllViews();

        LayoutInflater inflater         = getLayoutInflater();
        inflater.inflate(R.layout.biro_hotelier_energyconsumption, viewLayoutParams);
        setTitle(R.string.energy_consumption);
        setSlidingPanel();
    }


    // Set datepicker dates...
    private void setDates() {
        // Defaults to the month so far, both at midnight: on the 14th of a month Od shows the 1st
        // of that month and Do the 14th.
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1), "d. M. yyyy"));
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
    }


    // Get data...
    private void getData() {
        getVrstaPorabe();
    }


    // Get list of consumption types (from cache if available)...
    private void getVrstaPorabe() {
        // Every branch below closes this dialog, including the cache hit, which never waits on the
        // network.
        PROGRESS = progressOpen(R.string.energy_consumption, R.string.getting_consumption_type_list);
        // Generic types are erased at runtime, so the TypeToken carries the full
        // List<SVrstaPorabe> type the cache needs to rebuild the stored list.
        Type listType = new TypeToken<List<SVrstaPorabe>>(){}.getType();
        List<SVrstaPorabe> data = CACHE.load(activity, "SVrstaPorabe", listType, null);
        // A null load means nothing is cached under this key. A single page of up to 100 types is
        // then requested, and no further pages are fetched.
        if(data == null) {
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);
            biroNext.getBiro().getCatalogue().getVrstaPorabe().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object o) {
                    if(o == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_consumption_type_list_unsuccessful);
                        progressClose();
                    } else {
                        List<SVrstaPorabe> data          = ((SListResponse)o).getData();
                        if(data != null) {
                            populateSpinner(viewVrstaPorabe, data);
                            // Stored under the same key read above, so later openings of this
                            // screen skip the request. activity is passed because inside the
                            // callback this would be the ICallbackJson object.
                            CACHE.store(activity, "SVrstaPorabe", data);
                            progressClose();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_consumption_type_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            // Cache hit: the spinner is filled without a request, and the list is not stored
            // again.
            populateSpinner(viewVrstaPorabe, data);
            progressClose();
        }
    }


}
