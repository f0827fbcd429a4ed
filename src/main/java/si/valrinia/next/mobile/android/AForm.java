/*
 * Base activity for form screens that collect parameters in a sliding-up panel and show results
 * below it. The results are either one or more record-set tables or a paged list of typed records.
 * onCreate builds the layout and caches view references; a subclass then calls setSlidingPanel,
 * which has to come before renderRecordSet or renderList because both drive the panel, its drag
 * layout and its placeholder. The panel state and the mode field together decide what is visible
 * and what the back key does. Every data text view is kept in viewsData so updateFont can restyle
 * it, and image rows download a document into dataPrivate, which outlives a storage-permission
 * request until showDocument opens it.
 */
package si.valrinia.next.mobile.android;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.async.CActivityStarter;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.CTextView;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.io.GFile;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.ICallbackStream;
import si.valrinia.next.mobile.common.misc.structs.SAttribute;
import si.valrinia.next.mobile.common.misc.structs.SList;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SRecord;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

/**
 * Abstract form (base form).
 */
public class AForm extends ABase implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Permission request code for writing received documents to external storage, for viewing.
     */
    protected static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Current activity pointer.
     */
    protected Activity activity = this;
    /**
     * Pointer to layout used for snack bar from form params panel.
     */
    protected CoordinatorLayout viewSnackbarParams;
    /**
     * Pointer to layout used for snack bar from form data panel.
     */
    private CoordinatorLayout viewSnackbarData;
    /**
     * Pointer to scroll view used inside form data panel for data scroll.
     */
    private ScrollView viewScrollData;
    /**
     * Pointer to layout for holding parameters views.
     */
    protected LinearLayout viewLayoutParams;
    /**
     * Pointer to layout for holding data views.
     */
    public LinearLayout viewLayoutData;
    /**
     * Pointer to layout where pagination is set.
     */
    public LinearLayout viewLayoutPagination;
    /**
     * Image view pointer to previous page for paging.
     */
    private ImageView viewImagePrevious;
    /**
     * Image view pointer to next page for paging.
     */
    private ImageView viewImageNext;
    /**
     * List of text views inside data panel.
     */
    private List<TextView> viewsData;
    /**
     * Received image/document data.
     */
    private byte[] dataPrivate;
    /**
     * Sets if there is pagination set.
     */
    private boolean hasPagination;

    /**
     * Sliding panel layout.
     */
    public SlidingUpPanelLayout viewSlidingLayout;
    /**
     * View that is used as empty space inside sliding panel layout.
     */
    public View viewPlaceholder;
    /**
     * View that is used as drag indicator and it is drawn by views layout for drag layout.
     */
    protected View viewLine;
    /**
     * Layout for drawing drag view and drag button for opening/closing sliding panel.
     */
    public LinearLayout viewDragLayout;
    /**
     * Image view used for drag button.
     */
    private ImageView viewDragIcon;
    /**
     * Buttons that should be set inside sliding up panel.
     */
    protected String buttonLabels;

    /**
     * Defines mode for on back press.
     */
    public int mode = 0;
    /**
     * Normal mode for on back press.
     */
    public final static int LIST_MODE = 1;
    /**
     * Update mode for on back press.
     */
    private final static int UPDATE_MODE = 2;
    /**
     * Sets if activity is dynamic or not (fixed page height).
     */
    protected boolean isDynamic;

    /**
     * Method executed after activity is created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first. setLayout below reads isDynamic, so a subclass has to set
        // that flag before this point, for example in a field initializer, or the fixed-height
        // layout is used.
        super.onCreate(savedInstanceState);

        // Make sure keyboard is hidden at opening of this page.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Set layout.
        setLayout();

        // Put needed UI references into right variables.
        viewSnackbarParams = (CoordinatorLayout) findViewById(R.id.Form_CoordinatorLayout_Params);
        // These lookups have to follow setLayout, because findViewById only finds views that have
        // already been inflated into the activity.
        viewSnackbarData = (CoordinatorLayout) findViewById(R.id.Form_CoordinatorLayout_Data);
        viewScrollData = (ScrollView) findViewById(R.id.Form_ScrollView_Data);
        viewLayoutParams = (LinearLayout) findViewById(R.id.Form_LinearLayoutParams);
        viewLayoutData = (LinearLayout) findViewById(R.id.Form_LinearLayoutData);
        viewLayoutPagination = (LinearLayout) findViewById(R.id.Form_LinearLayoutPagination);
        viewImagePrevious = (ImageView) findViewById(R.id.Form_ImageView_Previous);
        viewImageNext = (ImageView) findViewById(R.id.Form_ImageView_Next);

        // Variables that have defaults.
        viewsData = new ArrayList<>();
        // Pagination counts as absent until setPagination finds a previous or next page. The panel
        // listener reads this flag whenever the panel collapses.
        hasPagination = false;
    }

    /**
     * OnBackPress is defined for closing of sliding up panel before closing the page.
     * If sliding up panel is closed, normally activity is closed.
     */
    @Override
    public void onBackPressed() {
        // Default back handling runs when no sliding panel was set up, or when the panel is in any
        // state other than collapsed, such as expanded or mid-drag.
        if (viewSlidingLayout == null || viewSlidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            super.onBackPressed();

            return;
        }

        hideKeyboard();

        // mode starts at 0, which matches neither case. Before the first render, a back press with
        // a collapsed panel therefore does nothing.
        switch (mode) {
            case LIST_MODE:
                // In list mode, back re-opens the parameter panel instead of finishing, so
                // parameters can be changed and the search run again. The panel listener then
                // hides the data.
                viewSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case UPDATE_MODE:
                // Update mode is set when a list row opens its update activity. The first back
                // press after returning only drops back to list mode and stops the scroll view
                // from stretching its content.
                mode = LIST_MODE;
                viewScrollData.setFillViewport(false);
                break;
        }
    }

    /**
     * Sets right menu for form.
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The white drawer-toggle menu is inflated before the base class adds its own handling.
        getMenuInflater().inflate(R.menu.show_navigation_drawer_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sets right types and sizes of all views that were created.
     */
    @Override
    protected void updateFont() {
        // Restyles every data text view built by the render methods, which is why each of them
        // adds its views to viewsData. Sizes are applied in raw pixels (COMPLEX_UNIT_PX), the same
        // as at creation.
        super.updateFont();

        for (TextView view : viewsData) {
            view.setTypeface(ABase.TYPEFACE_NORMAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_TEXTVIEW);
        }
    }

    /**
     * Creates and sets drag and sliding panel functionality.
     */
    protected void setSlidingPanel() {
        // The drag views are inflated into the parameters layout, and the four drag lookups below
        // depend on this inflation having happened.
        getLayoutInflater().inflate(R.layout.misc_drag, viewLayoutParams);

        // isDynamic picks which of the two sliding layouts to bind, matching the layout that
        // setLayout chose during onCreate.
        if (isDynamic)
            viewSlidingLayout = (SlidingUpPanelLayout) findViewById(R.id.Form_SlidingLayout_Dynamic);
        else
            viewSlidingLayout = (SlidingUpPanelLayout) findViewById(R.id.Form_SlidingLayout);

        viewPlaceholder = findViewById(R.id.Drag_Placeholder);
        viewLine = findViewById(R.id.Drag_Line);
        viewDragLayout = (LinearLayout) findViewById(R.id.Drag_LinearLayout);
        viewDragIcon = (ImageView) findViewById(R.id.Drag_Icon);

        // Only state changes matter here; the slide offset is ignored, so the data is shown or
        // hidden only once the panel settles.
        viewSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsed means the parameters are moved out of the way and the data can be
                // shown. Expanded means the parameters cover the screen, so data and pagination
                // are hidden whatever the mode.
                switch (newState) {
                    case COLLAPSED:
                        viewDragIcon.setImageResource(R.drawable.ic_drag_down);

                        // Data reappears only in list mode, and the pagination bar only if
                        // setPagination found another page.
                        if (mode == LIST_MODE) {
                            viewLayoutData.setVisibility(View.VISIBLE);

                            if (hasPagination)
                                viewLayoutPagination.setVisibility(View.VISIBLE);
                        }

                        break;

                    case EXPANDED:
                        viewDragIcon.setImageResource(R.drawable.ic_drag_up);

                        viewLayoutData.setVisibility(View.GONE);
                        viewLayoutPagination.setVisibility(View.GONE);

                        break;
                }
            }
        });

        // A tap on the faded area outside the expanded panel collapses it, which then runs the
        // COLLAPSED branch above.
        viewSlidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    /**
     * Checks whether the caller requested a selection (REQUEST_SELECT_RECORD).
     * @return
     */
    protected boolean isSelectionRequested() {
        // A caller asking for a record back passes REQUEST_SELECT_RECORD under the requestCode
        // extra. A missing extra reads as 0.
        return getIntent().getIntExtra("requestCode", 0) == GGlobals.REQUEST_SELECT_RECORD;
    }

    /**
     * Sets EditText params before screen is ready.
     * Used for setting editable.
     * @param viewEdit
     * @param value
     */
    protected void setEditable(EditText viewEdit, boolean value) {
        // All four flags are switched together, so a read-only field neither takes focus nor shows
        // a cursor.
        viewEdit.setClickable(value);
        viewEdit.setCursorVisible(value);
        viewEdit.setFocusable(value);
        viewEdit.setFocusableInTouchMode(value);
    }

    /**
     * True, after saying "No data.", when a spinner has no selection, as when its list failed to
     * load or came back empty.
     */
    protected boolean nothingSelected(CSpinner... spinners) {
        // Spinners are checked in the order given, and the first one without a selection stops the
        // scan, so at most one snackbar appears. With no spinners passed, the result is false.
        for (CSpinner spinner : spinners) {
            if (spinner.getSelectedItem() == null) {
                showSnackbar(viewSnackbarParams, R.string.no_data);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets Spinner params before screen is ready.
     * Used for setting editable.
     * @param viewSpinner
     * @param value
     */
    protected void setEditable(CSpinner viewSpinner, boolean value) {
        // Unlike the two text overloads, the spinner is also enabled or disabled here, not only
        // made unclickable and unfocusable.
        viewSpinner.setEnabled(value);
        viewSpinner.setClickable(value);
        viewSpinner.setFocusable(value);
        viewSpinner.setFocusableInTouchMode(value);
    }

    /**
     * Sets CTextView params before screen is ready.
     * Used for setting editable.
     * @param viewText
     * @param value
     */
    protected void setEditable(CTextView viewText, boolean value) {
        // Same flags as the EditText overload, applied to the project's own text view type.
        viewText.setClickable(value);
        viewText.setCursorVisible(value);
        viewText.setFocusable(value);
        viewText.setFocusableInTouchMode(value);
    }

    /**
     * Renders a record set as a table with an optional header; on the last table the sliding panel is collapsed.
     * @param rs
     * @param title
     * @param isFirstTable
     * @param isLastTable
     */
    protected void renderRecordSet(SRecordSet rs, String title, boolean isFirstTable, boolean isLastTable) {
        // Only the first table of a series clears the data area and the restyle list. Callers
        // render tables in order, passing isFirstTable on the first call and isLastTable on the
        // last; a single table passes both.
        if (isFirstTable) {
            viewLayoutData.removeAllViews();
            viewsData.clear();
        }
        // Record sets are not paged, so any pagination bar left over from an earlier list is
        // hidden.
        viewLayoutPagination.setVisibility(View.GONE);

        final LinearLayout viewHeader = new LinearLayout(activity);
        final TableLayout viewTable = new TableLayout(activity);

        // Headers after the first get a 10-pixel top margin to separate the tables. Rows get 2
        // pixels, which lets the table's grayblue background show as lines between them.
        TableLayout.LayoutParams paramsHeader = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        paramsHeader.setMargins(0, 10, 0, 0);

        TableLayout.LayoutParams paramsRow = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        paramsRow.setMargins(0, 2, 0, 0);

        // A null title renders the table with no header row above it.
        if (title != null) {
            TextView viewText = new TextView(activity);
            viewText.setText(title);
            viewText.setPadding(5, 5, 5, 5);
            viewText.setTypeface(ABase.TYPEFACE_NORMAL);
            viewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_TEXTVIEW);
            viewText.setTextColor(Color.WHITE);
            viewText.setPaintFlags(viewText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            viewsData.add(viewText);

            viewHeader.addView(viewText);
            viewHeader.setBackgroundColor(getResources().getColor(R.color.grayblue));

            // If only 1 table is shown, second click closes header and we empty page.
            if (!isFirstTable || !isLastTable) {
                viewHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (viewTable.getVisibility()) {
                            case View.VISIBLE:
                                viewTable.setVisibility(View.GONE);
                                break;
                            case View.GONE:
                                viewTable.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
            }

            // The first header is added without the top-margin params that separate later tables.
            if (isFirstTable)
                viewLayoutData.addView(viewHeader);
            else
                viewLayoutData.addView(viewHeader, paramsHeader);
        }

        // An empty record set gets a single "no data" row instead of columns.
        if (rs.hasNoData()) {
            TableRow viewRow = new TableRow(activity);

            TextView viewText = new TextView(activity);
            viewText.setText(getResources().getString(R.string.no_data));
            viewText.setPadding(5, 5, 5, 5);
            viewText.setTypeface(ABase.TYPEFACE_NORMAL);
            viewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_TEXTVIEW);
            viewText.setTextColor(Color.BLACK);

            viewsData.add(viewText);
            viewRow.addView(viewText);
            viewRow.setBackgroundColor(getResources().getColor(R.color.verylightgray));

            viewTable.addView(viewRow, paramsRow);
        }
        else {
            // Weights come from the record set and are looked up by column position below. Each
            // plain data row therefore needs a weight for every cell it holds.
            List<Integer> columnWeights = rs.getColumnWeights();

            for (final SRecord record : rs) {
                TableRow viewRow = new TableRow(activity);
                viewRow.setPadding(5, 5, 5, 5);

                // A header-span row shows only the first value of its data, stretched across every
                // column. For example, a label over a 4-column set gets span 4.
                if (record.isHeaderSpanRow()) {
                    TextView viewText = new TextView(activity);
                    viewText.setText((CharSequence) record.getData().get(0));
                    viewText.setTypeface(ABase.TYPEFACE_NORMAL);
                    viewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_TEXTVIEW);
                    viewText.setTextColor(Color.BLACK);
                    TableRow.LayoutParams paramsText = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                    paramsText.span = rs.getNCols();

                    viewsData.add(viewText);
                    viewRow.addView(viewText, paramsText);
                }
                else {
                    // col tracks the cell position. It drives the left padding, the end alignment
                    // of the last column and the weight lookup.
                    int col = 0;

                    for (String data : record) {
                        TextView viewText = new TextView(activity);
                        viewText.setText(data);

                        if (col > 0)
                            viewText.setPadding(10, 0, 0, 0);

                        viewText.setTypeface(ABase.TYPEFACE_NORMAL);
                        viewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_TEXTVIEW);
                        viewText.setTextColor(Color.BLACK);

                        // Only the cell at index getNCols() - 1 aligns to the end. With 3 columns,
                        // cells 0 and 1 stay start-aligned and cell 2 aligns right.
                        if (col == rs.getNCols() - 1)
                            viewText.setGravity(Gravity.END);

                        // A width of 0 plus a weight makes the row split its width by weight. With
                        // weights 2, 1, 1 the first column gets half and the other two a quarter
                        // each.
                        TableRow.LayoutParams paramsText = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, columnWeights.get(col++) * 1f);

                        viewsData.add(viewText);
                        viewRow.addView(viewText, paramsText);
                    }
                }

                // The row colour is chosen by metadata. A value not listed here leaves the row
                // without a background of its own.
                switch (record.getMetadata()) {
                    case "Value":
                    case "Empty":
                    case "Image":
                        viewRow.setBackgroundColor(getResources().getColor(R.color.verylightgray));
                        break;
                    case "Green":
                        viewRow.setBackgroundColor(getResources().getColor(R.color.verylightgreen));
                        break;
                    case "Red":
                        viewRow.setBackgroundColor(getResources().getColor(R.color.verylightred));
                        break;
                    case "Sum":
                        viewRow.setBackgroundColor(getResources().getColor(R.color.lightyellow));
                        break;
                    case "Header":
                    case "HeaderSpan":
                        viewRow.setBackgroundColor(getResources().getColor(R.color.lightpurple));
                        break;
                    case "Attribute":
                        viewRow.setBackgroundColor(getResources().getColor(R.color.new_blue));
                        break;
                }

                // Every row gets a listener, but only rows whose metadata is Image react. They
                // fetch the document named by the row's first value.
                viewRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (record.getMetadata().equals("Image")) {
                            progressOpen(R.string.received_invoices, R.string.getting_document);

                            // The download is asynchronous. The progress dialog opened above is
                            // closed in both branches of the callback.
                            biroNext.getBiro().getResources().getSlike().LoadByOznaka(record.getData().get(0), new ICallbackStream() {
                                @Override
                                public void onComplete(Object context, final byte[] data) {
                                    if (data == null) {
                                        Toast.makeText(AForm.this, R.string.getting_document_unsuccessful_no_record, Toast.LENGTH_SHORT).show();
                                        progressClose();
                                    } else {
                                        // The bytes are kept in a field because, when permission
                                        // has to be asked for, showDocument runs later from
                                        // onRequestPermissionsResult and reads them there.
                                        dataPrivate = data;

                                        // Without write permission, the request is sent and this
                                        // callback ends. The answer comes back in
                                        // onRequestPermissionsResult under
                                        // PERMISSION_WRITE_EXTERNAL_STORAGE.
                                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
                                        }
                                        else
                                            showDocument();

                                        progressClose();
                                    }
                                }
                            });
                        }
                    }
                });

                viewTable.addView(viewRow, paramsRow);
            }
        }

        // The bottom padding shows the grayblue background as a bottom border, and stretching lets
        // the columns fill the table's width.
        viewTable.setPadding(0, 0, 0, 2);
        viewTable.setBackgroundColor(getResources().getColor(R.color.grayblue));
        viewTable.setStretchAllColumns(true);

        // Tables after the first start hidden and are opened by tapping their header.
        if (!isFirstTable)
            viewTable.setVisibility(View.GONE);

        viewLayoutData.addView(viewTable);

        // After the last table, list mode begins and the panel collapses to reveal the data. The
        // drag layout becomes the drag handle, and the placeholder gives way to the drag line and
        // button.
        if (isLastTable) {
            mode = LIST_MODE;

            viewSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            viewSlidingLayout.setDragView(viewDragLayout);

            viewPlaceholder.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            viewDragLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the storage-permission code is handled. An empty result array, which Android passes
     * when the request is interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showDocument();
                } else {
                    showSnackbar(R.string.permission_not_granted);
                }

                break;
        }
    }

    /**
     * Shows the received document: PDF data is saved and opened in an external viewer, other data is shown as a picture.
     */
    private void showDocument() {
        // The first four bytes are compared with the PDF file signature, and anything else goes to
        // the picture branch. The data therefore has to hold at least four bytes.
        if ((dataPrivate[0] == '%' && dataPrivate[1] == 'P' && dataPrivate[2] == 'D' && dataPrivate[3] == 'F')) {
            OutputStream out = null;

            try {
                // The file goes to the root of external storage under a fixed name taken from
                // resources, so each received PDF replaces the previous one.
                out = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.received_invoice) + ".pdf");
            } catch (FileNotFoundException e) {
                // A file that cannot be created ends the method with a snackbar, before any viewer
                // is started.
                e.printStackTrace();
                showSnackbar(R.string.getting_document_unsuccessful);
                return;
            }

            // Write and close errors are only logged, and the viewer is still launched on whatever
            // reached the file.
            try {
                out.write(dataPrivate);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The path is built the same way as the one written above, so the two expressions have
            // to stay identical.
            File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.received_invoice) + ".pdf");

            Uri path = Uri.fromFile(pdfFile);

            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // If no installed app handles application/pdf, startActivity throws and a toast
            // reports it.
            try {
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_app_for_pdf, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Non-PDF data is treated as a picture. It is wrapped in a GFile, a second GFile is
            // built from the first, and the second is handed to APicture under the file extra
            // through CActivityStarter.
            GFile fileSlikaServer = new GFile(dataPrivate, 1, getApplicationContext());
            GFile fileSlikaClient = new GFile(fileSlikaServer, 1);

            new CActivityStarter(activity, new Intent(activity, APicture.class).putExtra("file", fileSlikaClient)).execute();
        }
    }

    /**
     * Renders a list as a table whose rows either return the selected record or open the update activity.
     * @param list
     * @param updateActivity
     * @param isSelectionRequested
     * @param <T>
     */
    protected <T> void renderList(SList<T> list, final Class updateActivity, final boolean isSelectionRequested) {
        // Without weights, every column weighs 1; for example, 3 attributes give [1, 1, 1] and
        // equal thirds. The default is stored back on the list, so later page renders reuse it.
        if (list.getColumnWeights() == null)
            list.setColumnWeights(new ArrayList<>(Collections.nCopies(list.getAttributes().size(), 1)));

        final Class<T> cls = list.getCls();
        // Each call replaces the whole data area, because renderList is also called again for
        // every page change.
        viewLayoutData.removeAllViews();
        viewsData.clear();

        TableLayout viewTable = new TableLayout(activity);
        viewLayoutPagination.setVisibility(View.GONE);

        TableLayout.LayoutParams paramsTable = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        TableLayout.LayoutParams paramsRow = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        paramsRow.setMargins(0, 2, 0, 0);

        final List<T> data = list.getResponse().getData();

        // An empty page shows only the "no data" row, without the header row.
        if (data.isEmpty())
            viewTable.addView(getListNoDataRow(), paramsRow);
        else {
            viewTable.addView(getListHeaderRow(list.getAttributes(), list.getColumnWeights()), paramsRow);

            for (final T record : data) {
                TableRow viewRow = getListDataRow(cls, record, list.getAttributes(), list.getColumnWeights());

                viewRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a selection was requested, the tapped record is serialized,
                        // returned to the caller under result, and this form closes. Otherwise the
                        // update activity, if one was given, opens with the record under record.
                        // With neither, the tap does nothing.
                        if (isSelectionRequested) {
                            setResult(RESULT_OK, new Intent().putExtra("result", GSerialization.serialize(record)));
                            finish();
                        }
                        else if (updateActivity != null) {
                            // UPDATE_MODE makes the next back press on a collapsed panel fall back
                            // to list mode instead of expanding the parameters.
                            mode = UPDATE_MODE;
                            new CActivityStarter(activity, new Intent(activity, updateActivity).putExtra("record", GSerialization.serialize(record))).execute();
                        }
                    }
                });

                viewTable.addView(viewRow, paramsRow);
            }
        }

        viewTable.setPadding(0, 0, 0, 2);
        viewTable.setBackgroundColor(getResources().getColor(R.color.grayblue));
        viewTable.setStretchAllColumns(true);
        viewTable.setVisibility(View.VISIBLE);

        viewLayoutData.addView(viewTable, paramsTable);

        // Pagination is wired after the table, and its buttons carry the same list, update
        // activity and selection flag into the next render.
        setPagination(list, updateActivity, isSelectionRequested);

        mode = LIST_MODE;

        // Fill-viewport is turned off so short lists are not stretched to the scroll view's
        // height. onBackPressed does the same when leaving update mode.
        viewScrollData.setFillViewport(false);

        // These are the same panel steps as at the end of renderRecordSet: collapse to show the
        // data, make the drag layout the handle, and swap the placeholder for the drag line.
        viewSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        viewSlidingLayout.setDragView(viewDragLayout);

        viewPlaceholder.setVisibility(View.GONE);
        viewLine.setVisibility(View.VISIBLE);
        viewDragLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets activity layout.
     */
    private void setLayout() {
        // isDynamic is read here, during onCreate, to choose between the dynamic and the
        // fixed-height form layouts. Either one is wrapped in the navigation drawer with the full
        // menu.
        if (isDynamic)
            wrapNavigationDrawerAroundFunctionalityLayout(R.layout.form_dynamic, R.menu.full);
        else
            wrapNavigationDrawerAroundFunctionalityLayout(R.layout.form, R.menu.full);

        // The blue toolbar becomes the action bar, with the home button shown as up when an action
        // bar exists.
        Toolbar toolbar = (Toolbar) findViewById(R.id.ToolbarBlue);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Creates a text view styled for list cells.
     * @param value
     * @return
     */
    private TextView getListTextView(String value) {
        // Shared styling for list cells. Callers add the returned view to viewsData themselves, so
        // updateFont can restyle it.
        TextView viewText = new TextView(activity);
        viewText.setText(value);
        viewText.setTypeface(ABase.TYPEFACE_NORMAL);
        viewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ABase.FONT_SIZE_TEXTVIEW);
        viewText.setTextColor(Color.BLACK);

        return viewText;
    }

    /**
     * Creates the row shown when a list has no data.
     * @return
     */
    private TableRow getListNoDataRow() {
        // The vertical padding of 10 matches the list header and data rows.
        TableRow viewRow = new TableRow(activity);
        viewRow.setPadding(5, 10, 5, 10);

        TextView viewText = getListTextView(getResources().getString(R.string.no_data));

        viewsData.add(viewText);
        viewRow.addView(viewText);

        viewRow.setBackgroundColor(getResources().getColor(R.color.verylightgray));

        return viewRow;
    }

    /**
     * Creates the list header row from attribute display names.
     * @param attributes
     * @param columnWeights
     * @return
     */
    private TableRow getListHeaderRow(List<SAttribute> attributes, List<Integer> columnWeights) {
        // Header cells use the same padding, alignment and weights as getListDataRow, so labels
        // line up with the values below. The first cell has no left padding, the others 10 pixels,
        // and the last aligns to the end.
        TableRow viewRow = new TableRow(activity);
        viewRow.setPadding(5, 10, 5, 10);

        for (int i = 0; i < attributes.size(); i++) {
            TextView viewText = getListTextView(attributes.get(i).getDisplay());

            if (i > 0)
                viewText.setPadding(10, 0, 0, 0);

            if (i == attributes.size() - 1)
                viewText.setGravity(Gravity.END);

            // columnWeights needs at least as many entries as there are attributes, because it is
            // read by index i.
            TableRow.LayoutParams paramsText = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, columnWeights.get(i) * 1f);

            viewsData.add(viewText);
            viewRow.addView(viewText, paramsText);
        }

        // The header colour matches the Attribute rows of record-set tables.
        viewRow.setBackgroundColor(getResources().getColor(R.color.new_blue));

        return viewRow;
    }

    /**
     * Creates a list data row from the record's attribute values.
     * @param cls
     * @param record
     * @param attributes
     * @param columnWeights
     * @param <T>
     * @return
     */
    private <T> TableRow getListDataRow(Class<T> cls, T record, List<SAttribute> attributes, List<Integer> columnWeights) {
        TableRow viewRow = new TableRow(activity);
        viewRow.setPadding(5, 10, 5, 10);

        for (int i = 0; i < attributes.size(); i++) {
            // Each value comes from getAttributeValue, given the record's class, the record, and
            // the attribute's name and type. A cell whose lookup throws is logged and left out, so
            // that row has one cell fewer.
            try {
                SAttribute attribute = attributes.get(i);
                TextView viewText = getListTextView(getAttributeValue(cls, record, attribute.getAttribute(), attribute.getType()));

                if (i > 0)
                    viewText.setPadding(10, 0, 0, 0);

                if (i == attributes.size() - 1)
                    viewText.setGravity(Gravity.END);

                TableRow.LayoutParams paramsText = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, columnWeights.get(i) * 1f);

                viewsData.add(viewText);
                viewRow.addView(viewText, paramsText);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        viewRow.setBackgroundColor(getResources().getColor(R.color.verylightgray));

        return viewRow;
    }

    /**
     * Sets up previous/next page buttons that reload and re-render the list.
     * @param list
     * @param updateActivity
     * @param isSelectionRequested
     * @param <T>
     */
    private <T> void setPagination(final SList<T> list, final Class updateActivity, final boolean isSelectionRequested) {
        // req and res are the list's current request and response. A page click changes the
        // request in place and stores it back on the list after a successful load.
        final SListRequest req = list.getRequest();
        final SListResponse<T> res = list.getResponse();

        // Pages are zero-based: previous is active when currentPage > 0, and next when currentPage
        // < nPages - 1. With 3 pages, page 0 enables only next, page 1 both, page 2 only previous.
        // With a single page, both stay dimmed and the bar stays hidden.
        final int nPages = res.getPageCount();
        final int currentPage = res.getPageCurrent();

        if (currentPage > 0) {
            viewImagePrevious.setAlpha(1f);
            viewImagePrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A progress dialog titled with the functionality name covers the load of the
                    // previous page.
                    PROGRESS = progressOpen(list.getFunctionalityName(), R.string.getting_data);

                    req.setCurrentPage(currentPage - 1);

                    // The load is asynchronous. A null result means failure and leaves the shown
                    // page as it is; a success stores the response and re-renders, which calls
                    // setPagination again for the new page.
                    list.getFunctionalityLogic().List(req, new ICallbackJson() {
                        @Override
                        public void onComplete(Object result) {
                            if (result == null) {
                                showSnackbar(viewSnackbarData, R.string.getting_data_unsuccessful);
                                progressClose();
                            } else {
                                list.setRequest(req);
                                list.setResponse((SListResponse<T>) result);

                                renderList(list, updateActivity, isSelectionRequested);
                                progressClose();
                            }
                        }
                    });
                }
            });

            // The flag and the visible bar let the panel listener show the bar again each time the
            // panel collapses.
            hasPagination = true;
            viewLayoutPagination.setVisibility(View.VISIBLE);
        } else {
            // The flag is cleared on the first page. The next-page branch below sets it again when
            // a following page exists.
            hasPagination = false;
            viewImagePrevious.setAlpha(.5f);
            viewImagePrevious.setOnClickListener(null);
        }

        if (currentPage < nPages - 1) {
            viewImageNext.setAlpha(1f);
            viewImageNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler mirrors the previous-page one, requesting currentPage + 1
                    // instead.
                    PROGRESS = progressOpen(list.getFunctionalityName(), R.string.getting_data);

                    req.setCurrentPage(currentPage + 1);

                    list.getFunctionalityLogic().List(req, new ICallbackJson() {
                        @Override
                        public void onComplete(Object result) {
                            if (result == null) {
                                showSnackbar(viewSnackbarData, R.string.getting_data_unsuccessful);
                                progressClose();
                            } else {
                                list.setRequest(req);
                                list.setResponse((SListResponse<T>) result);

                                renderList(list, updateActivity, isSelectionRequested);
                                progressClose();
                            }
                        }
                    });
                }
            });

            hasPagination = true;
            viewLayoutPagination.setVisibility(View.VISIBLE);
        } else {
            // At the last page, next is dimmed to half opacity and its click handler is removed.
            viewImageNext.setAlpha(.5f);
            viewImageNext.setOnClickListener(null);
        }
    }

    /**
     * Drawer item selection is delegated to the base class's handler. Returning false tells
     * NavigationView not to show the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        setOnItemSelectedListener(item);
        return false;
    }
}
