/*
 * A form activity that builds its input screen from a server description. A worker thread posts a
 * Parameters request, and the response is deserialized into groups of view descriptions, converted
 * to native views and shown in guiWindow above a row of buttons. The query button scrapes the
 * entered values, posts a Data request and displays the parsed results. storeCurrentFunctionality
 * and switchToPreviousFunctionality save and restore the functionality name and method around a
 * code-list lookup, whose chosen value is written back into dllViews. mainWindowId and activity
 * must be set before initializeDynamism is called.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.util.ArrayList;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.misc.dynamic.views.GuiWindow;
import si.valrinia.next.mobile.common.misc.structs.CodeValueType;
import si.valrinia.next.mobile.common.misc.structs.DllData;
import si.valrinia.next.mobile.common.misc.structs.DllMethod;
import si.valrinia.next.mobile.common.misc.structs.DllRequest;
import si.valrinia.next.mobile.common.misc.structs.DllResponse;
import si.valrinia.next.mobile.common.misc.structs.DllView;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

public class ADynamic extends AForm {
    /**
     * Must be set before initializeDynamism, which looks this id up as the LinearLayout that
     * receives guiWindow.
     */
    protected int mainWindowId;
    public GuiWindow guiWindow;
    /**
     * Used to post work back to the UI thread and passed into every DynamicContext; it must be set
     * before the first fetch.
     */
    protected Activity activity;
    public String functionalityName;
    public String previousFunctionalityName;
    /**
     * guiMethod, codeListMethod and the data and end methods are path segments that DllCaller
     * appends to the service address; codeListMethod is also compared against currentMethod.
     */
    public String guiMethod = "Parameters";
    public String codeListMethod = "CodeList";
    private String dataMethod = "Data";
    /**
     * Starts in data mode; onBackPressed treats the code-list value as a nested lookup to return
     * from.
     */
    public String currentMethod = dataMethod;
    private String previousMethod;
    /**
     * Holds the current view descriptions. It is set from the Parameters response, replaced with
     * on-screen values by storeCurrentFunctionality, edited by insertNewValueIntoDllView and
     * rebuilt into views by switchToPreviousFunctionality.
     */
    ArrayList<DllResponse.Group> dllViews;
    private String endMethod = "End";
    /**
     * Codes of the views that receive the chosen key and its display value in
     * handleChosenCodeListValue.
     */
    public String codeListKeyCode;
    public String codeListViewCode;
    public String codeListKeyColumn;
    public String codeListValueColumn;

    protected void setLayout(int title, int layout) {
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(layout, viewLayoutParams);
        setTitle(title);
        setSlidingPanel();
    }

    protected void initializeDynamism() {
        setDisplayWindowHierarchy();
        fetchAndDisplayDefaultGui();
    }

    /**
     * guiWindow stays hidden until fillGuiWindow shows it, so nothing appears while the
     * description loads.
     */
    protected void setDisplayWindowHierarchy() {
        mainWindow = (LinearLayout) findViewById(mainWindowId);
        guiWindow = new GuiWindow(this);
        mainWindow.addView(guiWindow, guiWindow.getLayoutParams());
        guiWindow.setVisibility(View.GONE);
    }

    /**
     * The request runs on a worker thread because Android does not allow network calls on the main
     * thread. Parsing and view building are posted back with runOnUiThread, since views may only
     * be changed on that thread.
     */
    protected void fetchAndDisplayDefaultGui() {
        PROGRESS = progressOpen(R.string.please_wait, R.string.loading);

        new Thread(new Runnable() {
            String dllResponse;

            @Override
            public void run() {
                dllResponse = fetchRawDefaultGui();

                activity.runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void run() {
                        parseDllResponseIntoGui(dllResponse);
                        setupSlidingPanel();
                    }
                });
            }
        }).start();
    }

    /**
     * Sends an empty parameter list; any exception is logged and yields null, which
     * parseDllResponseIntoGui treats as no form.
     */
    private String fetchRawDefaultGui() {
        String rawDefaultGui = null;

        DllRequest dllRequest = new DllRequest(new DllMethod(
                functionalityName, "", "Parameters", "Cumulative"),
                new ArrayList<CodeValueType>());

        try {
            rawDefaultGui = new DllCaller(biroNext).callDll(dllRequest, guiMethod);
        } catch (Exception e) {
            Log.d("OPEN_TABLES", e.toString());
        }

        return rawDefaultGui;
    }

    /**
     * On null or empty input only the progress dialog closes and guiWindow stays hidden. Otherwise
     * the groups are kept in dllViews and converted into rows of native views.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void parseDllResponseIntoGui(String dllResponse) {
        if (dllResponse == null || dllResponse.length() == 0) {
            progressClose();
        } else {
            DllResponse dllResponseStruct = GSerialization.deserialize(DllResponse.class, dllResponse);

            dllViews = dllResponseStruct.getParameters();

            DynamicContext dynamicContext = new DynamicContext(activity, this, biroNext, functionalityName);

            DllViewGuiToNativeViewGuiConverter converter;
            converter = new DllViewGuiToNativeViewGuiConverter(dynamicContext);

            ArrayList<ArrayList<View>> nativeViewGui = converter.dllViewGuiToNativeViewGui(dllViews);

            fillGuiWindow(nativeViewGui);

            progressClose();
        }
    }

    private void setupSlidingPanel() {
        viewPlaceholder.setVisibility(View.GONE);
        viewLine.setVisibility(View.VISIBLE);
        viewDragLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds guiWindow in a fixed order: the group holder first, then a 100-pixel spacer, then
     * the button row. storeCurrentFunctionality relies on child 0 being present to know that a
     * form was built.
     */
    public void fillGuiWindow(ArrayList<ArrayList<View>> nativeViews) {
        guiWindow.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams viewParams = createLayoutParams();
        LinearLayout.LayoutParams buttonParams = createButtonParams();

        DynamicContext dynamicContext = new DynamicContext(activity, this, biroNext, functionalityName);
        guiWindow.removeAllViews();
        guiWindow.addView(new GuiFactory(dynamicContext).createGroupsHolder(nativeViews));
        guiWindow.addView(new View(this), new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, 100));
        guiWindow.addView(createButtonRow(viewParams, buttonParams), viewParams);

        guiWindow.addStyling();

        updateFont();

        guiWindow.setVisibility(View.VISIBLE);

        progressClose();
    }

    /**
     * Does nothing before a form exists. Otherwise it remembers the name and method that
     * switchToPreviousFunctionality will restore, and saves the entered values into dllViews.
     */
    public void storeCurrentFunctionality() {
        if (guiWindow.getChildAt(0) != null) {
            previousFunctionalityName = functionalityName;
            previousMethod = currentMethod;

            dllViews = GuiScraper.storeNativeViewsToDllViews(guiWindow, dllViews);
        }
    }

    /**
     * These params are 200 pixels high with weight 0.2 and 20-pixel side margins, and are used for
     * the blank spacers and for the button row itself.
     */
    private LinearLayout.LayoutParams createLayoutParams() {
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 200, 0.2f);
        viewParams.setMargins(20, 5, 20, 5);
        return viewParams;
    }

    private LinearLayout.LayoutParams createButtonParams() {
        return new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
    }

    /**
     * Places one button for each comma-separated label in buttonLabels, between two blank spacers:
     * "A,B" gives spacer, A, B, spacer. Labels are not trimmed, so "A, B" produces " B", which
     * matches no listener.
     */
    private View createButtonRow(LinearLayout.LayoutParams viewParams,
                                 LinearLayout.LayoutParams buttonParams) {
        LinearLayout llSub = new LinearLayout(this);
        llSub.setOrientation(LinearLayout.HORIZONTAL);
        llSub.addView(new View(this), viewParams);

        String[] dynButtonsTokens = buttonLabels.split(",");

        for (String dynButtonsToken : dynButtonsTokens) {
            Button button = new Button(this);
            button.setText(dynButtonsToken);
            button.setOnClickListener(createOnClickListener(button.getText().toString()));
            button.setBackgroundColor(getResources().getColor(R.color.w8_skyblue_light));
            button.setTextColor(getResources().getColor(R.color.white));
            llSub.addView(button, buttonParams);
        }

        llSub.addView(new View(this), viewParams);
        return llSub;
    }

    /**
     * Only the exact label "Prikaži" gets a listener; every other label gets null, so its button
     * does nothing when clicked.
     */
    private View.OnClickListener createOnClickListener(String buttonText) {
        View.OnClickListener listener;

        switch (buttonText) {
            case "Prikaži":
                listener = createOnClickListenerForQuery();
                break;
            default:
                listener = null;
                break;
        }
        return listener;
    }

    private View.OnClickListener createOnClickListenerForQuery() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                fetchData();
            }
        };
    }

    /**
     * Values are scraped on the UI thread before the worker starts. The request type is Cumulative
     * in data mode and CodeList otherwise, but the endpoint is always the data method. An
     * IOException leaves the response null, which later shows a failure snackbar.
     */
    private void fetchData() {
        ArrayList<CodeValueType> parameters = GuiScraper.scrapeGuiViewsData(guiWindow);

        String type;
        if (currentMethod.equals(dataMethod)) {
            type = "Cumulative";
        } else {
            type = "CodeList";
        }

        final DllRequest dllRequest =
                new DllRequest(new DllMethod
                        (functionalityName, "", "Data", type), parameters);

        PROGRESS = progressOpen(R.string.please_wait, R.string.processing_request);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String responseString = null;
                try {
                    responseString = new DllCaller(biroNext).callDll(dllRequest, dataMethod);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                processResponseStringAndShowResults(responseString);

                progressClose();
            }
        }).start();
    }

    private void processResponseStringAndShowResults(final String responseString) {
        // Inside the anonymous Runnable, this refers to the Runnable, so the activity is captured
        // here for DynamicContext.
        final ADynamic dynamic = this;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (responseString == null) {
                    showSnackbar(R.string.getting_data_unsuccessful);
                    return;
                }
                DllQueryResultsParser dllQueryResultsParser = new DllQueryResultsParser();
                DllData resultsGrid = dllQueryResultsParser.parseQueryResults(responseString);
                DynamicContext dynamicContext = new DynamicContext(activity, dynamic, biroNext, functionalityName);
                new DynamicResultsDisplayer(dynamicContext).displayResults(resultsGrid);
            }
        });
    }

    /**
     * The key goes into the view coded codeListKeyCode and the display value into the view coded
     * codeListViewCode. The earlier form is then rebuilt from dllViews with those values.
     */
    public void handleChosenCodeListValue(String codeListValue, String codeListValueValue) {
        insertNewValueIntoDllView(codeListValue, codeListKeyCode);
        insertNewValueIntoDllView(codeListValueValue, codeListViewCode);

        switchToPreviousFunctionality();
    }

    private void insertNewValueIntoDllView(String codeListValue, String viewCode) {
        // Every view with a matching code, in every group, is updated; when nothing matches,
        // dllViews is left unchanged.
        for (DllResponse.Group group : dllViews) {
            for (DllView dllView : group.getViews()) {
                if (dllView.getCode().equals(viewCode)) {
                    dllView.setValue(codeListValue);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In code-list mode, back returns to the saved form. Otherwise an End request is sent
        // without waiting for or reading its reply, and the activity goes back as usual.
        if (currentMethod.equals(codeListMethod)) {
            switchToPreviousFunctionality();
        } else {
            closeDllForm();
            super.onBackPressed();
        }
    }

    private void closeDllForm() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DllRequest dllRequest =
                        new DllRequest(new DllMethod(functionalityName, "", endMethod, endMethod),
                                new ArrayList<CodeValueType>());
                try {
                    new DllCaller(biroNext).callDll(dllRequest, endMethod);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Restores the name and method saved by storeCurrentFunctionality and rebuilds the form from
     * dllViews. It also runs the inherited back handling when the sliding panel is collapsed.
     */
    private void switchToPreviousFunctionality() {
        functionalityName = previousFunctionalityName;
        currentMethod = previousMethod;

        guiWindow.removeAllViews();

        DynamicContext dynamicContext = new DynamicContext(activity, this, biroNext, functionalityName);

        DllViewGuiToNativeViewGuiConverter converter;
        converter = new DllViewGuiToNativeViewGuiConverter(dynamicContext);

        ArrayList<ArrayList<View>> nativeViewGui = converter.dllViewGuiToNativeViewGui(dllViews);

        fillGuiWindow(nativeViewGui);

        if (viewSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            super.onBackPressed();
        }
    }
}
