/*
 * Provides a base form screen where the user picks a sender from a partner list, sets a date, and
 * scans up to ten pictures or documents that are saved as external files and shown as selectable
 * thumbnails. Each button handler hides its icon, shows a progress bar and starts another activity
 * with a request code. onActivityResult dispatches on that code and restores the icon. When a
 * permission is missing, the request goes through onRequestPermissionsResult, which calls the same
 * start method again. The fileSlikeClient map and the thumbnail LinearLayout are kept in the same
 * order, so a thumbnail's position selects its file.
 */
package si.valrinia.next.mobile.android.biro.valrinia.business.register_post;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.scanlibrary.ScanActivity;
import com.scanlibrary.ScanConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.APicture;
import si.valrinia.next.mobile.android.biro.lists.partners.APartnersOverview;
import si.valrinia.next.mobile.android.common.view.CTextView;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.io.GFile;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.logic.biro.resources.SSlike;
import si.valrinia.next.mobile.common.misc.GGlobals;

public class ARegisterPost extends AForm {

    protected CTextView viewDatum;

    /**
     * Each button icon is paired with a progress bar; exactly one of the two is visible while its
     * action is pending or idle.
     */
    protected ImageView viewImagePosiljatelj, viewImageTake, viewImageShow, viewImageRemove;
    protected ProgressBar viewProgressBarPosiljatelj, viewProgressBarTakePicture, viewProgressBarShowPicture;

    protected AutoCompleteTextView viewPosiljatelj;

    protected String slikaOznaka;

    /**
     * Next key for fileSlikeClient; it only grows, so keys are never reused after a removal and
     * may have gaps.
     */
    protected int numberOfPictures;

    protected SPartner objPosiljateljOld = null, objPosiljateljNew = null;

    /**
     * View id of the thumbnail LinearLayout; findViewById(llId) must resolve before any thumbnail
     * method runs.
     */
    protected int llId = 0;

    protected SSlike objSlika = null;

    /**
     * Insertion order matches the order of thumbnails in the llId layout, which is what lets a
     * child position be mapped to an entry.
     */
    protected LinkedHashMap<Integer, GFile> fileSlikeClient = new LinkedHashMap<>();
    /**
     * fileSlikaClient is replaced with a fresh target file before every scan and is the object
     * stored in fileSlikeClient when that scan returns.
     */
    protected GFile fileSlikaClient = null, fileSlikaServer = null;

    protected boolean slikaExists = false, slikaTaken = false, slikaRemoved = false;

    /**
     * Must differ from REQUEST_SELECT_RECORD and REQUEST_SHOW_PICTURE so that onActivityResult can
     * tell the results apart.
     */
    private final int REQUEST_CODE = 17;
    private byte[] baFile;

    private Activity activity = this;

    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Every branch puts the icon of the action back in place of its progress bar, whatever the
        // result code.
        switch(requestCode) {

            case GGlobals.REQUEST_SELECT_RECORD:

                viewImagePosiljatelj.setVisibility(View.VISIBLE);
                viewProgressBarPosiljatelj.setVisibility(View.GONE);

                if (resultCode == Activity.RESULT_OK) {

                    viewImagePosiljatelj.setVisibility(View.VISIBLE);
                    viewProgressBarPosiljatelj.setVisibility(View.GONE);

                    // The partner list returns the chosen record serialized as a string under the
                    // "result" extra.
                    objPosiljateljNew = GSerialization.deserialize(SPartner.class, data.getStringExtra("result"));
                    viewPosiljatelj.setText(objPosiljateljNew.getPartner());
                    showSnackbar(viewSnackbarParams, R.string.selection_sender_successful);

                } else if (resultCode == Activity.RESULT_CANCELED)
                    showSnackbar(viewSnackbarParams, R.string.selection_sender_canceled);
                else
                    showSnackbar(viewSnackbarParams, R.string.selection_sender_unsuccessful);

                break;

            case GGlobals.REQUEST_SHOW_PICTURE:

                viewImageShow.setVisibility(View.VISIBLE);
                viewProgressBarShowPicture.setVisibility(View.GONE);

                break;

            case REQUEST_CODE:

                // A null intent comes back when the scan activity returns without a result; only
                // the take-picture button is restored.
                if (data == null)   {
                    viewProgressBarTakePicture.setVisibility(View.GONE);
                    viewImageTake.setVisibility(View.VISIBLE);
                    break;
                }

                Uri uri = data.getExtras().getParcelable("scannedResult");
                Bitmap bitmap = null;

                try {

                    // The scanned image is read through the content resolver and then deleted
                    // there, so only the copy saved below remains.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    getContentResolver().delete(uri, null, null);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // PNG is lossless, so the quality value has no effect and the saved file keeps
                    // the full scan.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                    byte[] byteArray = stream.toByteArray();

                    if (!fileSlikaClient.saveExternal(byteArray)) throw new IOException("The picture was not saved.");

                    // The key is incremented and the entry stored only if loading and saving did
                    // not fail.
                    fileSlikeClient.put(numberOfPictures++, fileSlikaClient);

                } catch (IOException e) {
                    e.printStackTrace();
                    viewProgressBarTakePicture.setVisibility(View.GONE);
                    viewImageTake.setVisibility(View.VISIBLE);
                    showSnackbar(viewSnackbarParams, R.string.take_picture_unsuccessful);
                    break;
                }

                slikaTaken = true;

                viewProgressBarTakePicture.setVisibility(View.GONE);
                viewImageTake.setVisibility(View.VISIBLE);

                viewImageShow.setVisibility(View.VISIBLE);
                viewImageRemove.setVisibility(View.VISIBLE);

                addNewImageThumbnail(bitmap);

                showSnackbar(viewSnackbarParams, R.string.take_picture_successful);

                break;

        }

    }

    /**
     * Adds a clickable thumbnail for a newly saved picture at the end of the llId layout, matching
     * the entry just appended to fileSlikeClient.
     */
    protected void addNewImageThumbnail(Bitmap imageBitmap) {

        //  Resize bitmap to fit 256 px:
        double originalHeight = imageBitmap.getHeight();
        double originalWidth = imageBitmap.getWidth();
        // Width and height shrink together by 10% per pass to keep the aspect ratio; for example
        // 750x1000 takes 13 passes (1000 times 0.9 to the 13th is about 254.19) and becomes
        // 190x254, while images already 256 px high or less stay unchanged.
        while (originalHeight > 256.0)    {
            originalHeight *= 0.9;
            originalWidth *= 0.9;
        }
        int width = (int) originalWidth;
        int height = (int) originalHeight;
        Bitmap bitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 8, 8, 8);
        iv.setLayoutParams(lp);
        iv.setPaddingRelative(10,10,10,10);
        iv.setAdjustViewBounds(true);
        // Clicking a thumbnail clears the selection and background of every other child before
        // marking itself, so at most one child is selected at a time.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout ll = (LinearLayout)findViewById(llId);
                for (int i = 0; i < ll.getChildCount(); i++) {
                    View vChild = ll.getChildAt(i);
                    if(vChild != v) {
                        vChild.setSelected(false);
                        vChild.setBackgroundColor(0);
                    }
                }
                v.setBackgroundResource(R.color.w8_skyblue_dark);
                v.setSelected(true);
            }
        });

        LinearLayout linearLayout = (LinearLayout) findViewById(llId);
        linearLayout.addView(iv);
    }

    /**
     * Takes a View so it can serve as a click handler; the picker writes the chosen date into
     * viewDatum.
     */
    public void dpDatum(View v) { FDatePicker.newInstance(viewDatum).show(getFragmentManager(), "dpDatum"); }

    public void imgPosiljatelj(View view) {

        viewImagePosiljatelj.setVisibility(View.GONE);
        viewProgressBarPosiljatelj.setVisibility(View.VISIBLE);

        startActivityForResult(new Intent(activity, APartnersOverview.class).putExtra("requestCode", GGlobals.REQUEST_SELECT_RECORD), GGlobals.REQUEST_SELECT_RECORD);

    }

    /**
     * Scanning is refused once ten files are stored, because size greater than 9 means size is
     * already 10.
     */
    public void imgTakePicture(View view) {

        if (fileSlikeClient.size() > 9)
            showSnackbar(viewSnackbarParams, "Can't save more than 10 pictures.");
        else {

            viewImageTake.setVisibility(View.GONE);
            viewProgressBarTakePicture.setVisibility(View.VISIBLE);

            // If the permission request is granted, onRequestPermissionsResult (PERMISSION_CAMERA) starts
            // the camera.
            if(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, GGlobals.PERMISSION_CAMERA);
            else
                startCustomCameraIntent();

        }

    }

    /**
     * Reached either directly or after the camera permission is granted; the file must be created
     * here, before the scan starts, because onActivityResult saves into it.
     */
    private void startCustomCameraIntent() {

        Intent intent = new Intent(this, ScanActivity.class);

        fileSlikaClient = new GFile(Environment.DIRECTORY_PICTURES, GFile.generateRandomImageName(), getApplicationContext());

        intent.putExtra("selectContent", 4);
        intent.putExtra("font_size_button", FONT_SIZE_BUTTON * FONT_SIZE_FACTOR);
        intent.putExtra(ScanConstants.PICTURE_SIZE, PICTURE_SIZE);
        startActivityForResult(intent, REQUEST_CODE);

    }

    /**
     * Uses the selected thumbnail's position to find its file, then shows the file as a PDF or
     * hands the GFile to APicture; the REQUEST_SHOW_PICTURE result restores the show icon.
     */
    public void imgShowPicture(View view) {

        final int selectedThumbnailIndex = getSelectedThumbnailIndex();

        if (selectedThumbnailIndex == -1) {
            showSnackbar(viewSnackbarParams, R.string.no_picture_selected);
            return;
        }

        viewImageShow.setVisibility(View.GONE);
        viewProgressBarShowPicture.setVisibility(View.VISIBLE);

        // The bytes are stored in a field so showPDF can reuse them after a permission round trip.
        baFile = getFileSlikeClientEntryByIndex(selectedThumbnailIndex).getValue().loadExternal();

        if (byteArrayIsPDF(baFile)) {

            showPDF();

        } else {

            Intent intent = new Intent(this, APicture.class);
            intent.putExtra("file",
                    getFileSlikeClientEntryByIndex(selectedThumbnailIndex).getValue());
            startActivityForResult(intent, GGlobals.REQUEST_SHOW_PICTURE);

        }

    }

    /**
     * Writes baFile to out.pdf at the root of external storage and opens it in a PDF viewer. The
     * file is overwritten on each call. A failed write or close is only logged, and the viewer is
     * started anyway.
     */
    private void showPDF() {

        FileOutputStream out = null;

        // If access is granted, onRequestPermissionsResult (PERMISSION_WRITE_EXTERNAL_STORAGE) calls showPDF again. baFile is
        // kept in a field so that retry writes the same bytes.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
        else {

            try { out = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/out.pdf"); } catch (FileNotFoundException e) {
                e.printStackTrace();
                viewImageShow.setVisibility(View.VISIBLE);
                viewProgressBarShowPicture.setVisibility(View.GONE);
                showSnackbar(viewSnackbarParams, R.string.getting_document_unsuccessful);
                return;
            }

            try { out.write(baFile); } catch (IOException e) { e.printStackTrace(); }

            try { out.close(); } catch (IOException e) { e.printStackTrace(); }

            File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/out.pdf");

            Uri path = Uri.fromFile(pdfFile);

            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);

            pdfIntent.setDataAndType(path, "application/pdf");
            // Viewer return and the no-viewer case both end with the show icon restored: the first
            // via REQUEST_SHOW_PICTURE in onActivityResult, the second in the catch below.
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try { startActivityForResult(pdfIntent, GGlobals.REQUEST_SHOW_PICTURE); }
            catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_app_for_pdf, Toast.LENGTH_SHORT).show();
                viewImageShow.setVisibility(View.VISIBLE);
                viewProgressBarShowPicture.setVisibility(View.GONE);
            }

        }

    }

    //  Checks for the "%PDF" file header
    protected boolean byteArrayIsPDF(byte[] baFile) {

        // Expects at least four bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        return baFile[0] == '%' && baFile[1] == 'P' && baFile[2] == 'D' && baFile[3] == 'F';

    }

    /**
     * Walks the map in insertion order and returns the entry at that position, or null when the
     * index is past the end. For example, with keys 0, 1, 2 and key 1 removed, index 1 returns key
     * 2.
     */
    protected Map.Entry<Integer, GFile> getFileSlikeClientEntryByIndex(int selectedThumbnailIndex) {

        int i = 0;
        for(Map.Entry<Integer, GFile> entry : fileSlikeClient.entrySet())
            if(i++ == selectedThumbnailIndex)
                return entry;
        return null;

    }

    /**
     * Deletes the selected picture's external file, then removes its map entry and its thumbnail
     * at the same position so both orders stay aligned.
     */
    public void imgRemovePicture(View view) {

        final int selectedThumbnailIndex = getSelectedThumbnailIndex();

        if (selectedThumbnailIndex == -1) {
            showSnackbar(viewSnackbarParams, R.string.no_picture_selected);
            return;
        }

        if (fileSlikeClient.size() > 0) {

            if (selectedThumbnailIndex == -1) {
                showSnackbar(viewSnackbarParams, R.string.no_picture_selected);
                return;
            }

            // If the file cannot be deleted, the method returns before touching the map or layout,
            // so the picture stays listed.
            if (!fileSlikeClient.get(getFileSlikeClientEntryByIndex(selectedThumbnailIndex).getKey()).deleteExternal()) {
                showSnackbar(viewSnackbarParams, R.string.removal_picture_unsuccessful);
                return;
            }

        }

        fileSlikeClient.remove(getFileSlikeClientEntryByIndex(selectedThumbnailIndex).getKey());

        LinearLayout ll = (LinearLayout)findViewById(llId);
        ll.removeViewAt(selectedThumbnailIndex);

        // When the last picture is gone, the show and remove buttons are hidden and slikaTaken is
        // reset, reversing what a successful scan set.
        if (fileSlikeClient.size() == 0) {
            viewImageShow.setVisibility(View.INVISIBLE);
            viewImageRemove.setVisibility(View.INVISIBLE);
            slikaTaken = false;
        }

        showSnackbar(viewSnackbarParams, R.string.removal_picture_successful);

    }

    /**
     * Returns the position of the first selected child, or -1 when none is selected; the thumbnail
     * click listener keeps at most one selected.
     */
    protected int getSelectedThumbnailIndex() {

        LinearLayout ll = (LinearLayout)findViewById(llId);

        for (int i = 0; i < ll.getChildCount(); i++) {
            View vChild = ll.getChildAt(i);
            if (vChild.isSelected()) return i;
        }

        return -1;

    }

    /**
     * Clears viewLayoutParams first, so repeated calls replace the form body instead of stacking
     * layouts.
     */
    protected void setLayout(int id_title, int id_layout) {

        viewLayoutParams.removeAllViews();

        getLayoutInflater().inflate(id_layout, viewLayoutParams);

        setTitle(id_title);

        setSlidingPanel();

    }

    protected void setDates() {
        // Today's date at midnight, formatted with day and month without leading zeros, followed
        // by the four-digit year.
        viewDatum.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
    }

    /**
     * Only the first grant result is checked; an empty result array, as from an interrupted
     * request, is treated as a denial.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode)    {
            case GGlobals.PERMISSION_CAMERA:
                // On a grant, the action that triggered the request is continued; on a denial, its
                // progress bar is swapped back for the icon.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCustomCameraIntent();
                } else {
                    viewProgressBarTakePicture.setVisibility(View.GONE);
                    viewImageTake.setVisibility(View.VISIBLE);
                    showSnackbar(R.string.permission_not_granted);
                }
                return;
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retries with the bytes already held in baFile from imgShowPicture.
                    showPDF();
                } else {
                    viewImageShow.setVisibility(View.VISIBLE);
                    viewProgressBarShowPicture.setVisibility(View.GONE);
                    showSnackbar(R.string.permission_not_granted);
                }
                return;
        }

    }

}
