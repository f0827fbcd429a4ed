/*
 * Base activity that keeps app-wide state in static fields shared by every subclass instance: the
 * settings store, the cache, the backend object, saved login data, language, typefaces and font
 * sizes. The first onCreate in a process runs initialize, which loads settings, opens the cache,
 * applies the locale and builds typefaces and sizes; exit clears that state so the next onCreate
 * loads it again. Language and font changes bump static version counters, each instance keeps its
 * own copy, and onResume compares the two to restart itself or restyle its views. The options menu
 * drives language, font, picture size, quick access, account, about, logout and exit, with logout
 * and exit going through a confirmation dialog and an asynchronous logout callback. Helpers cover
 * the shared progress dialog, snackbars, keyboard, spinners and reflection-based getters and
 * setters on item classes.
 */
package si.valrinia.next.mobile.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.common.EActivity;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.android.common.view.CArrayAdapter;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.security.AAccountOption;
import si.valrinia.next.mobile.android.security.AAuthentication;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.security.UserProfiles;
import si.valrinia.next.mobile.common.storage.CCache;
import si.valrinia.next.mobile.common.storage.CSettings;
import si.valrinia.next.mobile.logic.CBiroNext;

/**
 * Several lookups drop the first character of the runtime class simple name to build resource id
 * names, so for a subclass AAbout the prefix is "About", giving ids such as
 * About_CoordinatorLayout or About_TextView_0.
 */
public class ABase extends AppCompatActivity {

    protected static boolean DEBUG = false;
    /**
     * Process-wide flag set at the end of initialize and cleared by exit; onCreate calls
     * initialize only while it is false, so the first activity created loads the shared state and
     * later ones reuse it.
     */
    private static boolean INIT = false;

    /***** Controls *****/
    protected DrawerLayout drawerLayout;
    /**
     * Root that updateFontDynamic walks after the id-based pass; while it is null that recursive
     * pass does nothing.
     */
    protected LinearLayout mainWindow;

    /***** Classes *****/
    protected static CSettings settings = null;
    /**
     * Created in initializeCache and set to null by exit; it is cleared on language switches,
     * logout reset and resetCache.
     */
    protected static CCache CACHE = null;
    /**
     * Backend object created in initialize and set to null by exit; setLanguage, the logout paths
     * and reset all call it, so they need initialize to have run first.
     */
    protected static IBiroNext biroNext = null;

    /***** Context *****/
    protected static UserProfiles USER_PROFILES = null;
    /**
     * Persisted as JSON; loadSettings replaces a missing or empty value with an empty set.
     */
    protected static Set<String> USERNAMES = null;
    protected static String LAST_USERNAME = "";
    protected static String SAVED_PASSWORD = "";
    /**
     * Kept as a string; resetSettings writes "false" and loadSettings defaults it to an empty
     * string.
     */
    protected static String AUTOLOGIN_ENABLED = "";
    /**
     * Global counter bumped on each language switch; each instance compares its own
     * languageVersion against it in onResume.
     */
    protected static int LANGUAGE_VERSION = 0;
    /**
     * setLanguage acts only on "en" and "sl"; any other value leaves the locale and backend
     * culture as they were.
     */
    private static String language = "";
    /**
     * Global counter bumped on each font change; instances compare their fontVersion against it in
     * onResume.
     */
    protected static int FONT_VERSION = 0;
    public static boolean IS_FONT_BOLD = false;
    /**
     * Multiplier applied to every dimen font size; loadSettings defaults it to 1 and the larger
     * and smaller menu items scale it by 1.1.
     */
    public static float FONT_SIZE_FACTOR = 0f;
    public static Typeface TYPEFACE_NORMAL = null;
    public static Typeface TYPEFACE_ITALIC = null;
    public static Typeface TYPEFACE_BOLD = null;
    /**
     * Sizes in pixels, each a dimen pixel size times FONT_SIZE_FACTOR; updateFont sets them with
     * COMPLEX_UNIT_PX, so no further scaling is applied.
     */
    public static float FONT_SIZE_TEXTVIEW = 0f;
    public static float FONT_SIZE_EDITTEXT = 0f;
    public static float FONT_SIZE_SPINNER = 0f;
    public static float FONT_SIZE_BUTTON = 0f;
    public static float FONT_SIZE_NAVIGATION = 0f;
    public static float FONT_SIZE_DATEPICKER = 0f;
    public static float FONT_SIZE_TIMEPICKER = 0f;
    /**
     * Canonical class name of the saved activity, or an empty string once reset or when never
     * saved.
     */
    protected static String QUICK_ACCESS_ACTIVITY = null;
    protected static int ITEMS_PER_PAGE = 0;
    /**
     * Single shared dialog reference; progressOpen overwrites it and progressClose dismisses it
     * and sets it to null, so any instance can update or close the dialog another opened.
     */
    protected static ProgressDialog PROGRESS = null;
    public String PICTURE_SIZE_SMALL = "S";
    public String PICTURE_SIZE_MEDIUM = "M";
    public String PICTURE_SIZE_LARGE = "L";
    /**
     * Refreshed from settings on every resume and written back by saveSettings; holds one of the
     * three codes above.
     */
    public String PICTURE_SIZE = null;

    /***** Variables *****/
    private Activity activity = this;
    /**
     * Stays false until the first onResume finishes, so the first resume after creation never
     * restarts the activity for language.
     */
    private boolean init = false;
    /**
     * Taken from the launching intent, so an instance restarted by updateLanguage starts with the
     * version it was recreated for.
     */
    private int languageVersion = 0;
    /**
     * Starts at -1 while FONT_VERSION is only ever 0 or higher, so the first onResume always
     * applies fonts.
     */
    private int fontVersion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the activity to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Defaults to the current global version when the extra is absent, so a freshly started
        // activity counts as up to date.
        languageVersion = getIntent().getIntExtra("languageVersion", LANGUAGE_VERSION);

        // Runs shared initialization only once per process, until exit clears INIT.
        if (!INIT) initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume because another activity may have changed and saved the picture
        // size while this one was paused.
        PICTURE_SIZE = settings.get("pictureSize", PICTURE_SIZE_MEDIUM);

        // After the first resume, a lagging version means the language was switched in another
        // activity; syncing first makes updateLanguage put the new version into the intent, so the
        // restarted instance does not restart again.
        if (init && !(languageVersion == LANGUAGE_VERSION)) {
            syncLanguageVersions();
            updateLanguage();
        }

        init = true;

        // Any mismatch, including the initial -1, restyles the views and then records the current
        // version so the next resume skips it.
        if (!(fontVersion == FONT_VERSION)) {
            updateFont();
            syncFontVersions();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for each item handled here; only unknown ids take the result from the
        // superclass.
        boolean useDefault = true;

        switch (item.getItemId()) {
            // The home button acts as back.
            case android.R.id.home:
                super.onBackPressed();
                break;
            case R.id.MenuItem_Language_EN:
                // Switches only when the language actually changes: the cache is cleared, the
                // locale applied, the global counter bumped and synced locally so this instance's
                // own onResume will not restart it again, and then this activity restarts; other
                // open activities restart on their next resume because their local versions lag.
                if (!language.equals("en")) {
                    language = "en";

                    CACHE.clear();

                    setLanguage();
                    LANGUAGE_VERSION++;
                    syncLanguageVersions();
                    updateLanguage();

                }
                break;
            case R.id.MenuItem_Language_SL:
                if (!language.equals("sl")) {
                    language = "sl";

                    CACHE.clear();

                    setLanguage();
                    LANGUAGE_VERSION++;
                    syncLanguageVersions();
                    updateLanguage();
                }
                break;
            case R.id.MenuItem_FontBold:
                // Toggling bold rebuilds all three typefaces, restyles this activity at once, then
                // bumps and syncs the counter so only other instances restyle on resume.
                IS_FONT_BOLD = !IS_FONT_BOLD;
                setTypefaces();
                updateFont();
                FONT_VERSION++;
                syncFontVersions();
                break;
            case R.id.MenuItem_FontSizeLarger:
                // Each step multiplies by 1.1, so from 1 two steps give 1.1 and then 1.21; a
                // smaller step divides by 1.1, so one of each returns to about 1 apart from float
                // rounding.
                FONT_SIZE_FACTOR *= 1.1f;
                setFontSizes();
                updateFont();
                FONT_VERSION++;
                syncFontVersions();
                break;
            case R.id.MenuItem_FontSizeSmaller:
                FONT_SIZE_FACTOR /= 1.1f;
                setFontSizes();
                updateFont();
                FONT_VERSION++;
                syncFontVersions();
                break;
            case R.id.MenuItem_Picture_Small:
                // saveSettings writes every shared setting, not only the picture size.
                PICTURE_SIZE = PICTURE_SIZE_SMALL;
                saveSettings();
                drawerLayout.closeDrawer(GravityCompat.END);
                Toast.makeText(activity, getResources().getString(R.string.picture_size_small), Toast.LENGTH_SHORT).show();
                break;
            case R.id.MenuItem_Picture_Medium:
                PICTURE_SIZE = PICTURE_SIZE_MEDIUM;
                saveSettings();
                drawerLayout.closeDrawer(GravityCompat.END);
                Toast.makeText(activity, getResources().getString(R.string.picture_size_medium), Toast.LENGTH_SHORT).show();
                break;
            case R.id.MenuItem_Picture_Large:
                PICTURE_SIZE = PICTURE_SIZE_LARGE;
                saveSettings();
                drawerLayout.closeDrawer(GravityCompat.END);
                Toast.makeText(activity, getResources().getString(R.string.picture_size_large), Toast.LENGTH_SHORT).show();
                break;
            case R.id.MenuItem_AccountOption:
                drawerLayout.closeDrawer(GravityCompat.END);
                Intent aAccountOption = new Intent(activity, AAccountOption.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // From the authentication screen the target also receives a sourceActivity extra
                // naming that screen.
                if (activity.getClass() == AAuthentication.class) {
                    new CActivityStarter(activity, aAccountOption.putExtra("sourceActivity", EActivity.Authentication)).execute();
                } else {
                    new CActivityStarter(activity, aAccountOption).execute();
                }
                break;
            case R.id.MenuItem_GeneralSettings:
                drawerLayout.closeDrawer(GravityCompat.END);
                Intent aGeneralSettings = new Intent(activity, AGeneralSettings.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                new CActivityStarter(activity, aGeneralSettings).execute();
                break;
            case R.id.MenuItem_Logout:
                drawerLayout.closeDrawer(GravityCompat.END);
                logoutWithPopup();
                break;
            case R.id.MenuItem_Exit:
                drawerLayout.closeDrawer(GravityCompat.END);
                exitWithPopup();
                break;
            case R.id.MenuItem_About:
                drawerLayout.closeDrawer(GravityCompat.END);
                Intent aAbout = new Intent(activity, AAbout.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                if (activity.getClass() == AAuthentication.class) {
                    new CActivityStarter(activity, aAbout.putExtra("sourceActivity", EActivity.Authentication)).execute();
                } else {
                    new CActivityStarter(activity, aAbout).execute();
                }
                break;
            case R.id.MenuItem_SaveForQuickAccess:
                // Stores the full canonical name of the current activity class and saves it.
                QUICK_ACCESS_ACTIVITY = activity.getClass().getCanonicalName();
                saveSettings();
                drawerLayout.closeDrawer(GravityCompat.END);
                Toast.makeText(activity, getResources().getString(R.string.quick_access_saved), Toast.LENGTH_SHORT).show();
                break;
            case R.id.MenuItem_ResetQuickAccess:
                // An empty string marks that no quick-access activity is saved.
                QUICK_ACCESS_ACTIVITY = "";
                saveSettings();
                drawerLayout.closeDrawer(GravityCompat.END);
                Toast.makeText(activity, getResources().getString(R.string.quick_access_reset), Toast.LENGTH_SHORT).show();
                break;
            case R.id.MenuItem_ShowNavigationDrawer:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            default:
                // Items not handled above fall back to the superclass, and its result is returned.
                useDefault = super.onOptionsItemSelected(item);
                break;
        }

        return useDefault;
    }

    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // Uses reflection on the support MenuBuilder to show icons in the overflow menu; any
        // reflection failure is printed and the menu is shown without icons.
        if(menu != null){
            if(menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    /**
     * Returns {width, height} of the default display in pixels.
     */
    protected int[] getPixelResolution() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        int width = 0;
        int height = 0;

        display.getSize(size);
        width = size.x;
        height= size.y;

        return new int[]{width, height};
    }

    /**
     * Converts the display size from pixels to density-independent units; for example 1080 by 1920
     * pixels at density 3.0 gives 360 by 640.
     */
    protected float[] getDensityResolution() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density = getDensity();
        float width  = outMetrics.widthPixels / density;
        float height = outMetrics.heightPixels / density;

        return new float[] {width, height};
    }

    protected float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Opens a non-cancelable indeterminate dialog from string resource ids and stores it in the
     * shared PROGRESS field, so the caller and later callbacks can update or close it.
     */
    public ProgressDialog progressOpen(int title, int message) {
        PROGRESS = new ProgressDialog(activity);
        PROGRESS.setTitle(getResources().getString(title));
        PROGRESS.setMessage(getResources().getString(message));
        PROGRESS.setCancelable(false);
        PROGRESS.setIndeterminate(true);
        PROGRESS.show();

        return PROGRESS;
    }

    protected void progressSetTitle(int title) {
        if (PROGRESS != null) PROGRESS.setTitle(getResources().getString(title));
    }

    protected void progressSetMessage(int message) {
        if (PROGRESS != null) PROGRESS.setMessage(getResources().getString(message));
    }

    /**
     * Nulling the field after dismissing makes later progressSetTitle, progressSetMessage and
     * progressClose calls no-ops.
     */
    public void progressClose() {
        if (PROGRESS != null) {
            PROGRESS.dismiss();
            PROGRESS = null;
        }
    }

    protected void showToast(String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Finds the CoordinatorLayout by naming convention, for example AAbout looks up
     * About_CoordinatorLayout, so the subclass layout must declare an id of that form.
     */
    protected void showSnackbar(int message) {
        String className = activity.getClass().getSimpleName().substring(1);
        String coordinatorLayoutId = className + "_CoordinatorLayout";
        int coordinatorLayoutIdResId = getResources().getIdentifier(coordinatorLayoutId, "id", getPackageName());
        String messageStr = getResources().getString(message);
        Snackbar.make(findViewById(coordinatorLayoutIdResId), messageStr, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Overloads taking a CoordinatorLayout skip the naming-convention lookup.
     */
    protected void showSnackbar(CoordinatorLayout coordinatorLayout, int message) {
        String messageStr = getResources().getString(message);
        Snackbar.make(coordinatorLayout, messageStr, Snackbar.LENGTH_LONG).show();
    }

    protected void showSnackbar(String message) {
        String className = activity.getClass().getSimpleName().substring(1);
        String coordinatorLayoutId = className + "_CoordinatorLayout";
        int coordinatorLayoutIdResId = getResources().getIdentifier(coordinatorLayoutId, "id", getPackageName());
        Snackbar.make(findViewById(coordinatorLayoutIdResId), message, Snackbar.LENGTH_LONG).show();
    }

    protected void showSnackbar(CoordinatorLayout coordinatorLayout, String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows or hides the keyboard only when some view has focus; without one nothing happens.
     */
    protected void showKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    protected void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Restarts the activity with its own intent so resources reload in the new locale; the extra
     * carries the synced version, so the new instance's onResume sees no mismatch.
     */
    protected void updateLanguage() {
        Intent intent = getIntent();
        intent.putExtra("languageVersion", languageVersion);
        finish();
        startActivity(intent);
    }

    protected void syncLanguageVersions() {
        languageVersion = LANGUAGE_VERSION;
    }

    /**
     * Bold mode shifts each style up one weight: normal goes from Regular to Medium, italic from
     * RegularItalic to MediumItalic and bold from Medium to Bold, all loaded from the typefaces
     * asset folder.
     */
    protected void setTypefaces() {
        String fontNormal;
        String fontItalic;
        String fontBold;

        if (!IS_FONT_BOLD) {
            fontNormal = "typefaces/Roboto-Regular.ttf";
            fontItalic = "typefaces/Roboto-RegularItalic.ttf";
            fontBold = "typefaces/Roboto-Medium.ttf";
        } else {
            fontNormal = "typefaces/Roboto-Medium.ttf";
            fontItalic = "typefaces/Roboto-MediumItalic.ttf";
            fontBold = "typefaces/Roboto-Bold.ttf";
        }

        TYPEFACE_NORMAL = Typeface.createFromAsset(getApplicationContext().getAssets(), fontNormal);
        TYPEFACE_ITALIC = Typeface.createFromAsset(getApplicationContext().getAssets(), fontItalic);
        TYPEFACE_BOLD = Typeface.createFromAsset(getApplicationContext().getAssets(), fontBold);
    }

    /**
     * Each size is the dimen's pixel size times the factor; for example a 30 pixel dimen at factor
     * 1.1 becomes 33 pixels.
     */
    protected void setFontSizes() {
        FONT_SIZE_TEXTVIEW = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_textview) * FONT_SIZE_FACTOR;
        FONT_SIZE_EDITTEXT = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_edittext) * FONT_SIZE_FACTOR;
        FONT_SIZE_SPINNER = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_spinner) * FONT_SIZE_FACTOR;
        FONT_SIZE_BUTTON = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_button) * FONT_SIZE_FACTOR;
        FONT_SIZE_NAVIGATION = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_navigation) * FONT_SIZE_FACTOR;
        FONT_SIZE_DATEPICKER = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_datepicker) * FONT_SIZE_FACTOR;
        FONT_SIZE_TIMEPICKER = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_size_timepicker) * FONT_SIZE_FACTOR;
    }

    /**
     * Restyles views found by id, refreshes spinner adapters, and then restyles every TextView
     * under mainWindow; the date and time picker rows reuse the TextView size.
     */
    protected void updateFont() {
        String className = activity.getClass().getSimpleName().substring(1);
        String propertyId = null;
        int propertyIdResId = 0;
        int propertyIndex = 0;

        Object[][] properties = {
                                    {"TextView", FONT_SIZE_TEXTVIEW, TYPEFACE_NORMAL},
                                    {"AutoCompleteTextView", FONT_SIZE_EDITTEXT, TYPEFACE_NORMAL},
                                    {"EditText", FONT_SIZE_EDITTEXT, TYPEFACE_NORMAL},
                                    {"Button", FONT_SIZE_BUTTON, TYPEFACE_BOLD},
                                    {"DatePicker", FONT_SIZE_TEXTVIEW, TYPEFACE_NORMAL},
                                    {"TimePicker", FONT_SIZE_TEXTVIEW, TYPEFACE_NORMAL}
                                };

        // Views are looked up by ids of the form <Activity>_<Type>_<index>
        for (Object[] property : properties) {
            // Indexes are tried from 0 upward and stop at the first id that is not found, so
            // numbering must be contiguous: if About_TextView_1 is missing, About_TextView_2 is
            // never styled.
            do {
                propertyId = className + "_" + property[0] + "_" + propertyIndex;

                propertyIdResId = activity.getResources().getIdentifier(propertyId, "id", activity.getPackageName());
                TextView textView = (TextView) activity.findViewById(propertyIdResId);

                if (textView == null) break;

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) property[1]);
                textView.setTypeface((Typeface) property[2]);
                propertyIndex++;
            } while (true);

            // Resets the index so the next view type is also scanned from 0.
            propertyIndex = 0;
        }

        String spinnerId = null;
        int spinnerIdResId = 0;
        int spinnerRowIndex = 0;

        // Spinners named <prefix>_Spinner_<n> get notifyDataSetChanged posted on the UI thread so
        // their rows are rebuilt; the scan stops at the first index with no spinner or no adapter.
        do {
            spinnerId = className + "_" + "Spinner" + "_" + spinnerRowIndex;
            spinnerIdResId = activity.getResources().getIdentifier(spinnerId, "id", activity.getPackageName());
            CSpinner spinner = (CSpinner) activity.findViewById(spinnerIdResId);
            if(spinner != null){
                CArrayAdapter adapter = (CArrayAdapter) spinner.getAdapter();
                if (adapter!=null){
                    activity.runOnUiThread(new Runnable(){
                        @Override
                        public void run(){
                            adapter.notifyDataSetChanged();
                        }
                    });
                }else break;
            }else break;
            spinnerRowIndex++;
        } while(true);

        // Runs last, so for any TextView or subclass inside mainWindow, buttons included, the
        // TextView row's size and normal typeface are what remain.
        updateFontDynamic(properties, mainWindow);
    }

    /**
     * Recurses through nested ViewGroups and applies the first properties row, the TextView size
     * and normal typeface, to each TextView or subclass; other views are left alone.
     */
    private void updateFontDynamic(Object[][] properties, Object items) {
        if (items != null && items instanceof ViewGroup) {
            ViewGroup viewGroupItems = (ViewGroup)items;
            for (int index = 0; index < viewGroupItems.getChildCount(); index++) {
                if (viewGroupItems.getChildAt(index) instanceof TextView) {
                    TextView tvItem = (TextView)viewGroupItems.getChildAt(index);
                    tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)properties[0][1]);
                    tvItem.setTypeface((Typeface)properties[0][2]);
                } else if (viewGroupItems.getChildAt(index) instanceof ViewGroup) {
                    updateFontDynamic(properties, viewGroupItems.getChildAt(index));
                }
            }
        }
    }

    protected void syncFontVersions() {
        fontVersion = FONT_VERSION;
    }

    /**
     * Builds an adapter from the spinner's own item layout plus the shared dropdown row layout.
     */
    protected <T> void populateSpinner(CSpinner spinner, List<T> items) {
        CArrayAdapter<T> adapter = new CArrayAdapter<>(activity, spinner.getItemResource(), items);
        adapter.setDropDownViewResource(R.layout.misc_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Inserts at index 0 a new item whose set<itemListName>(String) receives the localized "all"
     * string; for example with itemListName "Name" it calls setName on the new item.
     */
    protected <T> void addAllElement(Class<T> itemsClass, List<T> items, String itemListName) {
        addCustomElement(itemsClass, items, 0, itemListName, String.class, getResources().getString(R.string.all));
    }

    /**
     * Needs a public no-argument constructor and a public setter named "set" + itemListName taking
     * exactly classValue; if reflection fails the exception is printed and the object, possibly
     * null or unset, is still inserted. Passing Integer.MAX_VALUE as index appends instead of
     * inserting.
     */
    protected <T, U> void addCustomElement(Class<T> classObject, List<T> items, int index, String itemListName, Class<U> classValue, U value) {
        Object object = null;

        try {
            object = classObject.newInstance();

            Method setMethod = classObject.getMethod("set" + itemListName, classValue);
            setMethod.invoke(object, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (index == Integer.MAX_VALUE) {
            items.add((T) object);
        } else {
            items.add(index, (T) object);
        }
    }

    /**
     * Returns the public methods of the class, including inherited ones.
     */
    protected <T> Method[] getClassMethods(Class<T> classObject) {
        return classObject.getMethods();
    }

    /**
     * Returns the first parameter type of the first method found with that name, or null if there
     * is none; with overloads, which one matches depends on the order getMethods returns, which is
     * not fixed.
     */
    protected Class<?> getMethodParameterType(Method[] classMethods, String methodName) {
        Class<?> parameterType = null;

        for (Method method : classMethods) {
            if (method.getName().equals(methodName)) {
                parameterType = method.getParameterTypes()[0];
                break;
            }
        }

        return parameterType;
    }

    /**
     * Calls get<attribute> and formats the result by type: 1 as a date using "d. M. yyyy", 2 as a
     * time using "HH:mm", anything else with toString. A missing getter, or a null value in the
     * default branch, is printed and null is returned.
     */
    protected <T> String getAttributeValue(Class<T> classObject, T object, String attribute, int type) {
        Object value = null;

        try {
            Method getMethod = classObject.getMethod("get" + attribute);
            value = getMethod.invoke(object);

            switch (type) {
                case 1: {
                    value = GConv.dtToDtStr((DateTime) value, "d. M. yyyy");
                    break;
                }
                case 2: {
                    value = GConv.dtToDtStr((DateTime) value, "HH:mm");
                    break;
                }
                default: {
                    value = value.toString();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return (String) value;
    }

    /**
     * Converts the string to classValue through GMisc.parseNumber before invoking set<attribute>;
     * a missing setter or a failed call is printed and the object is left as it was.
     */
    protected <T, U> void setAttributeValue(Class<T> classObject, T object, String attribute, Class<U> classValue, String value) {
        try {
            Method setMethod = classObject.getMethod("set" + attribute, classValue);
            setMethod.invoke(object, GMisc.parseNumber(value, classValue));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes every shared setting under the same keys loadSettings reads, with the profile and
     * username collections as Gson JSON and the rest as strings, then persists the store.
     */
    protected void saveSettings() {
        settings.set("language", language);
        settings.set("userProfiles", new Gson().toJson(USER_PROFILES));
        settings.set("usernames", new Gson().toJson(USERNAMES));
        settings.set("lastUsername", LAST_USERNAME);
        settings.set("savedPassword", SAVED_PASSWORD);
        settings.set("isFontBold", String.valueOf(IS_FONT_BOLD));
        settings.set("fontSizeFactor", String.valueOf(FONT_SIZE_FACTOR));
        settings.set("quickAccessActivity", QUICK_ACCESS_ACTIVITY);
        settings.set("itemsPerPage", String.valueOf(ITEMS_PER_PAGE));
        settings.set("pictureSize", PICTURE_SIZE);
        settings.set("autologinEnabled", AUTOLOGIN_ENABLED);

        settings.save(getApplicationContext());
    }

    /**
     * Restores defaults only after the logout callback reports true: it resets all shared
     * preferences, saves, clears the cache, reapplies locale, typefaces and sizes, then opens
     * authentication with the back stack cleared and hands the open progress dialog to the
     * starter. A null or false result shows a snackbar and closes the dialog.
     */
    protected void resetSettings() {
        PROGRESS = progressOpen(R.string.logout, R.string.processing);

        biroNext.getSecurity().getAuthentication().Logout(new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.logout_unsuccessful);
                    progressClose();
                } else {
                    boolean logout = (boolean)result;

                    if (logout) {
                        language = "en";
                        USER_PROFILES = new UserProfiles();
                        USERNAMES = new HashSet<>();
                        LAST_USERNAME = "";
                        SAVED_PASSWORD = "";
                        IS_FONT_BOLD = false;
                        FONT_SIZE_FACTOR = 1f;
                        ITEMS_PER_PAGE = getResources().getInteger(R.integer.items_per_page);
                        AUTOLOGIN_ENABLED = "false";
                        SAVED_PASSWORD = "";
                        FONT_VERSION = 0;
                        PICTURE_SIZE = PICTURE_SIZE_MEDIUM;
                        saveSettings();

                        CACHE.clear();

                        setLanguage();
                        setTypefaces();
                        setFontSizes();

                        new CActivityStarter(activity, new Intent(activity, AAuthentication.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PROGRESS).execute();
                    } else {
                        showSnackbar(R.string.logout_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    /**
     * Clears the cache and returns to ABiro, clearing activities above it.
     */
    protected void resetCache() {
        CACHE.clear();

        new CActivityStarter(activity, new Intent(activity, ABiro.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)).execute();
    }

    /**
     * Yes opens the progress dialog and starts the logout; No only dismisses the dialog.
     */
    protected void logoutWithPopup() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        PROGRESS = progressOpen(R.string.logout, R.string.processing);

                        logout();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.logout_question)
                .setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();
    }

    /**
     * On the authentication screen, Yes exits without calling the logout service; elsewhere it
     * logs out first and exits only when logout reports true.
     */
    protected void exitWithPopup() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        PROGRESS = progressOpen(R.string.exit, R.string.processing);

                        if (activity.getClass() == AAuthentication.class) {
                            exit();
                        } else {
                            logoutAndExit();
                        }

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.exit_question)
                .setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();
    }

    /**
     * For each view found, keeps its current background for the enabled, not-pressed state and
     * shows a solid color while pressed; StateListDrawable uses the first matching state set, and
     * the negative attribute means pressed must be absent. Ids with no view are skipped.
     */
    protected void setViewOnClickAnimation(int[] resIds) {
        for (int resId : resIds) {
            if (findViewById(resId) != null) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[] {android.R.attr.state_enabled, -android.R.attr.state_pressed}, findViewById(resId).getBackground());
                background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#607d8b")));
                findViewById(resId).setBackground(background);
                findViewById(resId).setBackground(background);
            }
        }
    }

    /**
     * Routes navigation menu selections through onOptionsItemSelected so drawer items and options
     * items share one handler.
     */
    protected void setOnItemSelectedListener(MenuItem menuItem) {
        onOptionsItemSelected(menuItem);
    }

    /**
     * Order matters: the drawer layout must be the content view before the navigation view can be
     * found and given its menu.
     */
    protected void wrapNavigationDrawerAroundFunctionalityLayout(int functionalityLayout, int navigationDrawerMenuLayout) {
        addFunctionalityLayoutToNavigationDrawerLayout(functionalityLayout);
        setNewNavigationDrawerMenuLayout(navigationDrawerMenuLayout);
    }

    /**
     * Replaces the content view with the shared drawer layout and inserts the inflated
     * functionality layout as its first child, the position DrawerLayout uses for main content.
     */
    private void addFunctionalityLayoutToNavigationDrawerLayout(int functionalityLayout) {
        setContentView(R.layout.navigation_drawer);

        View stub = LayoutInflater.from(this).inflate(functionalityLayout, null, false);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.addView(stub, 0);
        }
    }

    private void setNewNavigationDrawerMenuLayout(int navigationDrawerMenuLayout) {
        NavigationView navigationView = (NavigationView) findViewById(R.id.left_drawer);
        if (navigationView != null) {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(navigationDrawerMenuLayout);
            // Casts this activity to the navigation listener, so a subclass calling
            // wrapNavigationDrawerAroundFunctionalityLayout must implement
            // NavigationView.OnNavigationItemSelectedListener.
            navigationView.setNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener) this);
        }
    }

    /**
     * Order matters: the backend object must exist before setLanguage sets its culture, and
     * loadSettings must run before setLanguage, setTypefaces and setFontSizes, which read the
     * language, bold flag and size factor it fills. INIT is set last.
     */
    private void initialize() {
        biroNext = new CBiroNext();

        loadSettings();
        initializeCache();
        setLanguage();
        setTypefaces();
        setFontSizes();

        INIT = true;
    }

    /**
     * On a true result it saves settings, clears the backend session state, then opens
     * authentication with the back stack cleared and hands over the progress dialog; a null or
     * false result shows a snackbar and closes the dialog.
     */
    private void logout() {
        biroNext.getSecurity().getAuthentication().Logout(new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.logout_unsuccessful);
                    progressClose();
                } else {
                    boolean logout = (boolean)result;

                    if (logout) {
                        reset();

                        new CActivityStarter(activity, new Intent(activity, AAuthentication.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PROGRESS).execute();
                    } else {
                        showSnackbar(R.string.logout_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    /**
     * Exits only when logout returns true; a null or false result shows the exit failure message
     * and closes the dialog.
     */
    private void logoutAndExit() {
        biroNext.getSecurity().getAuthentication().Logout(new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if (result == null) {
                    showSnackbar(R.string.exit_unsuccessful);
                    progressClose();
                } else {
                    boolean logout = (boolean)result;

                    if (logout) {
                        exit();
                    } else {
                        progressClose();
                        showSnackbar(R.string.exit_unsuccessful);
                    }
                }
            }
        });
    }

    /**
     * Saves and clears the backend session state, drops the shared objects and clears INIT so the
     * next onCreate reinitializes, closes the dialog, and finishes this activity together with the
     * ones below it in the task that share its affinity.
     */
    private void exit() {
        reset();

        settings = null;
        CACHE = null;
        biroNext = null;
        INIT = false;
        FONT_VERSION = 0;

        progressClose();

        finishAffinity();
    }

    /**
     * Settings are saved first, then the ticket and both the account-option and selected company
     * and year are cleared on the backend object.
     */
    private void reset() {
        saveSettings();

        biroNext.setTicket(null);
        biroNext.getBiro().setAccountOptionCompany(null);
        biroNext.getBiro().setAccountOptionCompanyYear(null);
        biroNext.getBiro().setSelectedCompany(null);
        biroNext.getBiro().setSelectedCompanyYear(null);
    }

    /**
     * Each key falls back to a default: Gson returns null for an empty string, so the profile and
     * username collections become empty objects; a blank "isFontBold" parses as false; and
     * NumberUtils returns the fallback for blank or invalid numbers, so "1.21" gives 1.21 while
     * "abc" gives 1.
     */
    private void loadSettings() {
        settings = new CSettings("app.settings");
        settings.load(getApplicationContext());

        language = settings.get("language", "en");
        USER_PROFILES = new Gson().fromJson(settings.get("userProfiles", ""), new TypeToken<UserProfiles>() {}.getType());
        USER_PROFILES = USER_PROFILES == null ? new UserProfiles() : USER_PROFILES;
        USERNAMES = new Gson().fromJson(settings.get("usernames", ""), new TypeToken<Set<String>>() {}.getType());
        USERNAMES = USERNAMES == null ? new HashSet<String>() : USERNAMES;
        LAST_USERNAME = settings.get("lastUsername", "");
        SAVED_PASSWORD = settings.get("savedPassword", "");
        AUTOLOGIN_ENABLED = settings.get("autologinEnabled", "");
        IS_FONT_BOLD = Boolean.parseBoolean(settings.get("isFontBold", ""));
        FONT_SIZE_FACTOR = NumberUtils.toFloat(settings.get("fontSizeFactor", ""), 1f);
        QUICK_ACCESS_ACTIVITY = settings.get("quickAccessActivity", "");
        ITEMS_PER_PAGE = NumberUtils.toInt(settings.get("itemsPerPage", ""), getResources().getInteger(R.integer.items_per_page));
        PICTURE_SIZE = settings.get("pictureSize", PICTURE_SIZE_MEDIUM);
    }

    /**
     * Creates the shared cache and initializes it with the application context.
     */
    private void initializeCache() {
        CACHE = new CCache("app.cache");
        CACHE.initialize(getApplicationContext());
    }

    /**
     * Changes the locale on the application-level resources and sets the backend UI culture to 1
     * for "en" or 2 for "sl"; for any other value the configuration is still re-applied, but with
     * its existing locale.
     */
    private void setLanguage() {
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();

        switch (language) {
            case "en":
                configuration.locale = GGlobals.LOCALE_EN;
                biroNext.setUICulture(1);
                break;
            case "sl":
                configuration.locale = GGlobals.LOCALE_SL;
                biroNext.setUICulture(2);
                break;
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
