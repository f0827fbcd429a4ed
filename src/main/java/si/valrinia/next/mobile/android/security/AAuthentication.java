/*
 * Login screen activity: at start it fetches a remote text resource whose first line is compared
 * with the installed version code, offers the update if that is newer, and otherwise shows patch
 * notes once per installed version before trying automatic login. A login runs as a chain of
 * asynchronous callbacks, each starting the next: field checks, a connectivity test that yields an
 * IP address, credential login for a ticket, loading the application record when none is selected,
 * reading account options, loading the selected company and company year, storing account settings
 * and starting the main activity. A failure at any step shows a snackbar and closes the shared
 * progress dialog, ending the chain. Account state is read and written through fields inherited
 * from ABase, such as USERNAMES, LAST_USERNAME, SAVED_PASSWORD, AUTOLOGIN_ENABLED, PROGRESS,
 * settings and biroNext.
 */
package si.valrinia.next.mobile.android.security;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ABase;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.common.EActivity;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.android.common.async.CConnectionTester;
import si.valrinia.next.mobile.android.common.view.CArrayAdapter;
import si.valrinia.next.mobile.android.common.view.CInstantAutoComplete;
import si.valrinia.next.mobile.common.logic.security.SAccountOption;
import si.valrinia.next.mobile.common.logic.security.SApplication;
import si.valrinia.next.mobile.common.logic.security.SCompany;
import si.valrinia.next.mobile.common.logic.security.SCompanyYear;
import si.valrinia.next.mobile.common.logic.security.SLogin;
import si.valrinia.next.mobile.common.logic.security.STicket;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.security.UserProfiles;

public class AAuthentication extends ABase implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds this activity as a Context that the anonymous listeners and the update thread can use
     * without a qualified this.
     */
    private Activity activity = this;
    private CInstantAutoComplete viewUsername;
    private EditText viewPassword;
    private CheckBox viewSavePassword, viewKeepMeLoggedIn;
    private static final String HTTP_LATEST_APP_VERSION = GGlobals.HTTP_LATEST_APP_VERSION;
    /**
     * Address handed to an ACTION_VIEW intent when the user accepts the update prompt.
     */
    private static final String HTTP_LATEST_APK = "https://downloads.example/media/android/mobile.apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setLayout();
        // setColor returns the view, so the cast and the white text colour are done in one step.
        viewUsername = ((CInstantAutoComplete)findViewById(R.id.Authentication_AutoCompleteTextView_0)).setColor(Color.WHITE);
        viewPassword = (EditText)findViewById(R.id.Authentication_EditText_0);
        viewSavePassword = (CheckBox)findViewById(R.id.Authentication_Checkbox_0);
        viewKeepMeLoggedIn = (CheckBox)findViewById(R.id.Authentication_Checkbox_1);
        // Masks the typed characters of the password field.
        viewPassword.setTransformationMethod(new PasswordTransformationMethod());

        // In debug builds a test label shows the screen size in pixels and in density-independent
        // units, plus the density factor.
        if (DEBUG) {
            int[] px = getPixelResolution();
            float[] dp = getDensityResolution();
            float density = getDensity();
            TextView test = (TextView) findViewById(R.id.test);
            test.setText("[PX] " + px[0] + " x " + px[1] + "\n"
                    + "[DP] " + dp[0] + " x " + dp[1] + "\n"
                    + "[DENSITY] " + density);

        }

        // Only the login button gets the click animation.
        setViewOnClickAnimation(new int[]{R.id.Authentication_Button_0});

        /* Check for new app version; if there is one - ask user whether he wants to update; if not, then proceed to patch notes */
        checkForUpdates();
    }

    /**
     * The progress dialog opened here is closed inside the UI-thread callback of
     * checkLatestAppVersion, after the remote check has finished or failed.
     */
    private void checkForUpdates() {
        progressOpen(R.string.checking_for_new_app_version, R.string.checking_for_new_app_version_verbose);
        PackageInfo packageInfo = getPackageInfo();
        int currAppVersion = packageInfo.versionCode;
        checkLatestAppVersion(currAppVersion);
    }

    private void checkLatestAppVersion(final int currAppVersion) {
        // One-element array so the anonymous Runnable can write the value, as captured locals must
        // stay effectively final.
        final int[] latestAppVersion = {-1};
        // The HTTP request runs on a new thread because Android forbids network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Collects every line of the response, but only the first one is later read as the
                // latest version code.
                ArrayList<String> urls = new ArrayList<>();
                try {
                    URL url = new URL(HTTP_LATEST_APP_VERSION);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Only the connect phase is bounded, at 60 seconds; reading the body uses the
                    // connection's default timeout.
                    conn.setConnectTimeout(60 * 1000);

                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String nextLine;
                    while ((nextLine = in.readLine()) != null) { // read newline-delimited lines
                        urls.add(nextLine);
                    }
                    in.close();
                } catch (Exception e) {
                    Log.d("UPDATE", e.toString());
                }

                // Dialogs and views may only be touched on the UI thread, so the result is handed
                // back there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressClose();
                        // if something went wrong with checking/obtaining latest app version from web
                        if (urls.size() == 0) checkForPatchNotes();
                        else {
                            // Example: installed code 41 and a first line of "42" gives 41 < 42
                            // and the update prompt; a first line of "41" goes on to the patch
                            // notes.
                            latestAppVersion[0] = Integer.parseInt(urls.get(0));
                            if (currAppVersion < latestAppVersion[0]) dialogueDoYouWantToUpdate();
                            else checkForPatchNotes();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Yes opens the update package in a viewer and goes no further; No continues with the patch
     * notes and autologin.
     */
    private void dialogueDoYouWantToUpdate() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(HTTP_LATEST_APK));
                        startActivity(updateIntent);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        checkForPatchNotes();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // back button cancels the dialog
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isDialogHandled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                    isDialogHandled = true;
                }
                // Returning true for the back key stops the dialog's default key handling from
                // also acting on it.
                return isDialogHandled;
            }
        });

        builder.setMessage(getResources().getString(R.string.do_you_want_to_update))
                .setPositiveButton(getResources().getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.no), dialogClickListener)
                .show();
    }

    /**
     * Compares the installed version code with the one stored under "appVersion" in private
     * preferences named after the package; the default of -1 makes a first run always show the
     * notes.
     */
    private void checkForPatchNotes() {
        PackageInfo packageInfo = getPackageInfo();
        final int newAppVersion = packageInfo.versionCode;
        final SharedPreferences prefs = getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        final String savedAppVersionKey = "appVersion";
        int oldAppVersion = prefs.getInt(savedAppVersionKey, -1);

        // Example: stored 40 and installed 42 shows the notes; after OK 42 is stored, so the next
        // start goes straight to autologinIfEnabled.
        if (newAppVersion > oldAppVersion) {
            displayPatchNotes(newAppVersion, prefs, packageInfo.versionName, savedAppVersionKey);     // eventually goes into autologinIfEnabled!
        } else {
            autologinIfEnabled();
        }
    }

    /**
     * The flag is stored as text; Boolean.parseBoolean yields true only for "true" in any letter
     * case, and a missing key falls back to "false".
     */
    private void autologinIfEnabled() {
        String sAutologinEnabled = settings.get("autologinEnabled", String.valueOf(false));
        boolean autologinEnabled = Boolean.parseBoolean(sAutologinEnabled);

        if (autologinEnabled) {
            // Username and password come from the saved settings, with empty text when a key is
            // absent.
            viewUsername.setText(settings.get("lastUsername",""));
            viewPassword.setText(settings.get("savedPassword",""));
            if (!viewKeepMeLoggedIn.isChecked()) viewKeepMeLoggedIn.performClick();      // check checkbox so it acts as it was clicked by user
            if (!viewSavePassword.isChecked()) viewSavePassword.performClick();

            View v = findViewById(R.id.Authentication_Button_0);
            // btnLogin does not read its View argument; the button is passed only to match the
            // layout click signature.
            btnLogin(v);
        }
    }

    /**
     * Returns null when the package lookup throws NameNotFoundException; the callers read
     * versionCode from the result directly.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way on; the version is stored only then,
     * so closing the app before OK shows the notes again next start.
     */
    private void displayPatchNotes(final int newAppVersion, final SharedPreferences prefs, String versionName, final String savedAppVersionKey) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(getResources().getString(R.string.patch_notes))
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.new_app_version) + " - " + versionName)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        /* for tracking app version */
                        saveNewAppVersion();
                        autologinIfEnabled();
                    }

                    private void saveNewAppVersion() {
                        // apply writes the preference in the background without blocking the UI
                        // thread.
                        prefs.edit().putInt(savedAppVersionKey, newAppVersion).apply();
                    }

                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs after onCreate and on every return to the screen, refilling the form from the shared
     * account state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /* Account part */
        if (!USERNAMES.isEmpty()) {
            populateViewUsername(viewUsername, USER_PROFILES);
            setUsernameOnItemClickListener(viewUsername, USER_PROFILES);
        }
        // A last username fills the password from its stored profile; a non-empty SAVED_PASSWORD
        // below then overrides it, since it is applied later.
        if (!LAST_USERNAME.isEmpty()) {
            viewUsername.setText(LAST_USERNAME);
            viewPassword.setText(USER_PROFILES.getPasswordForUsername(LAST_USERNAME));
        }
        if (!SAVED_PASSWORD.isEmpty()) {
            viewPassword.setText(SAVED_PASSWORD);
            // performClick is used instead of setChecked so any click listener on the checkbox
            // runs as for a real tap.
            if (!viewSavePassword.isChecked()) viewSavePassword.performClick();
        }
        // This comparison is case-sensitive, unlike the parseBoolean check in autologinIfEnabled.
        if (AUTOLOGIN_ENABLED.equals("true")) {
            if (!viewKeepMeLoggedIn.isChecked()) viewKeepMeLoggedIn.performClick();
        }
        // Focus goes to a third edit field rather than the username or password field.
        findViewById(R.id.Authentication_EditText_1).requestFocus();
    }

    private void populateViewUsername(CInstantAutoComplete viewUsername, UserProfiles userProfiles) {
        // Adapter items are the usernames held in the stored profiles, shown with the shared
        // spinner dropdown row layout.
        CArrayAdapter<String> adapter = new CArrayAdapter<>(activity, viewUsername.getItemResource(), userProfiles.getUsernames());
        adapter.setDropDownViewResource(R.layout.misc_spinner_dropdown_item);
        viewUsername.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly; it goes through exitWithPopup.
        exitWithPopup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_navigation_drawer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The checks run in this order so that two empty fields give one combined message instead of
     * two separate ones.
     */
    public void btnLogin(View view) {
        final String username = viewUsername.getText().toString();
        final String password = viewPassword.getText().toString();

        if (username.isEmpty() && password.isEmpty()) {
            showSnackbar(R.string.enter_username_password);
            viewUsername.requestFocus();
        } else if (username.isEmpty()) {
            showSnackbar(R.string.enter_username);
            viewUsername.requestFocus();
        } else if (password.isEmpty()) {
            showSnackbar(R.string.enter_password);
            viewPassword.requestFocus();
        } else {
            hideKeyboard();
            // Only a form with both fields filled reaches the network chain.
            testInternetConnection(username, password);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        setOnItemSelectedListener(item);
        // Returning false leaves the chosen drawer item unmarked as selected.
        return false;
    }

    private void setLayout() {
        // The login layout is placed inside the navigation drawer together with its own drawer
        // menu.
        wrapNavigationDrawerAroundFunctionalityLayout(R.layout.security_authentication, R.menu.security_authentication);

        // Toolbar initializations
        Toolbar toolbar = (Toolbar) findViewById(R.id.ToolbarWhite);
        // The toolbar becomes the action bar, showing the app icon and no title text.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setIcon(R.drawable.ic_valrinia);
        }
    }

    private void setUsernameOnItemClickListener(CInstantAutoComplete viewUsername, final UserProfiles userProfiles) {
        viewUsername.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked dropdown row is read as an AppCompatTextView to get the chosen
                // username.
                String selectedUsername = ((AppCompatTextView) view).getText().toString();
                // Picking a saved username fills in the password stored for it in the profiles.
                viewPassword.setText(userProfiles.getPasswordForUsername(selectedUsername));
            }
        });
    }

    private void testInternetConnection(final String username, final String password) {
        // open progress dialog
        PROGRESS = progressOpen(R.string.internet, R.string.testing_connection);

        // create connection tester async task
        final CConnectionTester connTestTask = new CConnectionTester(new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                // The tester reports an IP address as a string; an empty string means no
                // connection, which stops the chain.
                String ipAddress = (String) result;
                if (ipAddress.isEmpty()) {
                    showSnackbar(R.string.no_internet_connection);
                    progressClose();
                } else
                    login(username, password, ipAddress);
            }
        });
        connTestTask.execute();
    }

    /**
     * A null result means the request failed; a ticket whose id equals UUID_EMPTY means the
     * credentials were rejected.
     */
    private void login(final String username, final String password, String ipAddress) {
        progressSetTitle(R.string.login);
        progressSetMessage(R.string.authentication);

        SLogin login = new SLogin();
        login.setUsername(username);
        login.setPassword(password);
        login.setIpAddress(ipAddress);
        biroNext.getSecurity().getAuthentication().Login(login, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.login_unsuccessful);
                    progressClose();
                } else {
                    STicket ticket = (STicket) result;
                    if (!ticket.getTicketId().equals(GGlobals.UUID_EMPTY)) {
                        biroNext.setTicket(ticket);
                        // A new ticket clears CACHE so data cached under an earlier login is not
                        // reused.
                        CACHE.clear();
                        USERNAMES.add(username);
                        LAST_USERNAME = username;
                        // The application record is loaded only once per selection; if one is
                        // already set the chain skips to account options.
                        if (biroNext.getBiro().getSelectedApplication() == null) getApplicationInformation();
                        else setupAccountOptions();
                    } else {
                        showSnackbar(R.string.authentication_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    private void getApplicationInformation() {
        progressSetMessage(R.string.getting_application_information);

        // The application is looked up by the fixed code "ANDROID".
        String code = "ANDROID";
        biroNext.getSecurity().getApplication().LoadByCode(code, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.getting_application_information_unsuccessful);
                    progressClose();
                } else {
                    SApplication data = (SApplication) result;
                    biroNext.getBiro().setSelectedApplication(data);
                    setupAccountOptions();
                }
            }
        });
    }

    private void setupAccountOptions() {
        progressSetMessage(R.string.setting_account_options);

        SListRequest req = new SListRequest();
        // Account options are read as one page of at most 100 items.
        req.setItemsPerPage(100);
        biroNext.getSecurity().getAccountOption().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.setting_account_options_unsuccessful);
                    progressClose();
                } else {
                    @SuppressWarnings("unchecked")
                    List<SAccountOption> data = ((SListResponse<SAccountOption>) result).getData();
                    if (data != null) {
                        SAccountOption accountOptionCompany = null;
                        SAccountOption accountOptionCompanyYear = null;
                        // Only the options named SELECTEDCOMPANYID and SELECTEDYEARID matter; if a
                        // name repeats, the last match wins.
                        for (SAccountOption accountOption : data) {
                            if (accountOption.getName().equals("SELECTEDCOMPANYID")) accountOptionCompany = accountOption;
                            else if (accountOption.getName().equals("SELECTEDYEARID")) accountOptionCompanyYear = accountOption;
                        }

                        // If selected-company or selected-company-year is missing, start AAccountOption, else
                        // load the selected company and company year
                        if (accountOptionCompany == null || accountOptionCompanyYear == null) {
                            // The password field is cleared before the account option screen
                            // opens, since that path skips the settings step below.
                            viewPassword.setText("");
                            // The extra tells AAccountOption it was opened from this screen, and
                            // the open progress dialog is handed over to the starter.
                            new CActivityStarter(activity, new Intent(activity, AAccountOption.class).putExtra("sourceActivity", EActivity.Authentication), PROGRESS).execute();
                        } else {
                            biroNext.getBiro().setAccountOptionCompany(accountOptionCompany);
                            biroNext.getBiro().setAccountOptionCompanyYear(accountOptionCompanyYear);
                            // Both options are stored before loading so later screens can read the
                            // raw ids as well as the loaded records.
                            setSelectedCompany(accountOptionCompany, accountOptionCompanyYear);

                        }
                    } else {
                        showSnackbar(R.string.setting_account_options_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    private void setSelectedCompany(SAccountOption accountOptionCompany, final SAccountOption accountOptionCompanyYear) {
        progressSetMessage(R.string.setting_company);

        // The option's value is used as the company id to load.
        String companyId = accountOptionCompany.getValue();
        biroNext.getSecurity().getCompany().Load(companyId, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.setting_company_unsuccessful);
                    progressClose();
                } else {
                    SCompany data = (SCompany) result;
                    biroNext.getBiro().setSelectedCompany(data);
                    // Company and year load one after another, so the year is requested only after
                    // the company is stored.
                    setSelectedCompanyYear(accountOptionCompanyYear);
                }
            }
        });
    }

    /**
     * Last step of the chain: after the year is stored it records the account choices and opens
     * the main activity.
     */
    private void setSelectedCompanyYear(SAccountOption accountOptionCompanyYear) {
        progressSetMessage(R.string.setting_company_year);

        String companyYearId = accountOptionCompanyYear.getValue();
        biroNext.getSecurity().getCompanyYear().Load(companyYearId, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.setting_company_year_unsuccessful);
                    progressClose();
                } else {
                    SCompanyYear data = (SCompanyYear) result;
                    biroNext.getBiro().setSelectedCompanyYear(data);

                    /* Account part */
                    if (viewKeepMeLoggedIn.isChecked() && !viewSavePassword.isChecked()) viewSavePassword.performClick();   // if keep-me-logged-in is checked, savePassword must be enabled automatically
                    if (viewSavePassword.isChecked()) {
                        // With save password ticked, the password becomes SAVED_PASSWORD and is
                        // stored in the user's profile; otherwise SAVED_PASSWORD is emptied.
                        SAVED_PASSWORD = viewPassword.getText().toString();
                        USER_PROFILES.addUserProfile(viewUsername.getText().toString(), viewPassword.getText().toString());
                    } else {
                        SAVED_PASSWORD = "";
                    }
                    // AUTOLOGIN_ENABLED is kept as the text "true" or "false", the form that
                    // onResume compares against.
                    if (viewKeepMeLoggedIn.isChecked()) AUTOLOGIN_ENABLED = "true";
                    else AUTOLOGIN_ENABLED = "false";
                    viewPassword.setText("");
                    // saveSettings is called only after all shared account fields are set and the
                    // password field is cleared.
                    saveSettings();

                    /* Access another Biro activity */
                    Intent intent = new Intent(activity, ABiro.class);
                    intent.putExtra("previousActivity", "AAuthentication");
                    // The progress dialog opened at the connection test is passed on to the
                    // starter together with the intent for ABiro.
                    new CActivityStarter(activity, intent, PROGRESS).execute();
                }
            }
        });
    }

}
