/*
 * Builds a grid of coloured tiles, four per row, from a list of navigation entries; each tile
 * starts the activity class named by its entry. Right after login it may first open a quick-access
 * screen. It then loads the entries from the local cache or, failing that, from the security
 * service, filtered by the selected application, an optional parent entry and the UI culture;
 * every load path ends in progressClose. A tile passes its entry id as "parentId", which
 * getNavigation reads back to request that entry's children when the started screen is itself a
 * navigation grid. Tile labels are kept so updateFont can restyle them.
 */
package si.valrinia.next.mobile.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.android.common.view.CSquareButton;
import si.valrinia.next.mobile.common.logic.security.SNavigation;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;

public class ANavigation extends ABase implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Guards the one-time setup of the static palette, so the list is built once per process and
     * shared by every instance.
     */
    private static boolean INIT = false;
    /**
     * Tile background palette; tile n uses colour n modulo the palette size, so with five colours
     * the seventh tile (index 6) reuses the second colour.
     */
    private static List<Integer> colors;

    private Activity activity = this;

    private LinearLayout viewLayout;
    /**
     * Labels of the tiles from the latest render, restyled by updateFont.
     */
    private List<TextView> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout();

        viewLayout = (LinearLayout) findViewById(R.id.Navigation_LinearLayout);
        views = new ArrayList<>();

        if (!INIT) {
            colors = Arrays.asList(
                    Color.parseColor("#880e4f"),
                    Color.parseColor("#1b5e20"),
                    Color.parseColor("#ff6f00"),
                    Color.parseColor("#4a148c"),
                    Color.parseColor("#3e2723"));
            INIT = true;
        }

        String sPreviousActivity = getIntent().getStringExtra("previousActivity");

        // Only a launch coming from AAuthentication, and only when QUICK_ACCESS_ACTIVITY is
        // non-empty, starts the named screen on top; this screen still finishes onCreate and loads
        // its grid underneath.
        if(sPreviousActivity != null && sPreviousActivity.equals("AAuthentication")) {
            if (QUICK_ACCESS_ACTIVITY != null && !QUICK_ACCESS_ACTIVITY.equals("")) {

                Intent intent = new Intent();
                String sPackage = "si.valrinia.next.mobile";
                // ComponentName takes the package and a full class name, so QUICK_ACCESS_ACTIVITY
                // has to hold the fully qualified class name.
                intent.setComponent(new ComponentName(sPackage, QUICK_ACCESS_ACTIVITY));
                startActivity(intent);
            }
        }

        syncFontVersions();
        getNavigation();
    }

    @Override
    public void onBackPressed() {

        // activity is this, so the test is true only when the runtime class is exactly ABiro,
        // whose back press asks to log out instead of closing; other subclasses close normally.
        if(activity.getClass() == ABiro.class) {
            logoutWithPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_navigation_drawer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void updateFont() {
        // Restyles only the labels of the current grid, since renderNavigation clears views before
        // rebuilding.
        for(TextView view : views){
            view.setTypeface(TYPEFACE_NORMAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONT_SIZE_NAVIGATION);
        }
    }

    private void setLayout() {

        wrapNavigationDrawerAroundFunctionalityLayout(R.layout.navigation, R.menu.navigation);
        // The tile screens share this layout, so its view takes the id that showSnackbar looks up.
        findViewById(R.id.Biro_CoordinatorLayout).setId(getResources().getIdentifier(getClass().getSimpleName().substring(1) + "_CoordinatorLayout", "id", getPackageName()));

        Toolbar toolbar = (Toolbar) findViewById(R.id.ToolbarWhite);

        setSupportActionBar(toolbar);

        // Only non-ABiro screens get the up arrow, in line with onBackPressed, where ABiro leads
        // to logout.
        if(activity.getClass() != ABiro.class) {

            ActionBar actionBar = getSupportActionBar();

            if(actionBar !=  null) {

                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    /**
     * Each row is full width with a top and start margin; the gap between tiles comes from the end
     * margin of each button.
     */
    private LinearLayout generateRow() {
        LinearLayout row = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                         ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_navigation);

        params.setMargins(margin, margin, 0, 0);

        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(params);

        return row;
    }

    private CSquareButton generateButton() {
        CSquareButton button = new CSquareButton(this);
        // Zero width with weight 1 gives every tile in a row an equal share of the width, a
        // quarter with four columns, as long as the row holds four children.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0,
                                                                               ViewGroup.LayoutParams.MATCH_PARENT,
                                                                               1.0f);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_navigation);

        buttonParams.setMarginEnd(margin);

        button.setGravity(Gravity.BOTTOM | Gravity.START);
        button.setLayoutParams(buttonParams);

        return button;
    }

    private TextView generateTextView() {
        TextView textView = new TextView(this);
        ViewGroup.LayoutParams textViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                           ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_navigation);

        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONT_SIZE_NAVIGATION);
        textView.setTypeface(TYPEFACE_NORMAL);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(textViewParams);

        return textView;
    }

    private void renderNavigation(final List<SNavigation> data) {
        views.clear();

        final int count = data.size();
        final int cols = 4;
        // Rounds up so that a partial last row is still made; for example, 6 entries give 2 rows,
        // 9 give 3 and 0 give none.
        final int rows = (int) Math.ceil((double) count / cols);

        int curr = 0;

        for (int i = 0; i < rows; i++) {
            LinearLayout row = generateRow();

            for (int j = 0; j < cols; j++) {
                // When the entries run out, setting i to rows ends the outer loop only after the
                // current row has been added to the layout, so the partial row is kept.
                if(curr == count) {
                    i = rows;   // Break free from top most loop...
                    break;      // ...but still leave a chance to finish this one.
                }

                CSquareButton button = generateButton();
                // The target is resolved as a class in this package by the entry's target name; a
                // name with no matching class only prints the ClassNotFoundException when the tile
                // is clicked.
                final String target = "si.valrinia.next.mobile.android." + data.get(curr).getTarget();
                // Copied into final locals because curr keeps changing; the listener needs this
                // tile's own values when it runs later.
                final int parentId = data.get(curr).getPkSecurityNavigationId();

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // Starts the screen through CActivityStarter, with the entry id as a
                            // string "parentId" extra.
                            new CActivityStarter(activity, new Intent(activity, Class.forName(target))
                                .putExtra("parentId", String.valueOf(parentId))).execute();
                        } catch (ClassNotFoundException ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                TextView textView = generateTextView();

                textView.setText(data.get(curr).getDisplay());
                views.add(textView);

                button.addView(textView);

                // StateListDrawable uses the first state that matches; the first one requires
                // enabled and not pressed, so a pressed tile falls through to the second, fixed
                // colour.
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[] {android.R.attr.state_enabled, -android.R.attr.state_pressed},
                                new ColorDrawable(colors.get(curr % colors.size())));
                states.addState(new int[] {android.R.attr.state_pressed},
                                new ColorDrawable(Color.parseColor("#607d8b")));

                button.setBackground(states);

                row.addView(button);

                ++curr;
            }

            viewLayout.addView(row);
        }

        // Fills the last row with empty tiles so its real tiles keep the width of those in full
        // rows; for example, 6 entries leave 2*4-6 = 2 fillers, while a multiple of four needs
        // none.
        for (int i = 0; i < (rows * cols) - count; i++) {
            CSquareButton button = generateButton();

            LinearLayout row = (LinearLayout) viewLayout.getChildAt(viewLayout.getChildCount() - 1);

            row.addView(button);
        }
    }

    private void getNavigation() {
        // A cached list under "SNavigation" is used when present, which skips the request; null
        // means nothing is stored.
        List<SNavigation> data = CACHE.load(activity, "SNavigation",
                new TypeToken<List<SNavigation>>() {/**/}.getType(), null);

        if(data == null) {
            SListRequest req = new SListRequest();

            // Requests the full list rather than a page, scoped to the selected application's id,
            // and adds the parent filter only when this screen was opened from a tile.
            req.setFullList(true);

            req.addParameter("fk_security_application_id",
                    String.valueOf(biroNext.getBiro().getSelectedApplication().getPkSecurityApplicationId()));

            String parentId = getIntent().getStringExtra("parentId");
            if(parentId != null) {
                req.addParameter("fk_security_navigation_id_parent", parentId);
            }

            req.addParameter("ui_culture_id", String.valueOf(biroNext.getUICulture()));

            // The callback has three outcomes: no result, or a response without data, shows a
            // snackbar; otherwise the data is cached first and then rendered. progressClose runs
            // in each case.
            biroNext.getSecurity().getNavigation().ListByParent(req, new ICallbackJson() {
                @Override
                public void onComplete(Object result) {
                    if(result == null) {
                        showSnackbar(R.string.getting_navigation_unsuccessful);
                        progressClose();
                    } else {
                        List<SNavigation> data = ((SListResponse)result).getData();

                        if (data != null) {
                            CACHE.store(activity, "SNavigation", data);

                            renderNavigation(data);
                            progressClose();
                        } else {
                            showSnackbar(R.string.getting_navigation_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        } else {
            renderNavigation(data);
            progressClose();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        setOnItemSelectedListener(item);
        return false;
    }
}
