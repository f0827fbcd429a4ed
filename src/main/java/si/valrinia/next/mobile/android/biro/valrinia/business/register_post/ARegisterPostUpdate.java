/*
 * Shows one SPostnaKnjiga record, passed as a serialized "record" intent extra, and lets the user
 * edit it, save it, cancel edits, and add or remove its attached pictures. Loading is a chain of
 * server callbacks: partner lookup by code, a check for pictures, the two spinner lists, and then
 * the picture count and one download per picture. The progress dialog closes at the end of that
 * chain or at the first failure. Saving resolves the sender text to a partner, saves the record,
 * re-reads the picture count and uploads every picture whose key is missing from
 * fileSlikeClientInitial. That snapshot of server-known pictures is what both save and cancel use
 * to tell new pictures from loaded ones.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business.register_post;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.CTextView;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.io.GFile;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPostnaKnjiga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPrejetoPoslano;
import si.valrinia.next.mobile.common.logic.biro.catalogue.STipPoste;
import si.valrinia.next.mobile.common.logic.biro.resources.SSlike;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.ICallbackStream;
import si.valrinia.next.mobile.common.misc.structs.SAttribute;
import si.valrinia.next.mobile.common.misc.structs.SList;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

public class ARegisterPostUpdate extends ARegisterPost {

    /**
     * Kept so the anonymous listeners and the CActivityStarter call in onBackPressed can pass the
     * activity without qualifying this.
     */
    private Activity activity = this;

    private EditText viewZadeva;
    private EditText viewVrednost;
    private CSpinner viewTipPoste;
    private CSpinner viewPrejetoPoslano;
    private EditText viewKomentar;

    private Button viewEdit;
    private Button viewDelete;
    private Button viewBack;
    private Button viewSave;
    private Button viewCancel;

    private int selectionTipPoste;
    private int selectionPrejetoPoslano;

    /**
     * Deserialized in onCreate before anything reads it. savePostnaKnjiga writes the edited view
     * values into it before calling Save, and resetValues restores the views from it, so Cancel
     * after a save shows the saved values.
     */
    private SPostnaKnjiga record;
    private int functionalityName = R.string.register_post_update;
    /**
     * Partner name found for the record's partner code in getPartner, or "" when that lookup
     * returned null. btnSave compares the sender text with it to decide whether a new partner
     * lookup is needed.
     */
    private String sSenderInitial;
    /**
     * Snapshot of fileSlikeClient, taken once every server picture has loaded and again once every
     * new upload has succeeded. Any key in fileSlikeClient that is absent here counts as a new,
     * not yet uploaded picture.
     */
    protected LinkedHashMap<Integer, GFile> fileSlikeClientInitial = new LinkedHashMap<>();
    /**
     * SSlike metadata of each downloaded picture, keyed by the same RecNo as fileSlikeClient.
     */
    protected LinkedHashMap<Integer, SSlike> fileSlikeContextClient = new LinkedHashMap<>();
    /**
     * Keys of the pictures being uploaded in the current save. iUploadedPictures is counted
     * against its size to detect when all uploads have succeeded.
     */
    private ArrayList alNewRecNoList;
    private int iUploadedPictures;
    /**
     * Set only after a successful Save. From then on, back navigation returns to the overview
     * instead of simply finishing.
     */
    private boolean bRecordUpdatedDeleted = false;

    /**
     * Binds the views, reads the record, and then starts loading. setCallbacks runs before
     * setInitialValues, so setting the sender text also fires a partner search.
     * setAllViewsNonEditable runs last, so the screen opens in read mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(functionalityName, R.layout.biro_valrinia_business_registerpost_update);
        viewDatum = (CTextView) findViewById(R.id.RegisterPostUpdate_DatePicker_0);
        viewPosiljatelj = (AutoCompleteTextView) findViewById(R.id.RegisterPostUpdate_EditText_0);
        viewImagePosiljatelj = (ImageView) findViewById(R.id.RegisterPostUpdate_ImageView_Posiljatelj);
        viewZadeva = (EditText) findViewById(R.id.RegisterPostUpdate_EditText_1);
        viewVrednost = (EditText) findViewById(R.id.RegisterPostUpdate_EditText_2);
        viewTipPoste = ((CSpinner) findViewById(R.id.RegisterPostUpdate_Spinner_0)).setColor(Color.WHITE);
        viewPrejetoPoslano = ((CSpinner) findViewById(R.id.RegisterPostUpdate_Spinner_1)).setColor(Color.GRAY);
        viewKomentar = (EditText) findViewById(R.id.RegisterPostUpdate_EditText_3);
        viewImageTake = (ImageView) findViewById(R.id.RegisterPostUpdate_ImageView_TakePicture);
        viewImageShow = (ImageView) findViewById(R.id.RegisterPostUpdate_ImageView_ShowPicture);
        viewImageRemove = (ImageView) findViewById(R.id.RegisterPostUpdate_ImageView_RemovePicture);
        viewProgressBarTakePicture = (ProgressBar) findViewById(R.id.RegisterPostUpdate_ProgressBarTakePicture);
        viewProgressBarShowPicture = (ProgressBar) findViewById(R.id.RegisterPostUpdate_ProgressBarShowPicture);
        viewProgressBarPosiljatelj = (ProgressBar) findViewById(R.id.RegisterPostUpdate_ProgressBarPosiljatelj);
        viewEdit = (Button) findViewById(R.id.RegisterPostUpdate_Button_0);
        viewDelete = (Button) findViewById(R.id.RegisterPostUpdate_Button_1);
        viewBack = (Button) findViewById(R.id.RegisterPostUpdate_Button_2);
        viewSave = (Button) findViewById(R.id.RegisterPostUpdate_Button_3);
        viewCancel = (Button) findViewById(R.id.RegisterPostUpdate_Button_4);
        // Id of the layout that holds the picture thumbnails. removeThumbnailByIndex and btnCancel
        // remove children from it.
        llId = R.id.RegisterPostUpdate_LinearLayout_0;
        numberOfPictures = 0;
        iUploadedPictures = 0;

        // Must come before setDates and setInitialValues, which both read record.
        record = GSerialization.deserialize(SPostnaKnjiga.class, getIntent().getStringExtra("record"));

        setViewOnClickAnimation(new int[]{R.id.RegisterPostUpdate_Button_0, R.id.RegisterPostUpdate_Button_1, R.id.RegisterPostUpdate_Button_2, R.id.RegisterPostUpdate_Button_3, R.id.RegisterPostUpdate_Button_4});
        setCallbacks();
        setDates();
        setInitialValues();
        setAllViewsNonEditable();
    }

    /**
     * Moves focus to RegisterPostUpdate_EditText_4 each time the screen resumes, so no editable
     * field holds focus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.RegisterPostUpdate_EditText_4).requestFocus();
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing overview, so the user
        // returns to it rather than to a stale earlier screen.
        if (bRecordUpdatedDeleted) {
            new CActivityStarter(activity, new Intent(activity, ARegisterPostOverview.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).execute();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Needs a selected thumbnail; an index of -1 means none is selected. It also acts only when
     * fileSlikeClientInitial is non-empty. Only the positive button does anything; the negative
     * button just dismisses the dialog.
     */
    @Override
    public void imgRemovePicture(View view) {
        if (getSelectedThumbnailIndex() == -1) {
            showSnackbar(viewSnackbarParams, R.string.no_picture_selected);
        } else if (fileSlikeClientInitial.size() > 0) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            //Yes button clicked
                            setAllViewsNonEditable();
                            // The key of the entry that getFileSlikeClientEntryByIndex gives for
                            // the selected thumbnail is the RecNo that deletePicture sends to the
                            // server. The success snackbar appears before the server has answered.
                            deletePicture(getFileSlikeClientEntryByIndex(getSelectedThumbnailIndex()).getKey());
                            showSnackbar(viewSnackbarParams, R.string.removal_picture_successful);
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.removal_picture_are_you_sure).setPositiveButton(R.string.yes, dialogClickListener)
                    .setNegativeButton(R.string.no, dialogClickListener).show();
        }
    }

    /**
     * Deletes the picture on the server by RecNo. Only a true result goes on to remove the local
     * file, map entry and thumbnail and then renumber through fixOznakaSlike; a null or false
     * result only reports failure and closes progress. The selected thumbnail index is read again
     * inside the callback, so the selection must not change while the request is pending.
     */
    private void deletePicture(Integer iRecNo) {
        biroNext.getBiro().getResources().getSlike().DeleteImageByRecNo(iRecNo, new ICallbackJson() {
            @Override
            public void onComplete(Object oResult) {
                if (oResult == null) {
                    showSnackbar(viewSnackbarParams, R.string.deleting_document_unsuccessful);
                    progressClose();
                } else {
                    boolean bData = (boolean) oResult;

                    if (bData) {
                        // A missing local file is not an error. When a local file exists but
                        // deleteExternal fails, the map entry and thumbnail stay and the chain
                        // stops here.
                        if (fileSlikeClient.get(getFileSlikeClientEntryByIndex(getSelectedThumbnailIndex()).getKey()) != null && !fileSlikeClient.get(getFileSlikeClientEntryByIndex(getSelectedThumbnailIndex()).getKey()).deleteExternal()) {
                            showSnackbar(viewSnackbarParams, R.string.removal_picture_unsuccessful);
                        } else {
                            fileSlikeClient.remove(getFileSlikeClientEntryByIndex(getSelectedThumbnailIndex()).getKey());
                            removeThumbnailByIndex();
                            showSnackbar(viewSnackbarParams, R.string.deleting_document_successful);
                            progressClose();
                            fixOznakaSlike();
                        }
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.deleting_document_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    /**
     * Asks the server to fix the picture indexes under slikaOznaka. On a true or a false result it
     * fires the Save button's click handling, which saves the record and reloads the picture
     * count. A null result only shows a snackbar.
     */
    private void fixOznakaSlike() {
        biroNext.getBiro().getResources().getSlike().FixOznakaSlike(slikaOznaka, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.fixing_picture_indexes_unsuccessful);
                } else {
                    boolean data = (boolean) result;
                    if (data) {
                        showSnackbar("Fixing picture indexes successful.");
                        viewSave.performClick();
                    } else {
                        viewSave.performClick();
                    }
                }
            }
        });
    }

    /**
     * Removes every thumbnail child whose isSelected is true, using selection as the marker for
     * the picture just deleted.
     */
    private void removeThumbnailByIndex() {
        LinearLayout ll = (LinearLayout) findViewById(llId);

        for (int i = 0; i < ll.getChildCount(); i++) {
            View vChild = ll.getChildAt(i);

            if (vChild.isSelected()) {
                ll.removeViewAt(i);
            }
        }
    }

    /**
     * Enters edit mode. It remembers the current spinner positions so btnCancel can restore them
     * through resetValues. The show and remove icons appear only when fileSlikeClient holds
     * pictures. The take icon is always shown.
     */
    public void btnEdit(View view) {
        viewImagePosiljatelj.setVisibility(View.VISIBLE);
        setEditable(viewPosiljatelj, true);
        setEditable(viewZadeva, true);
        setEditable(viewVrednost, true);
        setEditable(viewTipPoste, true);
        setEditable(viewPrejetoPoslano, true);
        setEditable(viewKomentar, true);

        viewZadeva.requestFocus();
        // Places the caret after the existing text instead of at its start.
        viewZadeva.setSelection(viewZadeva.getText().length());

        selectionTipPoste = viewTipPoste.getSelectedItemPosition();
        selectionPrejetoPoslano = viewPrejetoPoslano.getSelectedItemPosition();

        viewImageTake.setVisibility(View.VISIBLE);
        if (fileSlikeClient.size() > 0) {
            viewImageShow.setVisibility(View.VISIBLE);
            viewImageRemove.setVisibility(View.VISIBLE);
        } else {
            viewImageTake.setVisibility(View.VISIBLE);
            viewImageShow.setVisibility(View.INVISIBLE);
            viewImageRemove.setVisibility(View.INVISIBLE);
        }

        viewSave.setVisibility(View.VISIBLE);
        viewCancel.setVisibility(View.VISIBLE);
        viewEdit.setVisibility(View.GONE);
        viewDelete.setVisibility(View.GONE);
        viewBack.setVisibility(View.GONE);
    }

    public void btnBack(View view) {
        onBackPressed();
    }

    /**
     * Picks how to resolve the sender. If the text is unchanged from sSenderInitial, it uses
     * objPosiljateljNew's name and code, or the plain text with code "" when there is no partner
     * object. Empty text saves "" for both. Any other text is looked up with LoadByPartner; a null
     * result saves the typed text with code "", otherwise the partner's name and code are used and
     * objPosiljateljNew is replaced.
     */
    public void btnSave(View view) {
        hideKeyboard();
        // Returns before the progress dialog opens, so nothing needs closing on this path.
        if (nothingSelected(viewTipPoste, viewPrejetoPoslano)) return;
        // Closed later by the callbacks of savePostnaKnjiga, getNewNumberOfPictures or
        // uploadNewPicture.
        PROGRESS = progressOpen(functionalityName, R.string.updating_data);

        if (viewPosiljatelj.getText().toString().equals(sSenderInitial)) {
            if (objPosiljateljNew != null) {
                savePostnaKnjiga(objPosiljateljNew.getPartner(), objPosiljateljNew.getSifra());
            } else {
                savePostnaKnjiga(viewPosiljatelj.getText().toString(), "");
            }
        } else if (viewPosiljatelj.getText().toString().equals("")) {
            savePostnaKnjiga("", "");
        } else {
            biroNext.getBiro().getCatalogue().getPartner().LoadByPartner(viewPosiljatelj.getText().toString(), new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    String posiljatelj;
                    String sifraPartnerja;

                    if (result == null) {
                        posiljatelj = viewPosiljatelj.getText().toString();
                        sifraPartnerja = "";
                    } else {
                        objPosiljateljNew = (SPartner) result;

                        posiljatelj = objPosiljateljNew.getPartner();
                        sifraPartnerja = objPosiljateljNew.getSifra();
                    }

                    savePostnaKnjiga(posiljatelj, sifraPartnerja);
                }
            });
        }
    }

    /**
     * Validates vrednost before touching record. A non-null message from validateNumber means it
     * is not a valid double; the message is shown, progress closes and record keeps its old
     * values. Otherwise the view values are copied into record and Save is called, whose non-zero
     * int result means success.
     */
    private void savePostnaKnjiga(String posiljatelj, String sifraPartnerja) {
        String zadeva = viewZadeva.getText().toString();
        String vrednost = viewVrednost.getText().toString();
        String tipPoste = ((STipPoste) viewTipPoste.getSelectedItem()).getTip();
        String prejetoPoslano = ((SPrejetoPoslano) viewPrejetoPoslano.getSelectedItem()).getTip();
        String komentar = viewKomentar.getText().toString();

        String message = GMisc.validateNumber("Vrednost", vrednost, double.class, getApplicationContext());
        if (message != null) {
            showSnackbar(viewSnackbarParams, message);
            progressClose();
        } else {
            // Parses the date with the same "d. M. yyyy" pattern that setDates used to write it.
            record.setDatum(GConv.dtStrToDt(viewDatum.getText().toString(), "d. M. yyyy"));
            record.setImePartnerja(posiljatelj);
            record.setSifraPartnerja(sifraPartnerja);
            record.setZadeva(zadeva);
            record.setVrednostPoste(GMisc.parseNumber(vrednost, double.class).doubleValue());
            record.setTipPoste(tipPoste);
            record.setTip(prejetoPoslano);
            record.setKomentar(komentar);

            biroNext.getBiro().getCatalogue().getPostnaKnjiga().Save(record, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if (result == null) {
                        showSnackbar(viewSnackbarParams, R.string.updating_data_unsuccessful);
                        progressClose();
                    } else {
                        int data = (int) result;
                        // On success, record is the new baseline. objPosiljateljOld follows the
                        // partner just saved, the date and sender-image listeners are removed so
                        // they no longer open pickers, and the picture count is reloaded to number
                        // any new uploads.
                        if (data != 0) {
                            bRecordUpdatedDeleted = true;
                            objPosiljateljOld = objPosiljateljNew;
                            viewDatum.setOnClickListener(null);
                            viewImagePosiljatelj.setOnClickListener(null);
                            findViewById(R.id.RegisterPostUpdate_EditText_4).requestFocus();
                            getNewNumberOfPictures();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.updating_data_unsuccessful);
                            progressClose();
                        }
                        progressClose();
                    }
                }
            });
        }
    }

    /**
     * Reloads the picture count after a save, returns the screen to read mode, and starts one
     * upload per new picture. All uploads are started in the same loop without waiting, and each
     * callback counts its own success in iUploadedPictures.
     */
    private void getNewNumberOfPictures() {
        biroNext.getBiro().getResources().getSlike().LoadNumberByOznaka(slikaOznaka, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, "Getting number of pictures unsuccessful.");
                    progressClose();
                } else {
                    // The count comes back as an object whose string form is parsed as an int.
                    int currentNumberOfPictures = Integer.parseInt(result.toString());

                    // Set the appropriate views to appropriate states
                    setAllViewsNonEditable();
                    viewSave.setVisibility(View.GONE);
                    viewCancel.setVisibility(View.GONE);
                    viewEdit.setVisibility(View.VISIBLE);
                    viewBack.setVisibility(View.VISIBLE);
                    showSnackbar(viewSnackbarParams, R.string.updating_data_successful);

                    // Upload new pictures if any have been taken
                    alNewRecNoList = newPicturesForUpload();
                    if (alNewRecNoList.size() > 0) {
                        iUploadedPictures = 0;
                        for (int i = 0; i < alNewRecNoList.size(); i++) {
                            // Example: with 2 pictures already on the server and two new ones, i =
                            // 0 gets "3" and i = 1 gets "4".
                            String zapŠtLista = calculateZapŠtLista(currentNumberOfPictures, i);
                            uploadNewPicture((int) alNewRecNoList.get(i), zapŠtLista);
                        }
                    } else { // No new pictures have been taken
                        progressClose();
                    }

                    viewImageTake.setVisibility(View.INVISIBLE);
                    viewImageRemove.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds the list number that follows the record number in a new picture's Oznaka. Worked
     * numbers: with 0 pictures on the server and i = 0 the result is "", so the first picture has
     * no suffix, and i = 1 gives "2". With 3 pictures on the server, i = 0 gives "4" and i = 1 gives "5".
     */
    private String calculateZapŠtLista(int currentNumberOfPictures, int i) {
        return(
                // no pictures currently uploaded, no picture uploads in progress currently
                (currentNumberOfPictures == 0 && i == 0) ? "" :
                        // no pictures currently uploaded, there are picture uploads in progress
                        (String.valueOf((currentNumberOfPictures == 0 && i != 0) ? (i + 1) :
                                // there are pictures uploaded, there are picture(s) in upload progress
                                (currentNumberOfPictures != 0) ? (currentNumberOfPictures + i + 1) : 0)));
    }

    /**
     * Builds the SSlike metadata for one new picture and uploads its bytes. The date comes from
     * the date view, and DatumVnosa is that date formatted as "ddMMyyHHmm".
     */
    private void uploadNewPicture(Integer key, String zapŠtLista) {
        SSlike context = new SSlike();
        context.setDatum(GConv.dtStrToDt(viewDatum.getText().toString(), "d. M. yyyy"));
        context.setDatumVnosa(GConv.dtToDtStr(context.getDatum(), "ddMMyyHHmm"));
        // Oznaka is the record date as yyyyMMdd, a space, the record number and, when there is one,
        // a space and the list number. This is the same key that getSlikaExists builds, plus the suffix.
        context.setOznaka(GConv.dtToDtStr(context.getDatum(), "yyyyMMdd") + " " + (int) record.getZapSt() + (zapŠtLista.isEmpty() ? "" : " " + zapŠtLista));
        context.setVnasalec("ANDROID");
        context.setVrsta("Pošta");

        // The key comes from fileSlikeClient's own key set, so the entry exists when the upload
        // starts.
        byte[] content = fileSlikeClient.get(key).loadExternal();

        biroNext.getBiro().getResources().getSlike().Save(context, content, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.inserting_document_unsuccessful);
                    progressClose();
                } else {
                    int data = (int) result;
                    if (data != 0) {
                        iUploadedPictures++;

                        // Only the count matters, not which upload finishes last. If any upload
                        // fails, the count never reaches the list size, so fileSlikeClientInitial
                        // keeps its old keys and those pictures still count as new on the next
                        // save or cancel.
                        if (iUploadedPictures == alNewRecNoList.size()) {
                            fileSlikeClientInitial = new LinkedHashMap<>(fileSlikeClient);
                            alNewRecNoList.clear();
                        }
                        showSnackbar(viewSnackbarParams, R.string.inserting_document_successful);
                        progressClose();
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.inserting_document_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    /**
     * Returns the keys present in fileSlikeClient but absent from fileSlikeClientInitial, in map
     * order. Example: initial keys {5, 7} and client keys {5, 7, 9} give [9]. When the snapshot is
     * empty, every key is returned.
     */
    private ArrayList newPicturesForUpload() {
        ArrayList<Integer> newKeys = new ArrayList<>();
        for (int key : fileSlikeClient.keySet()) {
            if (!fileSlikeClientInitial.containsKey(key))
                newKeys.add(key);
        }
        return newKeys;
    }

    /**
     * Discards edits. It restores field values from record and the spinner positions saved in
     * btnEdit, deletes the local files of pictures taken but not uploaded, and returns to read
     * mode.
     */
    public void btnCancel(View view) {
        resetValues();

        // Move the focus out of the date edit text so that the DatePickerDialog disappears
        // Set the OnClickListeners to null so that the DatePickerDialog and the keyboard doesn't pop up
        findViewById(R.id.RegisterPostUpdate_EditText_4).requestFocus();

        // Delete pictures that have been taken but not uploaded
        if (newPicturesForUpload().size() > 0) {
            // For each deleted key, one thumbnail is removed from the end of the layout. This
            // relies on new pictures' thumbnails being the last children, after the ones loaded
            // from the server.
            LinearLayout ll = (LinearLayout) findViewById(llId);
            ArrayList<Integer> keysForDeletion = getPictureKeysForDeletion();
            for (int key : keysForDeletion) {
                fileSlikeClient.get(key).deleteExternal();
                fileSlikeClient.remove(key);
                ll.removeViewAt(ll.getChildCount() - 1);
            }
        }

        viewDatum.setOnClickListener(null);
        viewImagePosiljatelj.setOnClickListener(null);
        viewImageTake.setVisibility(View.GONE);
        // The show icon stays visible while any picture remains.
        if (fileSlikeClient.size() == 0) {
            viewImageShow.setVisibility(View.INVISIBLE);
        }
        viewImageRemove.setVisibility(View.INVISIBLE);

        viewSave.setVisibility(View.GONE);
        viewCancel.setVisibility(View.GONE);
        viewEdit.setVisibility(View.VISIBLE);
        viewBack.setVisibility(View.VISIBLE);
        setAllViewsNonEditable();
    }

    /**
     * Collects the keys first, so btnCancel can remove entries from fileSlikeClient without
     * modifying the map while iterating its entrySet.
     */
    private ArrayList<Integer> getPictureKeysForDeletion() {
        ArrayList<Integer> keysForDeletion = new ArrayList<>();
        for (Map.Entry<Integer, GFile> entry : fileSlikeClient.entrySet()) {
            if (!fileSlikeClientInitial.containsKey(entry.getKey()))
                keysForDeletion.add(entry.getKey());
        }
        return keysForDeletion;
    }

    /**
     * Writes the record date in "d. M. yyyy", the pattern that savePostnaKnjiga and
     * uploadNewPicture parse back.
     */
    @Override
    protected void setDates() {
        viewDatum.setText(GConv.dtToDtStr(record.getDatum(), "d. M. yyyy"));
    }

    /**
     * Starts the load chain through getPartner and fills the text fields from record. The spinners
     * stay disabled here and get their selection only once getTipPoste and getPrejetoPoslano have
     * filled them.
     */
    private void setInitialValues() {
        getPartner();
        viewPosiljatelj.setText(record.getImePartnerja());
        viewZadeva.setText(record.getZadeva());
        // String.valueOf on the double value means 10 shows as "10.0" and 12.5 as "12.5".
        viewVrednost.setText(String.valueOf(record.getVrednostPoste()));
        viewKomentar.setText(record.getKomentar());
        setEditable(viewTipPoste, false);
        setEditable(viewPrejetoPoslano, false);
    }

    /**
     * Uses the spinner positions captured in btnEdit, so it must only run after an edit has
     * started.
     */
    private void resetValues() {
        viewPosiljatelj.setText(record.getImePartnerja());
        viewZadeva.setText(record.getZadeva());
        viewVrednost.setText(String.valueOf(record.getVrednostPoste()));
        viewTipPoste.setSelection(selectionTipPoste);
        viewPrejetoPoslano.setSelection(selectionPrejetoPoslano);
        viewKomentar.setText(record.getKomentar());
    }

    /**
     * Opens the load progress and looks up the partner by the record's code. On success, both the
     * old and new partner objects point to the result, and its name becomes sSenderInitial. Either
     * outcome continues to getSlikaExists.
     */
    private void getPartner() {
        PROGRESS = progressOpen(functionalityName, R.string.getting_sender_information);
        String sifraPartnerja = record.getSifraPartnerja();
        biroNext.getBiro().getCatalogue().getPartner().LoadBySifraPartnerja(sifraPartnerja, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    sSenderInitial = "";
                    getSlikaExists();
                } else {
                    objPosiljateljOld = (SPartner) result;
                    objPosiljateljNew = (SPartner) result;
                    sSenderInitial = objPosiljateljNew.getPartner();
                    getSlikaExists();
                }
            }
        });
    }

    /**
     * Builds the picture key from the record date as yyyyMMdd, a space and the record number cast
     * to int, so 42.0 becomes "42". A true result marks that pictures exist and shows the show
     * icon. False continues without pictures, and null stops the chain with progress closed.
     */
    private void getSlikaExists() {
        progressSetMessage(R.string.getting_document_information);
        slikaOznaka = GConv.dtToDtStr(record.getDatum(), "yyyyMMdd") + " " + (int) record.getZapSt();
        biroNext.getBiro().getResources().getSlike().Exists(slikaOznaka, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_document_information_unsuccessful);
                    progressClose();
                } else {
                    boolean data = (boolean) result;
                    if (data) {
                        slikaExists = true;
                        viewImageShow.setVisibility(View.VISIBLE);
                    }
                    getTipPoste();
                }
            }
        });
    }

    /**
     * Requests up to 100 post types and selects the first one whose getTip equals the record's
     * value. If none matches, the spinner keeps its default position. A null result or null data
     * stops the chain; otherwise it continues to getPrejetoPoslano.
     */
    private void getTipPoste() {
        progressSetMessage(R.string.getting_post_type_list);
        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        biroNext.getBiro().getCatalogue().getTipPoste().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_post_type_list_unsuccessful);
                    progressClose();
                } else {
                    SListResponse<STipPoste> data = (SListResponse<STipPoste>) result;
                    List<STipPoste> list = data.getData();

                    if (list != null) {
                        populateSpinner(viewTipPoste, list);
                        int i = 0;
                        for (STipPoste obj : list) {
                            if (obj.getTip().equals(record.getTipPoste())) {
                                viewTipPoste.setSelection(i);
                                break;
                            }
                            i++;
                        }
                        getPrejetoPoslano();
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.getting_post_type_list_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    /**
     * Same pattern as getTipPoste for the received/sent list, matched against record.getTip().
     * This is the last list step: it hands over to picture loading when pictures exist, and
     * otherwise closes the progress dialog.
     */
    private void getPrejetoPoslano() {
        progressSetMessage(R.string.getting_received_sent_list);
        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        biroNext.getBiro().getCatalogue().getPrejetoPoslano().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_received_sent_list_unsuccessful);
                    progressClose();
                } else {
                    SListResponse<SPrejetoPoslano> data = (SListResponse<SPrejetoPoslano>) result;
                    List<SPrejetoPoslano> list = data.getData();

                    if (list != null) {
                        populateSpinner(viewPrejetoPoslano, list);
                        int i = 0;
                        for (SPrejetoPoslano obj : list) {
                            if (obj.getTip().equals(record.getTip())) {
                                viewPrejetoPoslano.setSelection(i);
                                break;
                            }
                            i++;
                        }
                        if (slikaExists) {
                            getSlikeNoShow();
                        } else {
                            progressClose();
                        }
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.getting_received_sent_list_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    /**
     * Only updates the progress text and delegates to getNumberOfPictures.
     */
    private void getSlikeNoShow() {
        progressSetMessage(R.string.getting_document);
        getNumberOfPictures();
    }

    /**
     * Reads how many pictures share slikaOznaka and starts one download per index in the same
     * loop. numberOfPictures is later the target loadIndividualPicture checks for completion.
     */
    private void getNumberOfPictures() {
        biroNext.getBiro().getResources().getSlike().LoadNumberByOznaka(slikaOznaka, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, "Getting number of pictures unsuccessful.");
                    progressClose();
                } else {
                    numberOfPictures = Integer.parseInt(result.toString());
                    for (int i = 0; i < numberOfPictures; i++) {
                        loadIndividualPicture(i);
                    }
                }
            }
        });
    }

    /**
     * Index 0 uses slikaOznaka alone; index i uses a space and i + 1, so i = 1 gives " 2" and i =
     * 2 gives " 3". These are the same list numbers that calculateZapŠtLista assigns on upload.
     * Each result is stored under its RecNo, decoded into a thumbnail and appended to the layout
     * in the order the callbacks run.
     */
    private void loadIndividualPicture(int i) {
        String suffix = (i == 0) ? "" : " " + (i + 1);
        biroNext.getBiro().getResources().getSlike().LoadByOznaka(slikaOznaka + suffix, new ICallbackStream() {
            @Override
            public void onComplete(Object context, byte[] data) {
                if (data == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_document_unsuccessful);
                } else {
                    SSlike objSlika = (SSlike) context;

                    fileSlikeContextClient.put(objSlika.getRecNo(), objSlika);
                    GFile fileSlikaServer = new GFile(data, 1, getApplicationContext());
                    GFile fileSlikaClient = new GFile(fileSlikaServer, 1);
                    fileSlikeClient.put(objSlika.getRecNo(), fileSlikaClient);

                    Bitmap bitmap;
                    if (!byteArrayIsPDF(data)) {
                        // The decode length is the size of the locally written file, cast to int.
                        final int length = (int) fileSlikaClient.getFileExternal().length();
                        bitmap = BitmapFactory.decodeByteArray(fileSlikaClient.loadExternal(), 0, length);
                    } else {
                        bitmap = generateImageFromPdf(fileSlikaClient.getUriExternal());
                    }

                    addNewImageThumbnail(bitmap);
                    // Completion is detected by map size, not by index, because the downloads can
                    // finish in any order. Only then is fileSlikeClientInitial taken, so pictures
                    // loaded from the server do not count as new.
                    if (fileSlikeClient.size() == numberOfPictures) {
                        progressClose();
                        fileSlikeClientInitial = new LinkedHashMap<Integer, GFile>(fileSlikeClient);
                    }
                }
            }
        });
    }

    /**
     * Renders page 0 of the PDF at its size in points, so a 595 by 842 point page becomes a 595 by
     * 842 pixel ARGB_8888 bitmap. It opens the Uri read-only through the content resolver and
     * closes the document after rendering. The PDF drawable is the fallback when no bitmap was
     * produced.
     */
    private Bitmap generateImageFromPdf(Uri pdfUri) {
        int pageNumber = 0;
        PdfiumCore pdfiumCore = new PdfiumCore(this);
        ParcelFileDescriptor fd = null;
        try {
            fd = getContentResolver().openFileDescriptor(pdfUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        PdfDocument pdfDocument = null;
        try {
            pdfDocument = pdfiumCore.newDocument(fd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfiumCore.openPage(pdfDocument, pageNumber);

        int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber);
        int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNumber, 0, 0,
                width, height);
        pdfiumCore.closeDocument(pdfDocument);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_picture_as_pdf);
        }
        return bitmap;
    }

    /**
     * Also hides the sender image and the take-picture icon, but leaves the show and remove icons
     * and the buttons alone. Callers set those themselves.
     */
    private void setAllViewsNonEditable() {
        setEditable(viewPosiljatelj, false);
        setEditable(viewDatum, false);
        setEditable(viewZadeva, false);
        setEditable(viewVrednost, false);
        setEditable(viewTipPoste, false);
        setEditable(viewPrejetoPoslano, false);
        setEditable(viewKomentar, false);
        viewImagePosiljatelj.setVisibility(View.GONE);
        viewImageTake.setVisibility(View.GONE);
    }

    /**
     * Suggestions appear after two typed characters. Every text change, including setText from
     * setInitialValues and resetValues, sends a partner search to the server.
     */
    private void setCallbacks() {
        viewPosiljatelj.setThreshold(2);

        viewPosiljatelj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchPartnersBeginningWith(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Requests page 0 with up to 30 partners filtered by the typed text, with DavcnaStevilka
     * passed as "". It wraps the response in an SList and replaces the dropdown adapter with the
     * returned partner names.
     */
    private void searchPartnersBeginningWith(String partnerName) {
        final String partner = partnerName;
        SListRequest req = new SListRequest();
        req.setItemsPerPage(30);
        req.setCurrentPage(0);
        req.addParameter("Partner", partner);
        req.addParameter("DavcnaStevilka", "");
        biroNext.getBiro().getCatalogue().getPartner().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                    progressClose();
                } else {
                    SListResponse res = (SListResponse) result;
                    SList<SPartner> sList = new SList<>(SPartner.class, functionalityName, biroNext.getBiro().getCatalogue().getPartner(), Arrays.asList(new SAttribute[]{new SAttribute("Partner", "Partner", 0), new SAttribute("DavcnaStevilka", "Davčna št.", 0)}), Arrays.asList(3, 1), req, res);

                    // One slot per returned partner, so three partners give an array of length
                    // three and an empty result gives an empty dropdown.
                    final String[] partners = new String[sList.getResponse().getData().size()];
                    for (int j = 0; j < sList.getResponse().getData().size(); j++)
                        partners[j] = sList.getResponse().getData().get(j).getPartner();

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ARegisterPostUpdate.this,
                            android.R.layout.simple_list_item_1, partners);
                    viewPosiljatelj.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
