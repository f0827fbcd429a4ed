/*
 * Lets the signed-in account choose a company and a business year and saves both as account
 * options through the service. On create it loads the company list from CACHE or the service,
 * preselects the saved company, then loads that company's years; a later company change in the
 * spinner reloads the years. Saving is a chain: the company option is saved only if it differs
 * from the one held in biroNext, then the year option the same way. The chain ends by starting
 * ABiro when reached from authentication, or by going back otherwise. One progress dialog,
 * PROGRESS, is shared across these asynchronous steps.
 */
package si.valrinia.next.mobile.android.security;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ABase;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.common.EActivity;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.common.logic.security.SAccountOption;
import si.valrinia.next.mobile.common.logic.security.SCompany;
import si.valrinia.next.mobile.common.logic.security.SCompanyYear;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

public class AAccountOption extends ABase implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept so the anonymous callbacks can pass this activity as a Context.
     */
    private Activity activity = this;
    /**
     * Read from the launching intent; it decides what back does and where a finished save goes. A
     * missing extra leaves it null, which acts like any non-authentication source.
     */
    private EActivity sourceActivity;

    private CSpinner viewPodjetje, viewPoslovnoLeto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sourceActivity = (EActivity) getIntent().getSerializableExtra("sourceActivity");

        // Must run before the lookups below so the spinners exist in the inflated layout.
        setLayout();

        // setColor returns the spinner itself, so lookup and item layout choice happen in one
        // step; the company spinner is white and the year spinner gray.
        viewPodjetje = ((CSpinner) findViewById(R.id.AccountOption_Spinner_0)).setColor(Color.WHITE);
        viewPoslovnoLeto = ((CSpinner) findViewById(R.id.AccountOption_Spinner_1)).setColor(Color.GRAY);

        getData();

        // Listeners are attached after loading starts; the listener skips its first selection
        // event by only setting init, so the initial selection does not fetch the year list a
        // second time.
        setCallbacks();
    }

    @Override // Override Back Button
    public void onBackPressed() {
        // From authentication, back goes through logoutWithPopup instead of closing the activity.
        if(sourceActivity == EActivity.Authentication) {
            logoutWithPopup();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_navigation_drawer_white, menu);

        return (super.onCreateOptionsMenu(menu));
    }

    /**
     * Cancelling behaves exactly like back, including the logout prompt after authentication.
     */
    public void btnCancel(View v) {
        onBackPressed();
    }
    /**
     * Starts the save chain: company first, then year.
     */
    public void btnSave(View v) {
        setAccountOptionCompany();
    }

    private void setLayout() {
        wrapNavigationDrawerAroundFunctionalityLayout(R.layout.security_account_option, R.menu.security_account_option);

        setTitle(R.string.account_options);

        Toolbar toolbar = (Toolbar) findViewById(R.id.ToolbarBlue);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // Causes Back Button And Up Caret To Show
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void getData() {
        getCompany(); // Get Company Data And Trigger Change To Spinner Year
    }

    private void getCompany() {
        // This dialog stays open through the company and year loads; getCompanyYears only changes
        // its message and closes it at the end or on failure.
        PROGRESS = progressOpen(R.string.account_options, R.string.getting_company_list);

        // A null result sends the code to the service; a cached list skips the network entirely.
        List<SCompany> data = CACHE.load(activity, "SCompany", new TypeToken<List<SCompany>>() {}.getType(), null);

        if(data == null) // If Error Or First Run
        {
            SListRequest req = new SListRequest(); // Perform Rest Service Call
            // One request of up to 100 companies, sorted by name.
            req.setItemsPerPage(100);
            req.setSortField("name");

            biroNext.getSecurity().getCompany().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if(result == null) {
                        showSnackbar(R.string.getting_company_list_unsuccessful);
                        progressClose();
                    }
                    else {
                        List<SCompany> data = ((SListResponse<SCompany>) result).getData();
                        if(data != null) {
                            populateSpinner(viewPodjetje, data);

                            SAccountOption accountOptionCompany = biroNext.getBiro().getAccountOptionCompany();
                            if(accountOptionCompany != null) {
                                // The saved option value is the company id as text, so value "42"
                                // selects the company with id 42, and i tracks its position. With
                                // no match, the spinner keeps its default selection.
                                int i = 0;
                                for(SCompany company : data) {
                                    if(company.getPkEntityCompanyId() == Integer.parseInt(accountOptionCompany.getValue())) {
                                        viewPodjetje.setSelection(i);
                                        break;
                                    }
                                    i++;
                                }
                            }

                            // Only a successful, non-null list is cached, so a failed load is
                            // retried on the next open.
                            CACHE.store(activity, "SCompany", data);

                            // Continues with the same progress dialog, which the year step closes.
                            getCompanyYears();
                        }
                        else {
                            showSnackbar(R.string.getting_company_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
        else // If Previously Cached
        {
            populateSpinner(viewPodjetje, data);
            SAccountOption accountOptionCompany = biroNext.getBiro().getAccountOptionCompany();
            // Unlike the service path this loop has no break, so if ids repeated the last match
            // would win.
            for (int i = 0; accountOptionCompany != null && i < data.size(); i++)
                if (data.get(i).getPkEntityCompanyId() == Integer.parseInt(accountOptionCompany.getValue())) viewPodjetje.setSelection(i);

            getCompanyYears();
        }
    }

    /**
     * Loads the business years for one company into the year spinner and preselects the saved
     * year, ending the initial load.
     */
    private void getCompanyYears() {
        progressSetMessage(R.string.getting_company_year_list);

        SListRequest req = new SListRequest();
        req.setItemsPerPage(100);
        req.setSortField("year");

        SCompany selectedCompany = biroNext.getBiro().getSelectedCompany();
        SCompany viewCompany = (SCompany) viewPodjetje.getSelectedItem();
        // The company already selected in biroNext wins over the spinner. If the held company has
        // id 7 while the spinner shows 3, company 7's years are loaded.
        req.addParameter("fk_entity_company_id", String.valueOf(selectedCompany != null ? selectedCompany.getPkEntityCompanyId() : viewCompany.getPkEntityCompanyId()));

        biroNext.getSecurity().getCompanyYear().List(req, new ICallbackJson() {
            @Override
            public void onComplete(Object result) {
                if(result == null) {
                    showSnackbar(R.string.getting_company_year_list_unsuccessful);
                    progressClose();
                }
                else {
                    List<SCompanyYear> data = ((SListResponse<SCompanyYear>) result).getData();
                    if(data != null) {
                        populateSpinner(viewPoslovnoLeto, data);

                        // Matched like the company: value "5" selects the year with id 5; with no
                        // saved option or no match the default selection stays.
                        SAccountOption accountOptionCompanyYear = biroNext.getBiro().getAccountOptionCompanyYear();
                        if(accountOptionCompanyYear != null) {
                            int i = 0;
                            for(SCompanyYear companyYear : data) {
                                if(companyYear.getPkEntityCompanyYearId() == Integer.parseInt(accountOptionCompanyYear.getValue())) {
                                    viewPoslovnoLeto.setSelection(i);
                                    break;
                                }
                                i++;
                            }
                        }

                        // Fonts are refreshed only on this initial load, not when the years reload
                        // after a company change.
                        updateFont();
                        progressClose();
                    }
                    else {
                        showSnackbar(R.string.getting_company_year_list_unsuccessful);
                        progressClose();
                    }
                }
            }
        });
    }

    private void setCallbacks() {
        viewPodjetje.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // False only for the first event after setup; that event just arms the flag at the
                // else branch below.
                if(viewPodjetje.getInit()) {
                    PROGRESS = progressOpen(R.string.account_options, R.string.getting_company_year_list);

                    SCompany company = (SCompany) viewPodjetje.getSelectedItem();

                    SListRequest req = new SListRequest();
                    req.setItemsPerPage(100);
                    req.setSortField("year");
                    // Here the spinner's company is always used, since the user just picked it.
                    req.addParameter("fk_entity_company_id", String.valueOf(company.getPkEntityCompanyId()));

                    biroNext.getSecurity().getCompanyYear().List(req, new ICallbackJson() {
                        @Override
                        public void onComplete(Object result) {
                            if(result == null) {
                                showSnackbar(R.string.getting_company_year_list_unsuccessful);
                                progressClose();
                            }
                            else {
                                List<SCompanyYear> data = ((SListResponse<SCompanyYear>) result).getData();
                                if(data != null) {
                                    populateSpinner(viewPoslovnoLeto, data);

                                    SAccountOption accountOptionCompanyYear = biroNext.getBiro().getAccountOptionCompanyYear();
                                    if(accountOptionCompanyYear != null) {
                                        int i = 0;
                                        for(SCompanyYear companyYear : data) {
                                            if(companyYear.getPkEntityCompanyYearId() == Integer.parseInt(accountOptionCompanyYear.getValue())) {
                                                viewPoslovnoLeto.setSelection(i);
                                                break;
                                            }
                                            i++;
                                        }
                                    }

                                    progressClose();
                                }
                                else {
                                    showSnackbar(R.string.getting_company_year_list_unsuccessful);
                                    progressClose();
                                }
                            }
                        }
                    });
                }
                else
                    viewPodjetje.setInit(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Currently Not Needed
            }
        });
    }

    /**
     * First link of the save chain; it saves the spinner's company only when it differs from the
     * company held in biroNext, then moves to the year.
     */
    private void setAccountOptionCompany() {
        SCompany selectedCompany = biroNext.getBiro().getSelectedCompany();
        final SCompany viewCompany = (SCompany) viewPodjetje.getSelectedItem();
        // Same company: nothing to save, so the chain jumps to the year step with no progress
        // dialog opened here.
        if(selectedCompany != null && viewCompany.getPkEntityCompanyId() == selectedCompany.getPkEntityCompanyId()) {
            setAccountOptionCompanyYear();
        }
        else {
            PROGRESS = progressOpen(R.string.account_options, R.string.setting_company);

            SAccountOption companyOption;
            // Reusing the held option keeps its existing id; a fresh option is expected to start
            // with id 0, which the callback replaces with the id returned by the save.
            if(biroNext.getBiro().getAccountOptionCompany() != null)
                companyOption = biroNext.getBiro().getAccountOptionCompany();
            else
                companyOption = new SAccountOption();

            companyOption.setFkSecurityAccountId(biroNext.getTicket().getPkSecurityAccountId());
            companyOption.setName("SELECTEDCOMPANYID");
            // Stored as text, which is why the load paths parse it back with Integer.parseInt.
            companyOption.setValue(String.valueOf(viewCompany.getPkEntityCompanyId()));

            final SAccountOption accountOptionCompany = companyOption;
            biroNext.getSecurity().getAccountOption().Save(companyOption, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if(result == null) {
                        showSnackbar(R.string.setting_company_unsuccessful);
                        progressClose();
                    }
                    else {
                        // Zero means the save failed; any other value is taken as the option's id.
                        int data = (int) result;

                        if(data != 0) {
                            // Only a new option takes the returned id; an existing one keeps its
                            // own.
                            if(accountOptionCompany.getPkSecurityAccountOptionId() == 0)
                                accountOptionCompany.setPkSecurityAccountOptionId(data);

                            // biroNext is updated only after a successful save, so a failure
                            // leaves the held selection unchanged.
                            biroNext.getBiro().setSelectedCompany(viewCompany);
                            biroNext.getBiro().setAccountOptionCompany(accountOptionCompany);

                            // The progress dialog opened above stays open into the year step.
                            setAccountOptionCompanyYear();
                        }
                        else {
                            showSnackbar(R.string.setting_company_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
    }

    private void setAccountOptionCompanyYear() {
        SCompanyYear selectedCompanyYear = biroNext.getBiro().getSelectedCompanyYear();
        final SCompanyYear viewCompanyYear = (SCompanyYear) viewPoslovnoLeto.getSelectedItem();
        // Year unchanged, so nothing is saved and the chain ends here.
        if(selectedCompanyYear != null && viewCompanyYear.getPkEntityCompanyYearId() == selectedCompanyYear.getPkEntityCompanyYearId()) {
            // A dialog left open by the company save is closed before moving on.
            progressClose();
            if(sourceActivity == EActivity.Authentication) {
                saveSettings();

                // PROGRESS was just closed, so it is not passed on here, unlike the save path
                // below.
                new CActivityStarter(activity, new Intent(activity, ABiro.class)).execute();
            }
            else {
                // Calls the base implementation directly, bypassing this class's logout handling.
                super.onBackPressed();
            }
        }
        else {
            // Reuses the dialog when one is held from the company save, otherwise opens a new one.
            if(PROGRESS == null)
                PROGRESS = progressOpen(R.string.account_options, R.string.setting_company_year);
            else
                progressSetMessage(R.string.setting_company_year);

            SAccountOption yearOption;
            if(biroNext.getBiro().getAccountOptionCompanyYear() != null)
                yearOption = biroNext.getBiro().getAccountOptionCompanyYear();
            else
                yearOption = new SAccountOption();

            yearOption.setFkSecurityAccountId(biroNext.getTicket().getPkSecurityAccountId());
            // Same pattern as the company option, under its own fixed name.
            yearOption.setName("SELECTEDYEARID");
            yearOption.setValue(String.valueOf(viewCompanyYear.getPkEntityCompanyYearId()));

            final SAccountOption accountOptionCompanyYear = yearOption;
            biroNext.getSecurity().getAccountOption().Save(yearOption, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if(result == null) {
                        showSnackbar(R.string.setting_company_year_unsuccessful);
                        progressClose();
                    }
                    else {
                        int data = (int) result;

                        if(data != 0) {
                            if(accountOptionCompanyYear.getPkSecurityAccountOptionId() == 0)
                                accountOptionCompanyYear.setPkSecurityAccountOptionId(data);

                            biroNext.getBiro().setSelectedCompanyYear(viewCompanyYear);
                            biroNext.getBiro().setAccountOptionCompanyYear(accountOptionCompanyYear);

                            // Data cached under the previous selection, such as the company list,
                            // is fetched again on next use.
                            CACHE.clear();

                            if(sourceActivity == EActivity.Authentication) {
                                saveSettings();

                                // Here the progress dialog is handed to CActivityStarter instead
                                // of being closed.
                                new CActivityStarter(activity, new Intent(activity, ABiro.class), PROGRESS).execute();
                            }
                            else
                            {
                                progressClose();

                                // The qualified super is needed inside the anonymous callback to
                                // reach the activity's base onBackPressed.
                                AAccountOption.super.onBackPressed();
                            }
                        }
                        else {
                            showSnackbar(R.string.setting_company_year_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the tapped item not shown as selected in the navigation drawer.
        setOnItemSelectedListener(item);

        return false;
    }
}
