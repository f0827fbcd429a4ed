/*
 * Search screen for partners: the user enters a partner name and a tax number filter, and btnShow
 * asks the catalogue for the first page of matches and hands the response to renderList. When
 * isSelectionRequested is true the screen works as a picker: a cancel button is shown, and both
 * back and cancel return RESULT_CANCELED to the caller instead of navigating back normally. The
 * progress dialog opened in btnShow is closed in both callback branches.
 */
package si.valrinia.next.mobile.android.biro.lists.partners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SAttribute;
import si.valrinia.next.mobile.common.misc.structs.SList;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

public class APartnersOverview extends APartners {

    //region Elements
    private EditText viewPartner, viewDavcnaStevilka;
    private Button viewCancel;
    //endregion

    //region Events

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //region Initialize

        setLayout(functionalityName, R.layout.biro_lists_partners_overview);
        viewPartner = findViewById(R.id.PartnersOverview_EditText_0);
        viewDavcnaStevilka = findViewById(R.id.PartnersOverview_EditText_1);
        viewCancel = findViewById(R.id.PartnersOverview_Button_1);

        setEditable(viewPartner, true);
        setEditable(viewDavcnaStevilka, true);
        //endregion

        setViewOnClickAnimation(new int[]{R.id.PartnersOverview_Button_0, R.id.PartnersOverview_Button_1});

        // Cancel is made visible only in selection mode; otherwise it keeps whatever visibility
        // the layout gives it.
        if (isSelectionRequested())
            viewCancel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume puts focus on EditText_2 rather than on either filter field.
        findViewById(R.id.PartnersOverview_EditText_2).requestFocus();
    }

    @Override
    public void onBackPressed() {
        if (isSelectionRequested()) {
            // In selection mode back ends the screen with RESULT_CANCELED and an empty intent, so
            // the caller receives no partner.
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }
    //endregion

    //region Callbacks
    public void btnShow(View view) {
        hideKeyboard();
        PROGRESS = progressOpen(functionalityName, R.string.getting_data);

        String partner, davcnaStevilka;
        partner = viewPartner.getText().toString();
        davcnaStevilka = viewDavcnaStevilka.getText().toString();

        SListRequest req = new SListRequest();
        // Always requests page 0 with the base class page size, so every search restarts from the
        // first page.
        req.setItemsPerPage(ITEMS_PER_PAGE);
        req.setCurrentPage(0); // 0 based
        // Filter values are sent exactly as typed, so a blank field is sent as an empty string.
        req.addParameter("Partner", partner);
        req.addParameter("DavcnaStevilka", davcnaStevilka);

        IPartner iRecord = biroNext.getBiro().getCatalogue().getPartner();
        iRecord.List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                } else {
                    // Unchecked cast: the List callback is relied on to deliver an SListResponse
                    // of SPartner.
                    SListResponse<SPartner> response = (SListResponse<SPartner>) result;

                    // Column definitions for the result list, matched by position to the weights
                    // below.
                    List<SAttribute> listAttributes = Arrays.asList(
                            new SAttribute("Partner", "Partner", 0),
                            new SAttribute("DavcnaStevilka", "Dav\u010dna \u0161t.", 0));
                    // Partner gets weight 3 and DavcnaStevilka gets 1, so the partner column
                    // weighs three times the tax column.
                    List<Integer> listAttributesWeight = Arrays.asList(3, 1);

                    SList list = new SList(SPartner.class, functionalityName, biroNext.getBiro().getCatalogue().getPartner(),
                            listAttributes, listAttributesWeight,
                            req, response);

                    // APartnersUpdate is the screen class given to renderList, and the selection
                    // flag is passed through.
                    renderList(list, APartnersUpdate.class, isSelectionRequested());
                    progressClose();
                }
            }
        });
    }

    public void btnCancel(View view) {
        // Cancel reuses onBackPressed so it follows the same selection-mode rule.
        onBackPressed();
    }
    //endregion

    //region Variables
    private int functionalityName = R.string.partners_overview;
    //endregion
}
