/*
 * Screen that loads warehouse, group and type filters for a sale stock query and, on demand,
 * fetches and renders the result. Loading is a callback chain started in onCreate: warehouses,
 * then groups, then types, each started only when the previous step succeeded. The steps share one
 * progress dialog that any failure or the last step closes. There is no settings lookup, so groups
 * and types always come from the plain catalogues. Warehouse and group lists are cached by class
 * name, and the type list is fetched again for the selected group on each group change.
 */
package si.valrinia.next.mobile.android.biro.valrinia.stock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SMaloprodaje;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class ASaleStock extends AForm {

    private CSpinner viewSkladisce;
    private CSpinner viewSkupina;
    private CSpinner viewVrsta;
    private CheckBox viewTudiZaloga0;

    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setLayout();
        // setColor returns the spinner, which allows lookup and colouring in one assignment; the
        // layout inflated by setLayout must already exist.
        this.viewSkladisce = this.<CSpinner>findViewById(R.id.SaleStock_Spinner_0).setColor(Color.WHITE);
        this.viewSkupina = this.<CSpinner>findViewById(R.id.SaleStock_Spinner_1).setColor(Color.GRAY);
        this.viewVrsta = this.<CSpinner>findViewById(R.id.SaleStock_Spinner_2).setColor(Color.WHITE);
        this.viewTudiZaloga0 = (CheckBox) this.findViewById(R.id.SaleStock_CheckBox_0);
        // Starts the asynchronous chain; the group listener is attached right after, possibly
        // before any data has arrived.
        this.getData();
        this.setCallbacks();
        this.setViewOnClickAnimation(new int[]{R.id.SaleStock_Button_0});
    }

    public void btnShow(View view) {

        // Leaves before the progress dialog opens, so an early return has nothing to close.
        if (this.nothingSelected(this.viewSkladisce, this.viewSkupina, this.viewVrsta)) return;
        this.PROGRESS = this.progressOpen(R.string.sale_stock, R.string.getting_data);

        String skladisce;
        SMaloprodaje maloprodaja = (SMaloprodaje) this.viewSkladisce.getSelectedItem();
        // The selected warehouse's Oznaka is always sent as it is.
        skladisce = maloprodaja.getOznaka();

        // The casts assume the plain catalogue types that getVrsteArtiklovSkupine and
        // getVrsteArtiklov put into these spinners.
        String skupina = ((SVrsteArtiklovSkupine) this.viewSkupina.getSelectedItem()).getIme();
        String vrsta = ((SVrsteArtiklov) this.viewVrsta.getSelectedItem()).getIme();
        boolean tudiZaloga0 = this.viewTudiZaloga0.isChecked();

        // A null group name becomes an empty string, so the request carries the key with an empty
        // value.
        if(skupina == null) {
            skupina = "";
        }

        SMultipleParameterRequest req = new SMultipleParameterRequest();
        req.addParameter("Skladisce", skladisce);
        req.addParameter("Skupina", skupina);
        req.addParameter("Vrsta", vrsta);
        // Sent as the text "true" or "false".
        req.addParameter("TudiZaloga0", String.valueOf(tudiZaloga0));

        this.biroNext.getBiro().getValrinia().getStock().getSaleStock().Load(req, new ICallbackJson() {

            @Override
            public void onComplete(Object result) {

                // Null is the failure signal; either branch closes the dialog opened above.
                if (result == null) {
                    ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_data_unsuccessful);
                    ASaleStock.this.progressClose();
                } else {

                    SRecordSet data = (SRecordSet) result;
                    ASaleStock.this.renderRecordSet(data, null, true, true);
                    ASaleStock.this.progressClose();
                }
            }
        });
    }

    private void setLayout() {

        // Empties the base form's content container before this screen's layout is inflated into
        // it.
        this.viewLayoutParams.removeAllViews();
        this.getLayoutInflater().inflate(R.layout.biro_valrinia_stock_salestock, this.viewLayoutParams);

        this.setTitle(R.string.sale_stock);

        this.setSlidingPanel();
    }

    private void getData() {
        this.getMaloprodaje();
    }

    private void getMaloprodaje() {

        // The chain's only progress dialog is opened here; later steps only change its message.
        this.PROGRESS = this.progressOpen(R.string.sale_stock, R.string.getting_warehouse_list);

        // A null from the cache means nothing is stored, which leads to a server request for one
        // page of up to 100 warehouses.
        final List<SMaloprodaje> data = this.CACHE.load(this.activity, SMaloprodaje.class.getSimpleName(), new TypeToken<List<SMaloprodaje>>() {}.getType(), null);

        if(data == null) {

            SListRequest request = new SListRequest();
            request.setItemsPerPage(100);

            this.biroNext.getBiro().getCatalogue().getMaloprodaje().List(request, new ICallbackJson() {

                @Override
                public void onComplete(Object result) {

                    if (result == null) {
                        ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_warehouse_list_unsuccessful);
                        ASaleStock.this.progressClose();
                    } else {

                        SListResponse listResponse = (SListResponse) result;
                        List<SMaloprodaje> data = (List<SMaloprodaje>) listResponse.getData();

                        if (data != null) {

                            // addAllElement runs before CACHE.store, so the cached list is
                            // whatever this step leaves in data, and the cached branch passes it
                            // straight to the spinner.
                            ASaleStock.this.addAllElement(SMaloprodaje.class, data, "Opis");
                            ASaleStock.this.populateSpinner(ASaleStock.this.viewSkladisce, data);

                            ASaleStock.this.CACHE.store(ASaleStock.this.activity, SMaloprodaje.class.getSimpleName(), data);
                            // Groups are loaded next, directly, since this screen has no settings
                            // step.
                            ASaleStock.this.getVrsteArtiklovSkupine();
                        } else {
                            ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_warehouse_list_unsuccessful);
                            ASaleStock.this.progressClose();
                        }
                    }
                }
            });
        } else {
            this.populateSpinner(this.viewSkladisce, data);
            this.getVrsteArtiklovSkupine();
        }
    }

    private void getVrsteArtiklovSkupine() {

        // Keeps the dialog opened in getMaloprodaje and only changes its text.
        this.progressSetMessage(R.string.getting_group_list);

        final List<SVrsteArtiklovSkupine> data = this.CACHE.load(this.activity, SVrsteArtiklovSkupine.class.getSimpleName(), new TypeToken<List<SVrsteArtiklovSkupine>>() {}.getType(), null);

        if(data == null) {

            SListRequest request = new SListRequest();
            request.setItemsPerPage(100);

            this.biroNext.getBiro().getCatalogue().getVrsteArtiklovSkupine().List(request, new ICallbackJson() {

                @Override
                public void onComplete(Object result) {

                    if (result == null) {
                        ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                        ASaleStock.this.progressClose();
                    } else {

                        SListResponse listResponse = (SListResponse) result;
                        List<SVrsteArtiklovSkupine> data = (List<SVrsteArtiklovSkupine>) listResponse.getData();

                        if (data != null) {

                            ASaleStock.this.addAllElement(SVrsteArtiklovSkupine.class, data, "Display");
                            ASaleStock.this.populateSpinner(ASaleStock.this.viewSkupina, data);

                            ASaleStock.this.CACHE.store(ASaleStock.this.activity, SVrsteArtiklovSkupine.class.getSimpleName(), data);
                            // The group spinner is filled by now, so getVrsteArtiklov can read its
                            // selection.
                            ASaleStock.this.getVrsteArtiklov();
                        } else {
                            ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                            ASaleStock.this.progressClose();
                        }
                    }
                }
            });
        } else {
            this.populateSpinner(this.viewSkupina, data);
            this.getVrsteArtiklov();
        }
    }

    /**
     * Last step of the chain and also the handler for group changes. It is not cached, so each
     * call asks for the types of the currently selected group.
     */
    private void getVrsteArtiklov() {

        this.progressSetMessage(R.string.getting_type_list);

        String skupina = ((SVrsteArtiklovSkupine) this.viewSkupina.getSelectedItem()).getIme();

        if (skupina == null) {
            skupina = "";
        }

        SListRequest request = new SListRequest();
        request.setItemsPerPage(100);

        // An empty name, whether from null or an empty group name, leaves out the Skupina filter
        // and so requests the types of every group.
        if (!skupina.isEmpty()) {
            request.addParameter("Skupina", skupina);
        }

        this.biroNext.getBiro().getCatalogue().getVrsteArtiklov().List(request, new ICallbackJson() {

            @Override
            public void onComplete(Object result) {

                if (result == null) {
                    ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                    ASaleStock.this.progressClose();
                } else {

                    SListResponse listResponse = (SListResponse) result;
                    List<SVrsteArtiklov> data = (List<SVrsteArtiklov>) listResponse.getData();

                    if (data != null) {

                        // The type list goes to the spinner as received, with no addAllElement
                        // step.
                        ASaleStock.this.populateSpinner(ASaleStock.this.viewVrsta, data);

                        // Last step of the chain, so the dialog closes here on success.
                        ASaleStock.this.progressClose();
                    } else {
                        ASaleStock.this.showSnackbar(ASaleStock.this.viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                        ASaleStock.this.progressClose();
                    }
                }
            }
        });
    }

    private void setCallbacks() {

        this.viewSkupina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first selection event, fired when the spinner first lays out, only sets
                // CSpinner's init flag, because the chain already requests types. Later changes
                // open a fresh dialog, since the previous one was closed, and reload the types.
                if (ASaleStock.this.viewSkupina.getInit()) {

                    ASaleStock.this.PROGRESS = ASaleStock.this.progressOpen(R.string.sale_stock, R.string.getting_type_list);
                    ASaleStock.this.getVrsteArtiklov();
                } else {
                    ASaleStock.this.viewSkupina.setInit(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
