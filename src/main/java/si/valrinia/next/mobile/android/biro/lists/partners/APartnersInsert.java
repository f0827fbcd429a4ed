/*
 * Form screen that collects a new partner from eleven text fields, checks the tax and post
 * numbers, and saves the partner through the catalogue's partner service. onCreate inflates the
 * layout through setLayout and binds the fields; btnInsert reads them, builds an SPartner and
 * calls Save, whose callback reports the outcome. The progress dialog opened at the start of
 * btnInsert is closed on every exit path, including failed checks. On success the fields are
 * cleared so another partner can be entered.
 */
package si.valrinia.next.mobile.android.biro.lists.partners;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

public class APartnersInsert extends APartners {

    //region Elements
    private EditText viewPartner, viewSifra, viewDavcnaSt, viewKontakt, viewTelefon, viewEmail, viewNaslov, viewPostnaSt, viewKraj, viewDrzava, viewHitraOpomba;

    //endregion

    //region Events

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //region Initialize

        setLayout(functionalityName, R.layout.biro_lists_partners_insert);
        // These lookups only work after setLayout has inflated the insert layout into the
        // container; functionalityName is a field initializer, so it is already set when onCreate
        // runs.
        viewPartner = findViewById(R.id.PartnersInsert_EditText_0);
        viewSifra = findViewById(R.id.PartnersInsert_EditText_1);
        viewDavcnaSt = findViewById(R.id.PartnersInsert_EditText_2);
        viewKontakt = findViewById(R.id.PartnersInsert_EditText_3);
        viewTelefon = findViewById(R.id.PartnersInsert_EditText_4);
        viewEmail = findViewById(R.id.PartnersInsert_EditText_5);
        viewNaslov = findViewById(R.id.PartnersInsert_EditText_6);
        viewPostnaSt = findViewById(R.id.PartnersInsert_EditText_7);
        viewKraj = findViewById(R.id.PartnersInsert_EditText_8);
        viewDrzava = findViewById(R.id.PartnersInsert_EditText_9);
        viewHitraOpomba = findViewById(R.id.PartnersInsert_EditText_10);

        // Country is upper-cased as typed and capped at three characters, e.g. typing svnx leaves
        // SVN.
        viewDrzava.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(3)});
        // Sifra input stops at ten characters.
        viewSifra.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        //endregion

        setViewOnClickAnimation(new int[]{R.id.PartnersInsert_Button_0});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume moves focus to EditText_11 so that no input field starts focused.
        setFocusToInvisibleEditText();
    }

    //endregion

    //region Callbacks
    public void btnInsert(View view) {
        // The keyboard is hidden and the dialog stored in PROGRESS before any check, which is why
        // each early return below calls progressClose.
        hideKeyboard();
        PROGRESS = progressOpen(functionalityName, R.string.inserting_data);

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


        // validateNumber checks the tax number as an int and returns a message, or null when it
        // passes; a message stops the save.
        String error = GMisc.validateNumber(getApplicationContext().getString(R.string.tax_number), davcnaSt, int.class, getApplicationContext());
        if (error != null) {
            showSnackbar(viewSnackbarParams, error);
            progressClose();
            return;
        }

        // The post number is checked only after the tax number passed, so the user sees one error
        // at a time.
        error = GMisc.validateNumber(getApplicationContext().getString(R.string.post_number), postnaSt, int.class, getApplicationContext());
        if (error != null) {
            showSnackbar(viewSnackbarParams, error);
            progressClose();
            return;
        }

        SPartner record = new SPartner();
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
        // Numeric fields the form does not collect are sent as explicit zeros rather than left
        // unset.
        record.setDelovnaDoba(BigDecimal.valueOf(0));
        record.setDopust(BigDecimal.valueOf(0));
        record.setIzkorisceniDopust(BigDecimal.valueOf(0));
        record.setKonkurencnaKlavzula(BigDecimal.valueOf(0));
        record.setPreostaliDopust(BigDecimal.valueOf(0));
        record.setStalnost(BigDecimal.valueOf(0));
        record.setStalnostTrenutno(BigDecimal.valueOf(0));
        record.setSuperRabat(BigDecimal.valueOf(0));
        // Sets the record's vnasalec to ANDROID.
        record.setVnasalec("ANDROID");

        // The outcome is handled only inside onComplete, so the progress dialog has to be closed
        // on every branch there.
        biroNext.getBiro().getCatalogue().getPartner().Save(record, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                // A null result counts as a failed request; the fields keep their values so the
                // user can retry.
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
                    progressClose();
                } else {
                    // A non-null result is read as an Integer and any non-zero value counts as
                    // saved, e.g. 0 fails and 17 succeeds.
                    int response = (Integer) result;
                    // zero means the record was not saved
                    if (response == 0) {
                        showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
                        progressClose();
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.inserting_data_successful);
                        // Fields are cleared only after a successful save, ready for the next
                        // entry.
                        viewPartner.setText("");
                        viewSifra.setText("");
                        viewDavcnaSt.setText("");
                        viewKontakt.setText("");
                        viewTelefon.setText("");
                        viewEmail.setText("");
                        viewNaslov.setText("");
                        viewPostnaSt.setText("");
                        viewKraj.setText("");
                        viewDrzava.setText("");
                        viewHitraOpomba.setText("");
                        progressClose();
                        // Calling onResume again reruns the base resume logic and moves focus back
                        // to EditText_11 after the clearing.
                        onResume();
                    }
                }
            }
        });
    }
    //endregion

    //region Functions
    private void setFocusToInvisibleEditText() {
        findViewById(R.id.PartnersInsert_EditText_11).requestFocus();
    }

    //endregion

    //region Variables
    private int functionalityName = R.string.partners_insert;
    //endregion
}
