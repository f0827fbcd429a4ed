/*
 * Shows purchase prices filtered by article group, article type and a free-text description.
 * Loading first reads the setting VrsteNabavniProdajniIsto into listNastavitve, and its first
 * value decides the catalogue: anything other than "-1" uses the stock (Zaloga) groups and types,
 * while "-1" uses the plain article groups and types. getSkupina, getVrsta and btnShow all branch
 * on that same value, so the spinner element types and the casts made when reading them stay
 * consistent. Settings and groups come from CACHE when present. One progress dialog spans the
 * whole settings → group → type chain and is closed by whichever callback ends it.
 */
package si.valrinia.next.mobile.android.biro.valrinia.stock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SNastavitve;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovZaloga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovZalogaSkupine;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class APurchasePrices extends AForm {

    /**
     * Kept as a field because inside the anonymous callbacks `this` is the callback, while CACHE
     * needs the Activity.
     */
    private Activity activity = this;

    private CSpinner viewSkupina;
    private CSpinner viewVrsta;
    /**
     * Free-text description, sent as the Opis parameter.
     */
    private EditText viewOpis;

    /**
     * Only element 0's getVrednost is read. It must be set before btnShow, getSkupina or getVrsta
     * run, or they fail on null.
     */
    private List<SNastavitve> listNastavitve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();

        viewSkupina = ((CSpinner)findViewById(R.id.PurchasePrices_Spinner_0)).setColor(Color.WHITE);
        viewVrsta = ((CSpinner)findViewById(R.id.PurchasePrices_Spinner_1)).setColor(Color.GRAY);
        viewOpis = findViewById(R.id.PurchasePrices_EditText_0);

        getData();

        setCallbacks();
        setViewOnClickAnimation(new int[]{R.id.PurchasePrices_Button_0});
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus goes to EditText_1, not to viewOpis (EditText_0).
        findViewById(R.id.PurchasePrices_EditText_1).requestFocus();
    }

    // Click
    public void btnShow(View view) {
        hideKeyboard();

        // Returns before a dialog is opened, so nothing needs closing on this path.
        if (nothingSelected(viewSkupina, viewVrsta)) return;
        PROGRESS = progressOpen(R.string.purchase_prices,  R.string.getting_data);

        String skupina, vrsta;
        // Must match the branch used in getSkupina and getVrsta: a value such as "1" filled the
        // spinners with Zaloga types, while "-1" filled them with plain types. A mismatched cast
        // would throw ClassCastException.
        if (!listNastavitve.get(0).getVrednost().equals("-1")) {
            skupina = ((SVrsteArtiklovZalogaSkupine)viewSkupina.getSelectedItem()).getIme();
            vrsta = ((SVrsteArtiklovZaloga)viewVrsta.getSelectedItem()).getIme();
        }
        else {
            skupina = ((SVrsteArtiklovSkupine)viewSkupina.getSelectedItem()).getIme();
            vrsta = ((SVrsteArtiklov)viewVrsta.getSelectedItem()).getIme();
        }
        // The description is sent as typed, possibly empty, while null group and type names are
        // replaced by empty strings below.
        String opis = viewOpis.getText().toString();

        skupina = skupina != null ? skupina : "";
        vrsta = vrsta != null ? vrsta : "";

        SMultipleParameterRequest req = new SMultipleParameterRequest();
        req.addParameter("Skupina", skupina);
        req.addParameter("Vrsta", vrsta);
        req.addParameter("Opis", opis);

        // A null result is treated as failure; both branches close the dialog opened above.
        biroNext.getBiro().getValrinia().getStock().getPurchasePrices().Load(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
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
        // Clearing first makes the inflated purchase prices layout the container's only content.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_valrinia_stock_purchaseprices, viewLayoutParams);

        setTitle(R.string.purchase_prices);
        setSlidingPanel();
    }

    private void getData() {

        getNastavitve();
    }

    private void getNastavitve() {
        // This dialog stays open through the group and type loads that follow; later steps only
        // change its message.
        PROGRESS = progressOpen(R.string.purchase_prices, R.string.getting_settings_list);

        // if data is already cached load and return it, otherwise get it from database
        List<SNastavitve> data = CACHE.load(activity, "SNastavitve", new TypeToken<List<SNastavitve>>() {}.getType(), null);
        if (data == null) {
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);
            // Asks the catalogue for the single setting named VrsteNabavniProdajniIsto in section
            // Splosno.
            req.addParameter("ImeNastavitve", "VrsteNabavniProdajniIsto");
            req.addParameter("Sekcija", "Splosno");

            biroNext.getBiro().getCatalogue().getNastavitve().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_settings_list_unsuccessful);
                        progressClose();
                    }
                    else {
                        List<SNastavitve> data = ((SListResponse)result).getData();
                        // An empty list counts as failure because index 0 is read later. Since
                        // only non-empty lists are stored, a cache hit below also has an element
                        // 0.
                        if (data != null && !data.isEmpty()) {
                            listNastavitve = data;

                            CACHE.store(activity, "SNastavitve", data); // store data for future reference
                            getSkupina();
                        }
                        else {
                            showSnackbar(viewSnackbarParams, R.string.getting_settings_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
        else {
            // Cache hit: skip the request and continue with the stored settings.
            listNastavitve = data;
            getSkupina();
        }
    }

    private void getSkupina() {
        progressSetMessage(R.string.getting_group_list);

        // Example: a value of "-1" loads plain article groups; any other string loads stock
        // groups.
        if (!listNastavitve.get(0).getVrednost().equals("-1"))
            getVrsteArtiklovZalogaSkupine();
        else
            getVrsteArtiklovSkupine();
    }

    private void getVrsteArtiklovZalogaSkupine() {
        // Stock groups use their own cache key, so they and the plain groups can be cached side by
        // side without overwriting each other.
        List<SVrsteArtiklovZalogaSkupine> data = CACHE.load(activity, "SVrsteArtiklovZalogaSkupine", new TypeToken<List<SVrsteArtiklovZalogaSkupine>>() {}.getType(), null);
        if (data == null) {
            SListRequest req = new SListRequest();
            req.setItemsPerPage(100);

            biroNext.getBiro().getCatalogue().getVrsteArtiklovZalogaSkupine().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                        progressClose();
                    }
                    else {
                        List<SVrsteArtiklovZalogaSkupine> data = ((SListResponse)result).getData();

                        if (data != null){
                            // addAllElement runs before storing, so the cached list already holds
                            // its result and the cache-hit branch must not repeat it.
                            addAllElement(SVrsteArtiklovZalogaSkupine.class, data, "Display");
                            populateSpinner(viewSkupina, data);
                            CACHE.store(activity, "SVrsteArtiklovZalogaSkupine", data); // store data for future reference

                            // Must follow populateSpinner, because the type loaders read the group
                            // spinner's current selection.
                            getVrsta();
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
            populateSpinner(viewSkupina, data);
            getVrsta();
        }
    }

    private void getVrsteArtiklovSkupine() {
        // Same cache key as the plain group list elsewhere, so a list cached by either screen is
        // reused here.
        List<SVrsteArtiklovSkupine> data = CACHE.load(activity, "SVrsteArtiklovSkupine", new TypeToken<List<SVrsteArtiklovSkupine>>() {}.getType(), null);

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

                        if (data != null) {
                            addAllElement(SVrsteArtiklovSkupine.class, data, "Display");
                            populateSpinner(viewSkupina, data);
                            // Stored after addAllElement, so cache hits get the same list without
                            // reprocessing.
                            CACHE.store(activity, "SVrsteArtiklovSkupine", data); // store data for future reference

                            getVrsta();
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
            populateSpinner(viewSkupina, data);
            getVrsta();
        }

    }

    private void getVrsta() {
        progressSetMessage(R.string.getting_type_list);

        // Branches on the same setting as getSkupina, so the type spinner gets the family matching
        // the group spinner and the casts in btnShow hold.
        if (!listNastavitve.get(0).getVrednost().equals("-1"))
            getVrsteArtiklovZaloga();
        else
            getVrsteArtiklov();
    }

    private void getVrsteArtiklovZaloga() {
        // The cast holds only because getSkupina took the stock branch for this same setting
        // value.
        String skupina = ((SVrsteArtiklovZalogaSkupine)viewSkupina.getSelectedItem()).getIme();

        skupina = skupina != null ? skupina : "";

        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        // Both a null and an empty group name omit the Skupina filter. For example, a name of ""
        // yields an unfiltered type list rather than a request filtered by "".
        if (!skupina.isEmpty())
            req.addParameter("Skupina", skupina);

        biroNext.getBiro().getCatalogue().getVrsteArtiklovZaloga().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                    progressClose();
                }
                else {
                    // Type lists are not cached, because they depend on the selected group.
                    List<SVrsteArtiklovZaloga> data = ((SListResponse)result).getData();
                    if (data != null) {
                        addAllElement(SVrsteArtiklovZaloga.class, data, "Display");
                        populateSpinner(viewVrsta, data);

                        // Successful end of the loading chain for the stock catalogue.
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

    private void getVrsteArtiklov() {
        String skupina = ((SVrsteArtiklovSkupine)viewSkupina.getSelectedItem()).getIme();

        skupina = skupina != null ? skupina : "";

        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        // Same null and empty handling as getVrsteArtiklovZaloga: either one means no Skupina
        // filter.
        if (!skupina.isEmpty())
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

                        // Successful end of the loading chain for the plain catalogue.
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
                // While getInit() is false the event only sets the flag; later selections open the
                // dialog that getVrsta's loaders close, then reload types for the new group.
                if (viewSkupina.getInit()) {
                    PROGRESS = progressOpen(R.string.purchase_prices,  R.string.getting_type_list);
                    getVrsta();
                }
                else
                    viewSkupina.setInit(true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }
}
