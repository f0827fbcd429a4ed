/*
 * Shows a price list for an article group and article type that the user picks from two dependent
 * spinners. onCreate starts a chain of asynchronous loads: the group list comes from CACHE or the
 * catalogue service, and only once the group spinner is filled is the type list requested for the
 * group currently selected. The progress dialog opened at the start of the chain is closed by
 * whichever callback ends it, on success or failure. Later group changes reload the type list, and
 * btnShow sends both names to the stock service and renders the record set it returns.
 */
package si.valrinia.next.mobile.android.biro.valrinia.stock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class APriceList extends AForm {

    /**
     * Kept as a field because inside the anonymous callbacks `this` is the callback, while CACHE
     * needs the Activity.
     */
    private Activity activity = this;

    private CSpinner viewSkupina;
    private CSpinner viewVrsta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout();

        // setColor returns the spinner itself, so the cast result can be assigned directly.
        viewSkupina = ((CSpinner)findViewById(R.id.PriceList_Spinner_0)).setColor(Color.WHITE);
        viewVrsta = ((CSpinner)findViewById(R.id.PriceList_Spinner_1)).setColor(Color.GRAY);

        // Only starts the asynchronous chain; the listener registered next may already see
        // selection events from populated spinners.
        getData();

        setCallbacks();
        setViewOnClickAnimation(new int[]{ R.id.PriceList_Button_0});
    }

    // Click
    public void btnShow(View view) {
        // Returns before any dialog is opened, so no progress needs closing on this path.
        if (nothingSelected(viewSkupina, viewVrsta)) return;
        PROGRESS = progressOpen(R.string.price_list, R.string.getting_data);

        // These casts rely on getVrsteArtiklovSkupine and getVrsteArtiklov having filled the
        // spinners with exactly these element types.
        String skupina = ((SVrsteArtiklovSkupine)viewSkupina.getSelectedItem()).getIme();
        String vrsta = ((SVrsteArtiklov)viewVrsta.getSelectedItem()).getIme();

        // Null names become empty strings, so both parameters are always present in the request.
        skupina = skupina != null ? skupina : "";
        vrsta = vrsta != null ? vrsta : "";

        SMultipleParameterRequest req = new SMultipleParameterRequest();
        req.addParameter("Skupina", skupina);
        req.addParameter("Vrsta", vrsta);

        biroNext.getBiro().getValrinia().getStock().getPriceList().Load(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                // A null result is treated as a failed request; both branches close the dialog
                // opened above.
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                }
                else {
                    SRecordSet data = (SRecordSet)result;
                    renderRecordSet(data, null, true, true);
                    progressClose();
                }
            }
        });
    }

    // -------------------
    // INITIALIZATION - START
    // -------------------
    private void setLayout() {
        // Clearing first makes the inflated price list layout the container's only content.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_valrinia_stock_pricelist, viewLayoutParams);

        setTitle(R.string.price_list);
        setSlidingPanel();
    }

    private void getData() {

        getVrsteArtiklovSkupine();
    }

    private void getVrsteArtiklovSkupine() {
        // This dialog stays open across both the group and type loads; getVrsteArtiklov only
        // changes its message.
        PROGRESS = progressOpen(R.string.price_list, R.string.getting_group_list);

        // if data is already cached load and return it, otherwise get it from database
        List<SVrsteArtiklovSkupine> data = CACHE.load(activity, "SVrsteArtiklovSkupine", new TypeToken<List<SVrsteArtiklovSkupine>>() {}.getType(), null);
        // Cache miss: fetch one page of up to 100 groups from the catalogue service.
        if (data == null) {
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);

            biroNext.getBiro().getCatalogue().getVrsteArtiklovSkupine().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                        progressClose();
                    }
                    else {
                        List<SVrsteArtiklovSkupine> data = ((SListResponse)result).getData();
                        if (data != null){
                            // addAllElement runs before storing, so the cached list already
                            // contains its result and the cache-hit branch must not repeat it.
                            addAllElement(SVrsteArtiklovSkupine.class, data, "Display");
                            populateSpinner(viewSkupina, data);
                            CACHE.store(activity, "SVrsteArtiklovSkupine", data); // store data for future reference

                            // Must follow populateSpinner, because getVrsteArtiklov reads the
                            // group spinner's current selection.
                            getVrsteArtiklov();
                        }
                        else {
                            showSnackbar(viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
        else {
            // Cache hit: no network call for groups, but the type list is still fetched because it
            // depends on the selected group.
            populateSpinner(viewSkupina, data);

            getVrsteArtiklov();
        }
    }

    /**
     * Requires an open PROGRESS dialog from the caller, and its result is not cached since it
     * varies by group.
     */
    private void getVrsteArtiklov() {
        progressSetMessage(R.string.getting_type_list);

        String skupina = ((SVrsteArtiklovSkupine)viewSkupina.getSelectedItem()).getIme();

        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        // A null group name sends no Skupina filter, giving an unfiltered type list.
        if (skupina != null)
            req.addParameter("Skupina", skupina);

        biroNext.getBiro().getCatalogue().getVrsteArtiklov().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                    progressClose();

                }
                else {
                    List<SVrsteArtiklov> data = ((SListResponse)result).getData();
                    if (data != null) {
                        addAllElement(SVrsteArtiklov.class, data, "Display");
                        populateSpinner(viewVrsta, data);

                        // Successful end of the loading chain.
                        progressClose();
                    }
                    else {
                        showSnackbar(viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }
    // -------------------
    // INITIALIZATION - END
    // -------------------

    private void setCallbacks() {
        viewSkupina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While getInit() is false the event only sets the flag; later selections open a
                // dialog, which getVrsteArtiklov expects, and reload types for the new group.
                if (viewSkupina.getInit()) {
                    PROGRESS = progressOpen(R.string.price_list,  R.string.getting_type_list);
                    getVrsteArtiklov();
                } else
                    viewSkupina.setInit(true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }
}
