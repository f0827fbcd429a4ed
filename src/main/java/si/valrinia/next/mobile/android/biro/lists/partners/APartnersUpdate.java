/*
 * Detail screen for one partner that opens read-only, can be switched to edit mode, and saves
 * changes through the catalogue's partner service. The partner arrives serialized in the record
 * intent extra; onCreate deserializes it into the record field, fills the fields and locks them.
 * btnEdit unlocks the editable fields and swaps the buttons, btnSave checks and saves, and
 * btnCancel restores the fields from record. After a successful save, recordUpdatedDeleted makes
 * back navigation go to the partner overview instead of the previous screen.
 */
package si.valrinia.next.mobile.android.biro.lists.partners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

public class APartnersUpdate extends APartners {

    //region Elements
    private EditText viewPartner, viewSifra, viewDavcnaSt, viewKontakt, viewTelefon, viewEmail, viewNaslov, viewPostnaSt, viewKraj, viewDrzava, viewHitraOpomba;
    private Button viewBack, viewEdit, viewDelete, viewSave, viewCancel;

    /**
     * Kept as the context for the intent built in onBackPressed.
     */
    private Activity activity = this;
    //endregion

    //region Events
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //region Initialize
        setLayout(functionalityName, R.layout.biro_lists_partners_update);
        viewPartner = findViewById(R.id.PartnersUpdate_EditText_0);
        viewSifra = findViewById(R.id.PartnersUpdate_EditText_1);
        viewDavcnaSt = findViewById(R.id.PartnersUpdate_EditText_2);
        viewKontakt = findViewById(R.id.PartnersUpdate_EditText_3);
        viewTelefon = findViewById(R.id.PartnersUpdate_EditText_4);
        viewEmail = findViewById(R.id.PartnersUpdate_EditText_5);
        viewNaslov = findViewById(R.id.PartnersUpdate_EditText_6);
        viewPostnaSt = findViewById(R.id.PartnersUpdate_EditText_7);
        viewKraj = findViewById(R.id.PartnersUpdate_EditText_8);
        viewDrzava = findViewById(R.id.PartnersUpdate_EditText_9);
        viewHitraOpomba = findViewById(R.id.PartnersUpdate_EditText_10);

        viewEdit = findViewById(R.id.PartnersUpdate_Button_0);
        viewDelete = findViewById(R.id.PartnersUpdate_Button_1);
        viewBack = findViewById(R.id.PartnersUpdate_Button_2);
        viewSave = findViewById(R.id.PartnersUpdate_Button_3);
        viewCancel = findViewById(R.id.PartnersUpdate_Button_4);

        // Country input is upper-cased and capped at three characters, as on the insert form.
        viewDrzava.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(3)});

        // The starting intent must carry a serialized SPartner under record; the rest of onCreate
        // reads from this field.
        record = GSerialization.deserialize(SPartner.class, getIntent().getStringExtra("record"));
        //endregion

        setViewOnClickAnimation(new int[]{R.id.PartnersUpdate_Button_0, R.id.PartnersUpdate_Button_1, R.id.PartnersUpdate_Button_2, R.id.PartnersUpdate_Button_3, R.id.PartnersUpdate_Button_4});
        // Fields are filled before they are locked, so the screen opens in view mode showing the
        // stored values.
        setInitialValues();
        setAllViewsNonEditable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume moves focus to EditText_11 so that no data field holds it.
        setFocusToInvisibleEditText();
    }

    @Override
    public void onBackPressed() {
        // Set only after a successful save; the overview is then opened with
        // FLAG_ACTIVITY_CLEAR_TOP, which closes the screens above an existing overview in the task
        // instead of stacking a new one on top.
        if (recordUpdatedDeleted) {
            CActivityStarter starter = new CActivityStarter(activity, new Intent(activity, APartnersOverview.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            starter.execute();
        } else {
            super.onBackPressed();
        }
    }
    //endregion

    //region Callbacks
    public void btnEdit(View view) {
        // Partner and Sifra stay locked in edit mode; only the other nine fields can be changed.
        setEditable(viewPartner, false);
        setEditable(viewSifra, false);
        setEditable(viewDavcnaSt, true);
        setEditable(viewKontakt, true);
        setEditable(viewTelefon, true);
        setEditable(viewEmail, true);
        setEditable(viewNaslov, true);
        setEditable(viewPostnaSt, true);
        setEditable(viewKraj, true);
        setEditable(viewDrzava, true);
        setEditable(viewHitraOpomba, true);

        // Focus goes to the partner field, with the cursor placed after its last character.
        viewPartner.requestFocus();
        viewPartner.setSelection(viewPartner.getText().length());

        toggleButtonsToEditMode();
    }

    public void btnDelete(View view) {
    }

    public void btnBack(View view) {
        onBackPressed();
    }

    public void btnSave(View view) {
        // The progress dialog opens before the checks, so each early return closes it again.
        hideKeyboard();
        PROGRESS = progressOpen(functionalityName, R.string.updating_data);

        String partner, sifra, davcnaSt, kontakt, telefon, email, naslov, postnaSt, kraj, drzava, hitraOpomba;
        partner = viewPartner.getText().toString();
        sifra = viewSifra.getText().toString();
        davcnaSt = viewDavcnaSt.getText().toString();
        kontakt = viewKontakt.getText().toString();
        telefon = viewTelefon.getText().toString();
        email = viewEmail.getText().toString();
        naslov = viewNaslov.getText().toString();
        postnaSt = viewPostnaSt.getText().toString();
        kraj = viewKraj.getText().toString();
        drzava = viewDrzava.getText().toString();
        hitraOpomba = viewHitraOpomba.getText().toString();

        // The tax number and then the post number are checked as ints; the first returned message
        // is shown and the save is skipped.
        String error = GMisc.validateNumber(getApplicationContext().getString(R.string.tax_number), davcnaSt, int.class, getApplicationContext());
        if (error != null) {
            showSnackbar(viewSnackbarParams, error);
            progressClose();
            return;
        }

        error = GMisc.validateNumber(getApplicationContext().getString(R.string.post_number), postnaSt, int.class, getApplicationContext());
        if (error != null) {
            showSnackbar(viewSnackbarParams, error);
            progressClose();
            return;
        }

        // Form values are written into the same record that resetValues reads before the save
        // outcome is known, so a later cancel shows these values whether or not the save
        // succeeded.
        record.setPartner(partner);
        record.setSifra(sifra);
        record.setDavcnaStevilka(davcnaSt);
        record.setKontakt(kontakt);
        record.setTelefon(telefon);
        record.setEmail(email);
        record.setUlica(naslov);
        record.setPosta(postnaSt);
        record.setKraj(kraj);
        record.setDrzava(drzava);
        record.setHitraOpomba(hitraOpomba);
        // onComplete treats both null and zero as failure and leaves edit mode active, so the user
        // can retry.
        biroNext.getBiro().getCatalogue().getPartner().Save(record, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.updating_data_unsuccessful);
                    progressClose();
                } else {
                    int response = (Integer) result;
                    // zero means the record was not saved
                    if (response == 0) {
                        showSnackbar(viewSnackbarParams, R.string.updating_data_unsuccessful);
                        progressClose();
                    } else {
                        // Any non-zero result counts as saved, e.g. 1 or 42; from here on back
                        // navigation goes to the overview.
                        recordUpdatedDeleted = true;
                        // Returns the screen to view mode the same way cancel does, but keeps the
                        // saved values.
                        setAllViewsNonEditable();
                        setFocusToInvisibleEditText();
                        toggleButtonsToViewMode();
                        showSnackbar(viewSnackbarParams, R.string.updating_data_successful);
                        progressClose();
                    }
                }
            }
        });

    }

    public void btnCancel(View view) {
        // Cancel drops unsaved edits by refilling the fields from record, then returns to view
        // mode.
        resetValues();
        setAllViewsNonEditable();
        setFocusToInvisibleEditText();
        toggleButtonsToViewMode();
    }
    //endregion

    //region Functions
    private void setInitialValues() {
        // Copies each record field into its text field; naslov shows getUlica and postnaSt shows
        // getPosta.
        viewPartner.setText(record.getPartner());
        viewSifra.setText(record.getSifra());
        viewDavcnaSt.setText(record.getDavcnaStevilka());
        viewKontakt.setText(record.getKontakt());
        viewTelefon.setText(record.getTelefon());
        viewEmail.setText(record.getEmail());
        viewNaslov.setText(record.getUlica());
        viewPostnaSt.setText(record.getPosta());
        viewKraj.setText(record.getKraj());
        viewDrzava.setText(record.getDrzava());
        viewHitraOpomba.setText(record.getHitraOpomba());
    }

    private void resetValues() {
        setInitialValues();
    }

    private void setAllViewsNonEditable() {
        setEditable(viewPartner, false);
        setEditable(viewSifra, false);
        setEditable(viewDavcnaSt, false);
        setEditable(viewKontakt, false);
        setEditable(viewTelefon, false);
        setEditable(viewEmail, false);
        setEditable(viewNaslov, false);
        setEditable(viewPostnaSt, false);
        setEditable(viewKraj, false);
        setEditable(viewDrzava, false);
        setEditable(viewHitraOpomba, false);
    }

    private void toggleButtonsToViewMode() {
        viewSave.setVisibility(View.GONE);
        viewCancel.setVisibility(View.GONE);
        viewEdit.setVisibility(View.VISIBLE);
        // Delete is set INVISIBLE rather than GONE, so it still takes up its layout space while
        // hidden.
        viewDelete.setVisibility(View.INVISIBLE);
        viewBack.setVisibility(View.VISIBLE);
    }

    private void setFocusToInvisibleEditText() {
        findViewById(R.id.PartnersUpdate_EditText_11).requestFocus();
    }

    private void toggleButtonsToEditMode() {
        // Edit mode shows only save and cancel; edit, delete and back are removed from the layout.
        viewSave.setVisibility(View.VISIBLE);
        viewCancel.setVisibility(View.VISIBLE);
        viewEdit.setVisibility(View.GONE);
        viewDelete.setVisibility(View.GONE);
        viewBack.setVisibility(View.GONE);
    }
    //endregion

    //region Variables
    private int functionalityName = R.string.partners_update;
    private SPartner record;
    /**
     * True after a successful save; onBackPressed reads it to choose where back navigation goes.
     */
    private boolean recordUpdatedDeleted = false;
    //endregion
}
