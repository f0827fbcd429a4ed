/*
 * Shows the open orders of one retail outlet picked from a spinner. onCreate inflates the layout,
 * finds the spinner and fills it with the outlet list, which comes from the local cache under the
 * key SMaloprodaje or, when nothing is cached, from the server, after which it is cached. btnShow
 * sends the chosen outlet's code as the MPO parameter and renders the returned record set. Each
 * request opens a progress dialog that its success and failure branches close.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SMaloprodaje;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AOpenOrders extends AForm {

    /**
     * Kept because inside the anonymous callbacks this refers to the callback, while CACHE.store
     * needs the activity.
     */
    private Activity activity = this;

    private CSpinner viewMaloprodaja;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before findViewById, since the spinner lives in the layout this inflates.
        setLayout();

        viewMaloprodaja = ((CSpinner) findViewById(R.id.OpenOrders_Spinner_0)).setColor(Color.WHITE);

        getData();

        setViewOnClickAnimation(new int[]{R.id.OpenOrders_Button_0});
    }

    public void btnShow(View view) {

        // Returns before any progress dialog opens when no outlet is chosen.
        if (nothingSelected(viewMaloprodaja)) return;
        PROGRESS = progressOpen(R.string.open_orders, R.string.getting_data);

        // The spinner holds the SMaloprodaje objects given to populateSpinner; the request needs
        // only their code.
        String maloprodaja = ((SMaloprodaje) viewMaloprodaja.getSelectedItem()).getOznaka();

        SMultipleParameterRequest req = new SMultipleParameterRequest();
        req.addParameter("MPO", maloprodaja);

        biroNext.getBiro().getPos().getOpenOrders().Load(req,  new ICallbackJson() {
            @Override
            public void onComplete(Object result) {

                // A null result counts as a failed load: the user gets a snackbar and nothing is
                // rendered.
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                } else {
                    SRecordSet data = (SRecordSet) result;
                    renderRecordSet(data, null, true, true);
                    progressClose();
                }

            }
        });

    }

    private void setLayout() {
        // Clears the base form's content area so that only this screen's layout is shown in it.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_pos_openorders, viewLayoutParams);
        setTitle(R.string.open_orders);

        setSlidingPanel();
    }

    private void getData() {
        getMaloprodaje();
    }

    private void getMaloprodaje() {

        PROGRESS = progressOpen(R.string.open_orders, R.string.getting_retail_list);

        // The code treats null as a cache miss; on a hit the network is skipped entirely.
        List<SMaloprodaje> data = CACHE.load(activity, "SMaloprodaje", new TypeToken<List<SMaloprodaje>>(){}.getType(), null);

        if (data == null) {

            SListRequest req = new SListRequest();
            // Asks for up to 100 outlets in a single page; only that page is loaded and cached.
            req.setItemsPerPage(100);

            biroNext.getBiro().getCatalogue().getMaloprodaje().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_retail_list_unsuccessful);
                        progressClose();
                    } else {
                        List<SMaloprodaje> data = ((SListResponse) result).getData();
                        // A response with null data is handled like a failed call and is not
                        // cached.
                        if (data != null) {

                            populateSpinner(viewMaloprodaja, data);

                            // Stored only after the spinner is filled, so a later getMaloprodaje
                            // call fills it from the cache without a request.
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
