/*
 * Collects a guest's identity-document data from an external scanner app, shows it in a form and
 * saves it as a StblKG record through the Biro catalogue service. onCreate registers a
 * download-complete receiver, which onDestroy unregisters, and fills the form and enables Save
 * only when the launching intent carries a "cameFromBlink" extra. Scan either launches the scanner
 * app or offers to download and install it. The install path runs through a storage-permission
 * check, a DownloadManager request, a background thread that polls progress into a dialog, and a
 * broadcast receiver that opens the installer. Save first asks the service whether the guest
 * exists and stores it only when it does not.
 */
package si.valrinia.next.mobile.android.biro.hotelier;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblKG;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

public class ABooking extends AForm {
    /**
     * Package name used both to test whether the scanner app is installed and as the package of
     * the explicit component that callBlinkApp launches.
     */
    private String blinkAppPackage = "com.microblink.blinkid";

    private EditText name, surname, dateOfBirth, sex, country, documentNumber, documentType, dateOfExpiry;
    private Button scan, save;
    private DownloadManager manager;
    /**
     * ID returned by DownloadManager.enqueue; the receiver, the polling thread and cancelDownload
     * all identify this screen's download by it.
     */
    private long downloadId;
    private Uri uri;
    private NumberProgressBar numberProgressBar;
    private boolean downloading;
    /**
     * Set by cancelDownload so that a completion broadcast arriving afterwards does not open the
     * installer; installBlinkApp resets it before a new download.
     */
    private boolean downloadCanceled;
    private AlertDialog alertDialogDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        setWidgetReferences();
        setListeners();
        // Registered before any download can start so the completion broadcast is not missed; the
        // matching unregisterReceiver is in onDestroy.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // if this activity was launched from BlinkID app, populate form with data that was sent from it
        if(thisActivityWasCalledFromBlinkApp()) {
            displayPersonData();
            enableSaveButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so the destroyed activity is not left
        // registered.
        unregisterReceiver(onComplete);
    }

    private void setLayout() {
        // Clears the shared layout container before inflating this screen's form into it.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_hotelier_booking, viewLayoutParams);
        setTitle(R.string.booking);
        setSlidingPanel();
    }

    private void setWidgetReferences() {
        name = (EditText) findViewById(R.id.Booking_EditText_0);
        surname = (EditText) findViewById(R.id.Booking_EditText_1);
        dateOfBirth = (EditText) findViewById(R.id.Booking_EditText_2);
        sex = (EditText) findViewById(R.id.Booking_EditText_3);
        country = (EditText) findViewById(R.id.Booking_EditText_4);
        documentNumber = (EditText) findViewById(R.id.Booking_EditText_5);
        documentType = (EditText) findViewById(R.id.Booking_EditText_6);
        dateOfExpiry = (EditText) findViewById(R.id.Booking_EditText_7);
        scan = (Button) findViewById(R.id.Booking_Button_0);
        save = (Button) findViewById(R.id.Booking_Button_1);
    }

    private void setListeners() {
        setScanButtonListener();
        setSaveButtonListener();
    }

    private boolean thisActivityWasCalledFromBlinkApp() {
        // Only the presence of the extra matters; its value is never read.
        return getIntent().getStringExtra("cameFromBlink") != null;
    }

    private void displayPersonData() {
        Intent intent = getIntent();

        name.setText(intent.getStringExtra("Name"));
        surname.setText(intent.getStringExtra("Surname"));
        // Every extra read here is expected to be present. replace() on a null Issuer,
        // DocumentNumber or DocumentCode, or substring() on a null date, throws a
        // NullPointerException.
        dateOfBirth.setText(transformDateOfBirthBlinkToLocalDate(intent.getStringExtra("DateOfBirth")));
        sex.setText(intent.getStringExtra("Sex"));
        country.setText((intent.getStringExtra("Issuer").replace("<", "")));
        documentNumber.setText(removeIdFormatCharacters(intent.getStringExtra("DocumentNumber")));
        documentType.setText(removeIdFormatCharacters(intent.getStringExtra("DocumentCode")));
        dateOfExpiry.setText(transformDateOfExpiryBlinkToLocalDate(intent.getStringExtra("DateOfExpiry")));

        // Must run after the expiry field has been filled, because it parses that field's text
        // back into a LocalDate.
        validateDateOfExpiry();
    }

    private void enableSaveButton() {
        save.setEnabled(true);
        // Full alpha marks the button as active; disableSaveButton dims it to 0.25 again.
        save.setAlpha(1.0f);
    }

    private void setScanButtonListener() {
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!blinkAppIsInstalled(blinkAppPackage)) {
                    showDialogDoYouWantToInstall();
                } else {
                    callBlinkApp();
                }
            }
        });
    }

    private void setSaveButtonListener(){
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the guest from the intent extras, not from the EditText fields, so text
                // typed into the form is not what gets saved.
                StblKG guest = createNewGuestFromIntent(getIntent());
                saveGuestToDatabase(guest);
            }
        });
    }

    private String transformDateOfBirthBlinkToLocalDate(String sDate) {
        // Expects a six-digit YYMMDD string; the first two digits are the year within the century.
        int iYearOfBirth = Integer.parseInt(sDate.substring(0, 2));

        // get current year and get it's last two digits as integer
        int iCurrentYear = Integer.parseInt(String.valueOf(LocalDate.now().getYear()).substring(2,4));

        String sCentury;
        // Century is guessed from the current year. For input 850312 when the current year ends in
        // 24, 85 > 24 gives "19" and the result is 1985-03-12. For 050312, 5 <= 24 gives
        // 2005-03-12.
        if(iYearOfBirth <= iCurrentYear)
            sCentury = "20";
        else
            sCentury = "19";

        return sCentury + sDate.substring(0, 2) + "-" + sDate.substring(2, 4) + "-" + sDate.substring(4, 6);
    }

    private String removeIdFormatCharacters(String sString) {
        // Strips every '<' padding character, so "AB123<<<" becomes "AB123".
        return sString.replace("<", "");
    }

    private String transformDateOfExpiryBlinkToLocalDate(String sDate) {
        // Expiry dates are always placed in the 2000s: 300115 becomes 2030-01-15. The output
        // matches the yyyy-MM-dd format that LocalDate.parse reads in validateDateOfExpiry.
        return String.format("20%s-%s-%s", sDate.substring(0, 2), sDate.substring(2, 4), sDate.substring(4, 6));
    }

    private void validateDateOfExpiry() {
        String sDateOfExpiry = dateOfExpiry.getText().toString();
        LocalDate ldExpiry = LocalDate.parse(sDateOfExpiry);
        LocalDate ldNow = LocalDate.now();

        // date of expiry is before today
        if(ldExpiry.isBefore(ldNow))
            dateOfExpiry.setTextColor(Color.RED);
        else
            dateOfExpiry.setTextColor(Color.BLACK);
    }

    /**
     * Check if target application is installed
     *
     * @param sTargetAppPackage String of target app package name ex. com.microblink (BlinkID)
     * @return true if target application is installed, false if not
     */
    private boolean blinkAppIsInstalled(String sTargetAppPackage) {
        PackageManager mPm = getPackageManager();
        PackageInfo infos = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // infos null and makes the method return false.
            infos = mPm.getPackageInfo(sTargetAppPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return infos != null;
    }

    /**
     * Shows dialog with text asking if user wants to install additional software (BlinkID)
     * User should click yes or no
     */
    private void showDialogDoYouWantToInstall() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        installBlinkApp();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // back button cancels the dialog
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean keyCodeWasHandled = false;
                // Returning true only for the back key lets every other key reach the dialog's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                    keyCodeWasHandled = true;
                }
                return keyCodeWasHandled;
            }
        });

        builder.setMessage(getResources().getString(R.string.additional_software_required))
                .setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.no), dialogClickListener).show();
    }

    /**
     * Call BlinkID app from another app
     */
    private void callBlinkApp() {
        Intent intent = new Intent();
        // Extra passed to the scanner app with the request.
        intent.putExtra("cameFromValrinia", "yes");
        String sBlinkActivityPackage = "com.microblink.blinkid.MenuActivity";
        intent.setComponent(new ComponentName(blinkAppPackage, sBlinkActivityPackage));

        startActivity(intent);
        // Closes this screen after handing off to the scanner. onCreate fills the form only when
        // this activity is later started with the cameFromBlink extra.
        finish();
    }

    private StblKG createNewGuestFromIntent(Intent intent) {
        StblKG guest = new StblKG();
        guest.setDatumPrihoda(datetimeWithoutTime(new DateTime()));
        guest.setDatumRojstva(datetimeWithoutTime(DateTime.parse(transformDateOfBirthBlinkToLocalDate(intent.getStringExtra("DateOfBirth")))));
        guest.setDrzava(intent.getStringExtra("Issuer").replace("<", ""));
        guest.setIme(intent.getStringExtra("Name"));
        guest.setPriimek(intent.getStringExtra("Surname"));
        guest.setSpol(changeSpolToDatabaseFormat(intent.getStringExtra("Sex")));
        guest.setStevilkaOsebnegaDokumenta(removeIdFormatCharacters(intent.getStringExtra("DocumentNumber")));
        guest.setUraPrihoda(DateTime.now().getHourOfDay());
        guest.setVrstaOsebnegaDokumenta(removeIdFormatCharacters(intent.getStringExtra("DocumentCode")));
        return guest;
    }

    private void saveGuestToDatabase(StblKG guest) {
        progressOpen(R.string.please_wait, R.string.inserting_data);
        biroNext.getBiro().getCatalogue().getTblKG().Exists(guest, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.query_unsuccessful);
                    progressClose();
                } else {
                    boolean guestExists = (boolean) result;
                    if (!guestExists)
                        saveGuest(guest);
                    else {
                        showSnackbar(viewSnackbarParams, R.string.guest_exists_in_database);
                        clearPersonForm();

                        //guest is added, nothing to save
                        disableSaveButton();
                        progressClose();
                    }
                }
            }
        });
    }

    private void installBlinkApp() {
        // check if permission to write to filesystem is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The download is not started here. onRequestPermissionsResult starts it if the user
            // grants the permission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
        else {  // write permission granted
            downloadCanceled = false;
            downloadExternalApp();
        }
    }

    private void downloadExternalApp() {
        String url = "https://downloads.example/BlinkIDDemo-debug.apk";

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(getResources().getString(R.string.document_scanning_app));
        request.setTitle(getResources().getString(R.string.downloading_file));

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // setDestinationUri below sets the destination again to the same Downloads path, and the
        // later call is the one the request keeps.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "BlinkIDDemo-debug.apk");

        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String fileName = "BlinkIDDemo-debug.apk";
        destination += fileName;

        uri = Uri.parse("file://" + destination);

        request.setDestinationUri(uri);

        File file = new File(destination);
        // Removes an earlier copy at the same path before the new download is enqueued.
        if(file.exists()){
            file.delete();
        }

        manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // Stored in downloadId, which onComplete and the progress thread compare against.
        downloadId = manager.enqueue(request);

        displayDownloadProgress();
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Only this screen's download counts, and only a successful one is installed.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
            if (getStatus(ctxt, downloadId) != DownloadManager.STATUS_SUCCESSFUL) {
                // On failure only the dialog message changes. The dialog stays open, and its
                // Cancel button then calls cancelDownload.
                alertDialogDownload.setMessage(getResources().getString(R.string.download_unsuccessful));
                return;
            }
            // The polling thread stops once the status leaves RUNNING and may never report 100, so
            // the bar is filled here.
            numberProgressBar.setProgress(100);
            alertDialogDownload.setTitle(R.string.download_finished);
            alertDialogDownload.setMessage(getResources().getString(R.string.file_successfully_downloaded));
            alertDialogDownload.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.close);

            // A user who pressed Cancel does not get the installer, even if the download still
            // completed.
            if (!downloadCanceled) {
                // open downloaded apk
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // MIME type is taken from DownloadManager for the finished download, so the view
                // intent resolves to the package installer.
                install.setDataAndType(uri,
                        manager.getMimeTypeForDownloadedFile(downloadId));
                startActivity(install);
            }
        }
    };

    /**
     * Opens the progress dialog and updates it from a background thread while the download is running
     */
    private void displayDownloadProgress() {
        openProgressDialog();

        // Polling runs off the UI thread because each pass queries DownloadManager. UI updates are
        // posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("THREAD", "SPAWNED");
                Log.d("THREAD", "IS_DOWNLOADING = " + isDownloading(activity, downloadId));
                waitForDownloadToStart();

                // Loops only while the status is RUNNING; PAUSED, FAILED, SUCCESSFUL or a removed
                // entry ends the thread.
                while (isDownloading(activity, downloadId)) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);

                    Cursor cursor = manager.query(q);
                    cursor.moveToFirst();

                    if (cursor.getCount() > 0) {
                        int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int dl_progress;

                        if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        }

                        // The 100L literal makes the multiplication long, so it cannot overflow
                        // int on files above about 21 MB. For example, 1,500,000 of 6,000,000
                        // bytes gives 25.
                        dl_progress = (int) ((bytes_downloaded * 100l) / bytes_total);

                        final int finalDl_progress = dl_progress;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                numberProgressBar.setProgress(finalDl_progress);
                            }
                        });
                    }
                    // Each pass opens a fresh cursor, so it is closed at the end of every
                    // iteration.
                    cursor.close();
                }
                Log.d("THREAD", "KILLED");
            }

            // Lets the progress loop start only after DownloadManager has moved the request out of
            // PENDING. Otherwise isDownloading would be false at once and the thread would end.
            private void waitForDownloadToStart() {
                // Waits only while the download is queued; a failed, finished or removed one ends the wait.
                while (getStatus(activity, downloadId) == DownloadManager.STATUS_PENDING) {}
            }
        }).start();
    }

    private boolean isDownloading(Context context, long downloadId) {
        int status = getStatus(context, downloadId);
        return status == DownloadManager.STATUS_RUNNING;
    }

    private int getStatus(Context context, long downloadId) {
        int status;
        // Each call builds a new query filtered by the single ID, so the cursor holds at most that
        // download's row.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();
        } else {
            Log.i("AUTOMATION_DOWNLOAD", "DEFAULT");
            cursor.close();
            // -1 marks a download that DownloadManager no longer knows, for example after
            // cancelDownload removed it. That status is neither PENDING nor RUNNING, so both
            // polling loops stop.
            status = -1;
        }
        return status;
    }

    public void openProgressDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog_percentage, null);
        dialogBuilder.setView(dialogView);

        // numberProgressBar is assigned here, before displayDownloadProgress starts the thread
        // that writes to it.
        numberProgressBar = (NumberProgressBar) dialogView.findViewById(R.id.number_progress_bar);
        dialogBuilder.setTitle(R.string.updating_app);
        dialogBuilder.setMessage(R.string.downloading_update_that_is_needed_for_this_feature);
        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                cancelDownload();
            }
        });
        alertDialogDownload = dialogBuilder.create();
        // Not cancelable, so back or an outside touch cannot dismiss it; only the Cancel button
        // closes it, through cancelDownload.
        alertDialogDownload.setCancelable(false);
        alertDialogDownload.show();
    }

    private void cancelDownload() {
        // Removing the entry makes getStatus return -1, which stops the polling thread.
        manager.remove(downloadId);
        alertDialogDownload.cancel();

        // user canceled the download
        downloadCanceled = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Grants for other request codes are ignored. On grant the download starts directly,
            // without passing through installBlinkApp.
            case PERMISSION_WRITE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadExternalApp();
                }
            }
        }
    }

    private DateTime datetimeWithoutTime(DateTime dateTime) {
        // withMillisOfDay(0) alone would set the result to midnight of the same day in the
        // DateTime's own zone, so the earlier field setters do not change the result.
        return dateTime
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfDay(0);
    }

    private short changeSpolToDatabaseFormat(String sex) {
        // "M" and any unrecognised value map to 0, and "F" maps to -1. A switch on a null String
        // throws a NullPointerException.
        switch (sex) {
            case "M":
                return 0;
            case "F":
                return -1;
            default:
                return 0;
        }
    }

    private void saveGuest(StblKG guest) {
        biroNext.getBiro().getCatalogue().getTblKG().Save(guest, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
                    progressClose();
                } else {
                    // The Save result is read as an int. A positive value is treated as success,
                    // and zero or a negative value shows the failure message.
                    int data = (int) result;
                    if (data > 0) {
                        showSnackbar(viewSnackbarParams, R.string.inserting_data_successful);
                        clearPersonForm();

                        //guest is added, nothing to save
                        disableSaveButton();
                    } else {
                        showSnackbar(viewSnackbarParams, R.string.inserting_data_unsuccessful);
                    }
                    progressClose();
                }
            }
        });
    }

    /**
     * Clears only the visible fields. The intent extras stay intact, so a re-enabled Save would
     * store the same guest again.
     */
    private void clearPersonForm() {
        name.setText("");
        surname.setText("");
        dateOfBirth.setText("");
        sex.setText("");
        country.setText("");
        documentNumber.setText("");
        documentType.setText("");
        dateOfExpiry.setText("");
    }

    private void disableSaveButton() {
        save.setEnabled(false);
        save.setAlpha(0.25f);
    }
}
