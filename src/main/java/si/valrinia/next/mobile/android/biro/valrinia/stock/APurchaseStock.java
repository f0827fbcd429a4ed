/*
 * Screen that loads the filter lists for a purchase stock query and, on demand, fetches and
 * renders the result. Loading is a chain of callbacks started in onCreate: warehouses, then a
 * settings record, then groups, then types. Each step starts the next only on success, and all
 * steps share one progress dialog that any failure or the last step closes. The first settings
 * record decides whether groups and types come from the Zaloga catalogues or the plain ones, and
 * btnShow reads the same value so its casts match what the spinners hold. Warehouse, settings and
 * group lists are cached, while type lists are fetched again for the selected group.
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

public class APurchaseStock extends AForm {

    private CSpinner viewSkladisce;
    /**
     * Group spinner; through the listener in setCallbacks, its selection decides which types are
     * loaded into viewVrsta.
     */
    private CSpinner viewSkupina;
    private CSpinner viewVrsta;
    private CheckBox viewTudiZaloga0;

    /**
     * Settings returned by getNastavitve; only element 0 is read, and its value picks the
     * catalogue branch in getSkupina, getVrsta and btnShow. Stays null until the settings step
     * succeeds.
     */
    private List<SNastavitve> listNastavitve;

    /**
     * Outer activity reference used as the context argument of CACHE.load and CACHE.store,
     * including from inside the anonymous callbacks.
     */
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls below, or they find no views.
        this.setLayout();
        // setColor returns the spinner itself, which lets the lookup and the colouring be assigned
        // in one expression.
        this.viewSkladisce = this.<CSpinner>findViewById(R.id.PurchaseStock_Spinner_0).setColor(Color.WHITE);
        this.viewSkupina = this.<CSpinner>findViewById(R.id.PurchaseStock_Spinner_1).setColor(Color.GRAY);
        this.viewVrsta = this.<CSpinner>findViewById(R.id.PurchaseStock_Spinner_2).setColor(Color.WHITE);
        this.viewTudiZaloga0 = (CheckBox) this.findViewById(R.id.PurchaseStock_CheckBox_0);
        // Starts the asynchronous loading chain; the listener is attached right after, while data
        // may still be arriving.
        this.getData();
        this.setCallbacks();
        this.setViewOnClickAnimation(new int[]{R.id.PurchaseStock_Button_0});
    }

    public void btnShow(View view) {

        // Returns before any progress dialog is opened, so an early exit leaves nothing to close.
        if (this.nothingSelected(this.viewSkladisce, this.viewSkupina, this.viewVrsta)) return;
        this.PROGRESS = this.progressOpen(R.string.purchase_stock, R.string.getting_data);

        String skladisce;
        SMaloprodaje maloprodaja = (SMaloprodaje) this.viewSkladisce.getSelectedItem();

        // If the selected entry's description equals the R.string.all text, the warehouse is sent
        // as null instead of a code; any other entry sends its Oznaka.
        if(maloprodaja.getOpis().equals(this.getResources().getString(R.string.all))) {
            skladisce = null;
        } else {
            skladisce = maloprodaja.getOznaka();
        }

        String skupina, vrsta;

        // Must use the same test as getSkupina and getVrsta. A value other than "-1" means the
        // spinners hold Zaloga items and "-1" means plain ones; reading them as the other type
        // would throw ClassCastException.
        if (!this.listNastavitve.get(0).getVrednost().equals("-1")) {
            skupina = ((SVrsteArtiklovZalogaSkupine) this.viewSkupina.getSelectedItem()).getIme();
            vrsta = ((SVrsteArtiklovZaloga) this.viewVrsta.getSelectedItem()).getIme();
        } else {
            skupina = ((SVrsteArtiklovSkupine) this.viewSkupina.getSelectedItem()).getIme();
            vrsta = ((SVrsteArtiklov) this.viewVrsta.getSelectedItem()).getIme();
        }

        boolean tudiZaloga0 = this.viewTudiZaloga0.isChecked();

        // Null names become empty strings so the request carries the key with an empty value; only
        // the warehouse may stay null.
        if(skupina == null) {
            skupina = "";
        }

        if(vrsta == null) {
            vrsta = "";
        }

        SMultipleParameterRequest req = new SMultipleParameterRequest();
        req.addParameter("Skladisce", skladisce);
        req.addParameter("Skupina", skupina);
        req.addParameter("Vrsta", vrsta);
        // The checkbox state travels as the text "true" or "false".
        req.addParameter("TudiZaloga0", String.valueOf(tudiZaloga0));

        this.biroNext.getBiro().getValrinia().getStock().getPurchaseStock().Load(req, new ICallbackJson() {

            @Override
            public void onComplete(Object result) {

                // A null result is the failure signal; both branches close the dialog opened
                // above.
                if (result == null) {
                    APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_data_unsuccessful);
                    APurchaseStock.this.progressClose();
                } else {

                    SRecordSet data = (SRecordSet) result;
                    APurchaseStock.this.renderRecordSet(data, null, true, true);
                    APurchaseStock.this.progressClose();
                }
            }
        });
    }

    private void setLayout() {

        // Clears whatever the base form put in the content container before this screen's layout
        // is inflated into it.
        this.viewLayoutParams.removeAllViews();
        this.getLayoutInflater().inflate(R.layout.biro_valrinia_stock_purchasestock, this.viewLayoutParams);

        this.setTitle(R.string.purchase_stock);

        this.setSlidingPanel();
    }

    /**
     * Entry point of the loading chain; every later list is requested from the success path of the
     * one before.
     */
    private void getData() {
        this.getMaloprodaje();
    }

    private void getMaloprodaje() {

        // The chain's single progress dialog is opened here. Later steps only change its message,
        // and the last step or any failure closes it.
        this.PROGRESS = this.progressOpen(R.string.purchase_stock, R.string.getting_warehouse_list);

        // Cache lookup keyed by the simple class name; null means nothing is stored, which leads
        // to a server request.
        final List<SMaloprodaje> data = this.CACHE.load(this.activity, SMaloprodaje.class.getSimpleName(), new TypeToken<List<SMaloprodaje>>() {}.getType(), null);

        if(data == null) {

            SListRequest request = new SListRequest();
            // Only one page of up to 100 entries is requested.
            request.setItemsPerPage(100);

            this.biroNext.getBiro().getCatalogue().getMaloprodaje().List(request, new ICallbackJson() {

                @Override
                public void onComplete(Object result) {

                    if (result == null) {
                        APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_warehouse_list_unsuccessful);
                        APurchaseStock.this.progressClose();
                    } else {

                        SListResponse listResponse = (SListResponse) result;
                        List<SMaloprodaje> data = (List<SMaloprodaje>) listResponse.getData();

                        if (data != null) {

                            // addAllElement runs before CACHE.store, so the cached list is
                            // whatever this step leaves in data. The cached branch below passes it
                            // to the spinner without calling addAllElement again.
                            APurchaseStock.this.addAllElement(SMaloprodaje.class, data, "Opis");
                            APurchaseStock.this.populateSpinner(APurchaseStock.this.viewSkladisce, data);

                            APurchaseStock.this.CACHE.store(APurchaseStock.this.activity, SMaloprodaje.class.getSimpleName(), data);
                            // Next step of the chain; the settings decide which group catalogue is
                            // used.
                            APurchaseStock.this.getNastavitve();
                        } else {
                            APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_warehouse_list_unsuccessful);
                            APurchaseStock.this.progressClose();
                        }
                    }
                }
            });
        } else {
            this.populateSpinner(this.viewSkladisce, data);
            this.getNastavitve();
        }
    }

    private void getNastavitve() {

        // Keeps the dialog opened in getMaloprodaje and only swaps its text.
        this.progressSetMessage(R.string.getting_settings_list);

        final List<SNastavitve> data = this.CACHE.load(this.activity, SNastavitve.class.getSimpleName(), new TypeToken<List<SNastavitve>>() {}.getType(), null);

        if(data == null) {

            SListRequest request = new SListRequest();
            request.setItemsPerPage(100);
            // Narrows the settings list to the named record in the given section.
            request.addParameter("ImeNastavitve", "VrsteNabavniProdajniIsto");
            request.addParameter("Sekcija", "Splosno");

            this.biroNext.getBiro().getCatalogue().getNastavitve().List(request, new ICallbackJson() {

                @Override
                public void onComplete(Object result) {

                    if (result == null) {
                        APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_settings_list_unsuccessful);
                        APurchaseStock.this.progressClose();
                    } else {

                        SListResponse listResponse = (SListResponse) result;
                        List<SNastavitve> data = (List<SNastavitve>) listResponse.getData();

                        // An empty list also counts as failure, because later steps read element
                        // 0.
                        if (data != null && !data.isEmpty()) {

                            APurchaseStock.this.listNastavitve = data;

                            APurchaseStock.this.CACHE.store(APurchaseStock.this.activity, SNastavitve.class.getSimpleName(), data);
                            APurchaseStock.this.getSkupina();
                        } else {
                            APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_settings_list_unsuccessful);
                            APurchaseStock.this.progressClose();
                        }
                    }
                }
            });
        } else {
            this.listNastavitve = data;
            this.getSkupina();
        }
    }

    private void getSkupina() {

        this.progressSetMessage(R.string.getting_group_list);

        // Any value other than "-1" selects the Zaloga group catalogue; for example "0" goes to
        // getVrsteArtiklovZalogaSkupine and "-1" goes to getVrsteArtiklovSkupine.
        if (!this.listNastavitve.get(0).getVrednost().equals("-1")) {
            this.getVrsteArtiklovZalogaSkupine();
        } else {
            this.getVrsteArtiklovSkupine();
        }
    }

    private void getVrsteArtiklovZalogaSkupine() {

        final List<SVrsteArtiklovZalogaSkupine> data = this.CACHE.load(this.activity, SVrsteArtiklovZalogaSkupine.class.getSimpleName(), new TypeToken<List<SVrsteArtiklovZalogaSkupine>>() {}.getType(), null);

        if(data == null) {

            SListRequest request = new SListRequest();
            request.setItemsPerPage(100);

            this.biroNext.getBiro().getCatalogue().getVrsteArtiklovZalogaSkupine().List(request, new ICallbackJson() {

                @Override
                public void onComplete(Object result) {

                    if (result == null) {
                        APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                        APurchaseStock.this.progressClose();
                    } else {

                        SListResponse listResponse = (SListResponse) result;
                        List<SVrsteArtiklovZalogaSkupine> data = (List<SVrsteArtiklovZalogaSkupine>) listResponse.getData();

                        if (data != null) {

                            APurchaseStock.this.addAllElement(SVrsteArtiklovZalogaSkupine.class, data, "Display");
                            APurchaseStock.this.populateSpinner(APurchaseStock.this.viewSkupina, data);

                            APurchaseStock.this.CACHE.store(APurchaseStock.this.activity, SVrsteArtiklovZalogaSkupine.class.getSimpleName(), data);
                            // The groups are in the spinner by now, so getVrsta can read the
                            // current selection.
                            APurchaseStock.this.getVrsta();
                        } else {
                            APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                            APurchaseStock.this.progressClose();
                        }
                    }
                }
            });
        } else {
            this.populateSpinner(this.viewSkupina, data);
            this.getVrsta();
        }
    }

    /**
     * Same shape as getVrsteArtiklovZalogaSkupine but on the plain group catalogue, with its own
     * cache key, so the two group lists are stored apart.
     */
    private void getVrsteArtiklovSkupine() {

        final List<SVrsteArtiklovSkupine> data = this.CACHE.load(this.activity, SVrsteArtiklovSkupine.class.getSimpleName(), new TypeToken<List<SVrsteArtiklovSkupine>>() {}.getType(), null);

        if(data == null) {

            SListRequest request = new SListRequest();
            request.setItemsPerPage(100);

            this.biroNext.getBiro().getCatalogue().getVrsteArtiklovSkupine().List(request, new ICallbackJson() {

                @Override
                public void onComplete(Object result) {

                    if (result == null) {
                        APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                        APurchaseStock.this.progressClose();
                    } else {

                        SListResponse listResponse = (SListResponse) result;
                        List<SVrsteArtiklovSkupine> data = (List<SVrsteArtiklovSkupine>) listResponse.getData();

                        if (data != null) {

                            APurchaseStock.this.addAllElement(SVrsteArtiklovSkupine.class, data, "Display");
                            APurchaseStock.this.populateSpinner(APurchaseStock.this.viewSkupina, data);

                            APurchaseStock.this.CACHE.store(APurchaseStock.this.activity, SVrsteArtiklovSkupine.class.getSimpleName(), data);
                            APurchaseStock.this.getVrsta();
                        } else {
                            APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_group_list_unsuccessful);
                            APurchaseStock.this.progressClose();
                        }
                    }
                }
            });
        } else {
            this.populateSpinner(this.viewSkupina, data);
            this.getVrsta();
        }
    }

    private void getVrsta() {

        this.progressSetMessage(R.string.getting_type_list);

        // Same test as getSkupina, so the type catalogue always pairs with the group catalogue
        // filled just before.
        if (!this.listNastavitve.get(0).getVrednost().equals("-1")) {
            this.getVrsteArtiklovZaloga();
        } else {
            this.getVrsteArtiklov();
        }
    }

    /**
     * Type lists are not cached: each call asks the server for the types of the currently selected
     * group.
     */
    private void getVrsteArtiklovZaloga() {

        // The cast relies on the Zaloga group branch having filled viewSkupina.
        String skupina = ((SVrsteArtiklovZalogaSkupine) this.viewSkupina.getSelectedItem()).getIme();

        if(skupina == null) {
            skupina = "";
        }

        SListRequest request = new SListRequest();
        request.setItemsPerPage(100);

        // An empty group name, whether from null or a real empty name, drops the filter and
        // requests the types of all groups.
        if(!skupina.isEmpty()) {
            request.addParameter("Skupina", skupina);
        }

        this.biroNext.getBiro().getCatalogue().getVrsteArtiklovZaloga().List(request, new ICallbackJson() {

            @Override
            public void onComplete(Object result) {

                if (result == null) {
                    APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                    APurchaseStock.this.progressClose();
                } else {

                    SListResponse listResponse = (SListResponse) result;
                    List<SVrsteArtiklovZaloga> data = (List<SVrsteArtiklovZaloga>) listResponse.getData();

                    if (data != null) {

                        APurchaseStock.this.addAllElement(SVrsteArtiklovZaloga.class, data, "Display");
                        APurchaseStock.this.populateSpinner(APurchaseStock.this.viewVrsta, data);

                        // Last step of the chain, so the dialog closes here on success.
                        APurchaseStock.this.progressClose();
                    } else {
                        APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                        APurchaseStock.this.progressClose();
                    }
                }
            }
        });
    }

    /**
     * Plain-catalogue twin of getVrsteArtiklovZaloga, with the same uncached, group-filtered
     * request.
     */
    private void getVrsteArtiklov() {

        String skupina = ((SVrsteArtiklovSkupine) this.viewSkupina.getSelectedItem()).getIme();

        if (skupina == null) {
            skupina = "";
        }

        SListRequest request = new SListRequest();
        request.setItemsPerPage(100);

        if (!skupina.isEmpty()) {
            request.addParameter("Skupina", skupina);
        }

        this.biroNext.getBiro().getCatalogue().getVrsteArtiklov().List(request, new ICallbackJson() {

            @Override
            public void onComplete(Object result) {

                if (result == null) {
                    APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                    APurchaseStock.this.progressClose();
                } else {

                    SListResponse listResponse = (SListResponse) result;
                    List<SVrsteArtiklov> data = (List<SVrsteArtiklov>) listResponse.getData();

                    if (data != null) {

                        APurchaseStock.this.addAllElement(SVrsteArtiklov.class, data, "Display");
                        APurchaseStock.this.populateSpinner(APurchaseStock.this.viewVrsta, data);

                        APurchaseStock.this.progressClose();
                    } else {
                        APurchaseStock.this.showSnackbar(APurchaseStock.this.viewSnackbarParams, R.string.getting_type_list_unsuccessful);
                        APurchaseStock.this.progressClose();
                    }
                }
            }
        });
    }

    private void setCallbacks() {

        // Reloads the type list whenever the selected group changes.
        this.viewSkupina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // CSpinner's init flag swallows the first selection event, which Android fires
                // when the spinner first lays out its selection, because the loading chain already
                // requests types. Later events open a fresh dialog and reload the types.
                if (APurchaseStock.this.viewSkupina.getInit()) {

                    // A new dialog is needed because the chain closed the previous one.
                    APurchaseStock.this.PROGRESS = APurchaseStock.this.progressOpen(R.string.purchase_stock, R.string.getting_type_list);
                    APurchaseStock.this.getVrsta();
                } else {
                    APurchaseStock.this.viewSkupina.setInit(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
