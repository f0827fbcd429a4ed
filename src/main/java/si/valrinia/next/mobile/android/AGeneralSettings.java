/*
 * Edits general settings: the number of items per page, shown in a text view and changed through a
 * number picker dialog, plus two pending actions that clear data or cache. Tapping a clear icon
 * only sets a flag and updates the icon, its description and a snackbar, so nothing is applied
 * right away. btnSave writes the number into ITEMS_PER_PAGE and then runs at most one reset step.
 * btnCancel leaves without applying anything.
 */
package si.valrinia.next.mobile.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.view.FNumberPicker;

public class AGeneralSettings extends ABase implements NavigationView.OnNavigationItemSelectedListener {

    private Activity activity = this;

    private TextView viewStZadetkovNaStran;
    private ImageView viewPocistiPodatke;
    private ImageView viewZbrisiMedpomnilnik;

    /**
     * Pending flags set by the clear icons and read only by btnSave; onCreate starts both as
     * false, so each new screen begins with nothing pending.
     */
    private boolean clearData;
    private boolean clearCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout();

        /* Initialize view elements. */
        viewStZadetkovNaStran   =   (TextView)  findViewById(R.id.GeneralSettings_NumberPicker_0);
        viewPocistiPodatke      =   (ImageView) findViewById(R.id.GeneralSettings_ImageView_ClearData);
        viewZbrisiMedpomnilnik  =   (ImageView) findViewById(R.id.GeneralSettings_ImageView_ClearCache);

        /* Populate views. */
        viewStZadetkovNaStran.setText(String.valueOf(ITEMS_PER_PAGE));

        clearData = false;
        clearCache = false;
    }

    private void setLayout(){

        wrapNavigationDrawerAroundFunctionalityLayout(R.layout.general_settings, R.menu.general_settings);
        setTitle(R.string.general_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.ToolbarBlue);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if(actionBar !=  null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_navigation_drawer_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens FNumberPicker with the items-per-page text view and its title string under the
     * fragment tag "npItemsPerPage"; btnSave later reads whatever text that view holds.
     */
    public void npItemsPerPage(View view){
        FNumberPicker.newInstance(viewStZadetkovNaStran, R.string.items_per_page).show(getFragmentManager(), "npItemsPerPage");
    }

    /**
     * Marks data for clearing without clearing it; the success icon and content description show
     * the pending state, including to accessibility services.
     */
    public void imgClearData(View view){

        clearData = true;
        viewPocistiPodatke.setImageResource(R.drawable.ic_success);
        viewPocistiPodatke.setContentDescription(getResources().getString(R.string.pending_clear_data));
        showSnackbar(R.string.pending_clear_data);
    }

    /**
     * Same pattern as imgClearData, but for the cache; btnSave acts on this flag only when
     * clearData is not set.
     */
    public void imgClearCache(View view){

        clearCache = true;
        viewZbrisiMedpomnilnik.setImageResource(R.drawable.ic_success);
        viewZbrisiMedpomnilnik.setContentDescription(getResources().getString(R.string.pending_clear_cache));
        showSnackbar(R.string.pending_clear_cache);
    }

    /**
     * Leaves the screen; ITEMS_PER_PAGE and the pending flags are not applied, because only
     * btnSave applies them.
     */
    public void btnCancel(View view){
        onBackPressed();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the text is not a whole number. Clearing
     * data takes precedence: with both flags set, only resetSettings runs. onBackPressed is called
     * here only when neither flag is set; for example, clearData false and clearCache true runs
     * resetCache alone.
     */
    public void btnSave(View view){
        /* Acquire user input. */
        ITEMS_PER_PAGE = Integer.parseInt(viewStZadetkovNaStran.getText().toString());

        /* Clear data or cache, if any. */
        if(clearData) resetSettings();
        else if(clearCache) resetCache();
        else onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        setOnItemSelectedListener(item);
        return false;
    }
}
