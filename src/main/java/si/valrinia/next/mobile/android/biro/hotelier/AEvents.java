/*
 * Requests the event list for a date range and renders the record set the server returns. onCreate
 * inflates the layout and fills both date fields with defaults. Unlike the other forms it loads no
 * catalogue list, so no request is made until btnShow. btnShow opens the shared progress dialog,
 * parses and checks the two dates, sends them as named parameters, and closes the dialog on
 * whichever path ends the request.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AEvents extends AForm {

    /***********************************************************************************
     *                       +-----------------------+                                 *
     *                       |         ATTRIBUTES    |                                 *
     *                       |          VIEWS        |                                 *
     *                       +-----------------------+                                 *
     **********************************************************************************/

    private TextView            viewOd;
    private TextView            viewDo;


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |       LIFECYCLES      |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, since the date field IDs live in the layout
        // inflated here.
        setLayout();

        viewOd              = findViewById(R.id.Events_DatePicker_0);
        viewDo              = findViewById(R.id.Events_DatePicker_1);

        // Set up aesthetics and data
        setDates();
        // The array names just the Show button, so it is the only view given the click animation.
        setViewOnClickAnimation(new int[]{R.id.Events_Button_0});
    }


    /***********************************************************************************
     *                     +-----------------------+                                   *
     *                     |         METHODS       |                                   *
     *                     |       EVENT-BASED     |                                   *
     *                     +-----------------------+                                   *
     **********************************************************************************/

    public void dpOd(View v) {
        // The picker is handed the TextView whose text btnShow parses; the tag names the dialog
        // fragment in the FragmentManager.
        final FDatePicker dpOd = FDatePicker.newInstance(viewOd);
        dpOd.show(getFragmentManager(), "dpOd");
    }


    public void dpDo(View v) {
        final FDatePicker dpDo = FDatePicker.newInstance(viewDo);
        dpDo.show(getFragmentManager(), "dpDo");
    }


    /**
     * With no selection to check, the dialog opens at once, so the date validation failure below
     * has to close it itself before returning.
     */
    public void btnShow(View v) {

        // Show progress dialog
        PROGRESS = progressOpen(R.string.events, R.string.getting_data);

        // Get parameters
        DateTime od_                = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        DateTime do_                = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");

        // Perform validations...
        if(!GMisc.validateDates(od_, do_)) {
            showSnackbar(viewSnackbarParams, R.string.date_validation);
            progressClose();
            return ;
        }

        // Make request
        SMultipleParameterRequest req           = new SMultipleParameterRequest();
        // Dates are sent as "dd.MM.yyyy" though shown as "d. M. yyyy": a shown "5. 3." goes out as
        // "05.03.".
        req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
        req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));

        // The answer arrives in onComplete, where null means the request failed and anything else
        // is cast to SRecordSet; both branches close the dialog.
        biroNext.getBiro().getHotelier().getEvents().Load(req, new ICallbackJson() {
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
        // Emptying the shared container first makes this layout replace its previous content
        // instead of adding to it.
        viewLayoutParams.removeAllViews();

        LayoutInflater inflater         = getLayoutInflater();
        inflater.inflate(R.layout.biro_hotelier_events, viewLayoutParams);
        setTitle(R.string.events);
        setSlidingPanel();
    }


    // Set datepicker dates...
    private void setDates() {
        // Sets a window from eight days back to one month ahead, both at midnight: on the 20th, Od
        // is the 12th and Do the 20th of next month. Joda clamps plusMonths, so the 31st plus one
        // month in a 30-day month gives the 30th.
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().minusDays(8), "d. M. yyyy"));
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().plusMonths(1), "d. M. yyyy"));
    }


}
