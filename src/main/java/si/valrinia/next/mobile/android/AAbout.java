/*
 * Shows the about screen: it builds the drawer-wrapped layout, fills a text view with the
 * installed package's version name and plays a show animation on the scroll view. onCreate first
 * reads which screen opened this one, and setLayout uses that to choose the drawer menu. The
 * layout must be in place before populateViews and animateViews look up their views. Drawer item
 * taps are handed to the base class handler.
 */
package si.valrinia.next.mobile.android;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.EActivity;

public class AAbout extends ABase implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Screen that launched this one, read from the "sourceActivity" intent extra; it only decides
     * which drawer menu is shown.
     */
    private EActivity sourceActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        sourceActivity = (EActivity) getIntent().getSerializableExtra("sourceActivity");

        setLayout();

        populateViews();
        animateViews();
    }

    private void populateViews(){
        populateAppVersionNameView();
    }

    private void animateViews(){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_about_card_show);
        ScrollView scroll_about = (ScrollView) findViewById(R.id.About_ScrollView);

        // The null check skips the animation when the inflated layout has no view with this id.
        if(scroll_about !=  null){
            scroll_about.startAnimation(animation);
        }
    }

    private void populateAppVersionNameView(){
        TextView viewVersion = (TextView) findViewById(R.id.About_TextView_1);

        if(viewVersion != null){
            viewVersion.setText(getAppVersionName());
        }
    }

    private String getAppVersionName(){
        PackageInfo pInfo = getPackageInfo();
        return pInfo.versionName;
    }

    /**
     * Asks PackageManager for this app's own package with no extra flags; on NameNotFoundException
     * the trace is printed and null is returned.
     */
    private PackageInfo getPackageInfo(){
        PackageInfo  pInfo = null;

        try{
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_navigation_drawer_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setLayout(){

        int navigationDrawerMenuLayout;

        // Only an Authentication source gets the about_not_logged_in menu; any other value,
        // including null when the extra is absent, gets about_logged_in.
        if(sourceActivity == EActivity.Authentication) {
            navigationDrawerMenuLayout = R.menu.about_not_logged_in;
        } else {
            navigationDrawerMenuLayout = R.menu.about_logged_in;
        }

        wrapNavigationDrawerAroundFunctionalityLayout(R.layout.about, navigationDrawerMenuLayout);

        setTitle(R.string.about_application);

        Toolbar toolbar = (Toolbar) findViewById(R.id.ToolbarBlue);

        if(toolbar != null){
            // The overflow icon is set on the toolbar before it becomes the support action bar.
            toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_settings_white));
        }

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Returning false leaves the tapped item unhighlighted; the navigation itself is done by
     * setOnItemSelectedListener.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        setOnItemSelectedListener(item);
        return false;
    }
}
