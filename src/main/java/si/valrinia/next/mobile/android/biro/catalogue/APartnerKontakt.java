package si.valrinia.next.mobile.android.biro.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersOverview;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartnerKontakt;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SAttribute;
import si.valrinia.next.mobile.common.misc.structs.SList;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

public class APartnerKontakt extends AForm {

    private Activity activity = this;
    private int functionalityName = R.string.partner_contact;

    /**
     * <h1>onCreate()</h1>
     * Activity lifecycle method<br>
     * 1. Sets the activity layout<br>
     * 2. Gets data from database or web service<br>
     *
     * @param savedInstanceState Android Bundle object
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        // Opened without a partner (from a tile), it asks the partner picker for one first.
        if (getIntent().getStringExtra("result") == null)
            startActivityForResult(new Intent(activity, APartnersOverview.class).putExtra("requestCode", GGlobals.REQUEST_SELECT_RECORD), GGlobals.REQUEST_SELECT_RECORD);
        else
            getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GGlobals.REQUEST_SELECT_RECORD && resultCode == RESULT_OK) {
            getIntent().putExtra("result", data.getStringExtra("result"));
            getData();
        }
    }

    private void setLayout() {
        setTitle(R.string.partner_contact);
        drawerLayout.getChildAt(0).setId(R.id.PartnerKontakt_CoordinatorLayout); // looked up by showSnackbar
        setSlidingPanel();
    }

    /**
     * <h2>getData()</h2>
     * 1. Gets partner object from Intent extras and calls it's .getSifra() method to get partner ID<br>
     * 2. <i>biroNext.getBiro().getCatalogue().getPartnerKontakt().List(...)</i> returns list of partner contacts from database as an Object<br>
     * 3. <i>renderList()</i> is called to render list from retrieved objects<br>
     */
    private void getData() {
        PROGRESS = progressOpen(R.string.partner_contact,R.string.getting_data);

        // get id of partner for which we want to fetch contacts
        SPartner objPartner = GSerialization.deserialize(SPartner.class, getIntent().getStringExtra("result"));
        String partner = objPartner.getSifra();

        SListRequest req = new SListRequest();
        req.setItemsPerPage(ITEMS_PER_PAGE);
        req.setCurrentPage(0);
        req.addParameter("Partner", partner);
        biroNext.getBiro().getCatalogue().getPartnerKontakt().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                } else {
                    SListResponse<SPartnerKontakt> res = (SListResponse<SPartnerKontakt>) result;
                    SList<SPartnerKontakt> partnerKontakts = new SList<SPartnerKontakt>(SPartnerKontakt.class, functionalityName, biroNext.getBiro().getCatalogue().getPartnerKontakt(), Arrays.asList(new SAttribute("Kontakt","Kontakt",0),new SAttribute("Telefon","Tel. št.",0)),Arrays.asList(1,1),req,res);
                    renderList(partnerKontakts, null, isSelectionRequested());
                    progressClose();
                }
            }
        });
    }
}
