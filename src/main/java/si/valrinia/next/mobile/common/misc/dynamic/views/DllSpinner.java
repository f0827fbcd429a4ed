/*
 * Builds a drop-down field from a DllView description: the description's data set fills a
 * CArrayAdapter, and the item equal to the description's value is preselected. When the
 * description's event flag is set, one SpinnerInteractionListener, built on the DynamicContext,
 * receives both touches and item selections. getValue reads the selected item back as a string.
 * setDllView must run before setStyling, which takes its text alignment from the stored
 * description.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.app.Activity;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.SpinnerAdapter;

import si.valrinia.next.mobile.android.common.view.CArrayAdapter;
import si.valrinia.next.mobile.common.misc.listeners.SpinnerInteractionListener;
import si.valrinia.next.mobile.common.misc.structs.DllView;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

public class DllSpinner extends AppCompatSpinner implements DllViewInterface {

    // Properties
    private String code;
    private String group;
    private String type;
    private boolean hasButton;
    private boolean hasEvent;
    private String codeListKeyColumn;
    private String label;

    private DllView dllView;

    public DllSpinner(DynamicContext dynamicContext, DllView dllViewStruct) {

        super(dynamicContext.activity);

        setCode(dllViewStruct.getCode());
        setGroup(dllViewStruct.getGroup());
        setHasButton(dllViewStruct.getHasButton());
        setHasEvent(dllViewStruct.getHasEvent());
        // Read-only spinners cannot be focused or clicked and are drawn at 25% opacity.
        handleReadOnly(dllViewStruct.getReadOnly());
        setCodeListKeyColumn(dllViewStruct.getCodeListKeyColumn());

        setType(dllViewStruct.getType());
        setLabel(dllViewStruct.getLabel());

        // The adapter is set before the selection below, because setSelection picks a position
        // among the adapter's items.
        setAdapter(createSpinnerAdapterFromStringArrayList(dynamicContext.activity, dllViewStruct));
        // The same listener object is registered for both touches and selections. Without the
        // event flag neither listener is attached.
        if (getHasEvent()) {

            SpinnerInteractionListener evl = new SpinnerInteractionListener(dynamicContext);

            this.setOnTouchListener(evl);
            this.setOnItemSelectedListener(evl);

        }

        // Selects the position of the item equal to the description's value, or passes -1 when no
        // item matches.
        setSelection(getIndexOfItemInDllViewDataSet(dllViewStruct));

        setDllView(dllViewStruct);

        setStyling();

    }

    void handleReadOnly(boolean readOnly) {

        setFocusable(!readOnly);
        setClickable(!readOnly);

        if (readOnly) {
            setAlpha(0.25f);
        }

    }

    /**
     * Wraps the description's data set in a CArrayAdapter, using the platform layout
     * simple_spinner_dropdown_item for each row.
     */
    private SpinnerAdapter createSpinnerAdapterFromStringArrayList(Activity activity, DllView dllViewStruct) {

        // Use the custom adapter "CArrayAdapter"
        CArrayAdapter<String> spinnerAdapter = new CArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item, dllViewStruct.getDataSet());

        return spinnerAdapter;
    }

    /**
     * Scans the data set for the first item equal to the description's value and returns its
     * position. It returns -1 when the set is empty or nothing matches. For example, a data set
     * ["A", "B", "C"] with value "B" gives 1.
     */
    private int getIndexOfItemInDllViewDataSet(DllView dllViewStruct) {

        int selectedIndex = -1;

        for (Object item : dllViewStruct.getDataSet()) {

            if (item.equals(dllViewStruct.getValue())) {

                selectedIndex = dllViewStruct.getDataSet().indexOf(item);
                break;
            }
        }

        return selectedIndex;
    }

    @Override
    public String getCode() {

        return code;
    }

    @Override
    public void setCode(String code) {

        this.code = code;

    }

    @Override
    public String getValue() {

        return getTextFromSpinner();
    }

    @Override
    public void setValue(String value) {

    }

    @Override
    public String getGroup() {

        return group;
    }

    @Override
    public void setGroup(String group) {

        this.group = group;

    }

    @Override
    public String getType() {

        return type;
    }

    @Override
    public void setType(String type) {

        this.type = type;

    }

    @Override
    public boolean getHasButton() {

        return hasButton;
    }

    @Override
    public void setHasButton(boolean hasButton) {

        this.hasButton = hasButton;

    }

    @Override
    public boolean getHasEvent() {

        return hasEvent;
    }

    @Override
    public void setHasEvent(boolean hasEvent) {

        this.hasEvent = hasEvent;

    }

    @Override
    public String getCodeListKeyCode() {
        // --- Not Implemented ---
        return null;
    }

    @Override
    public void setCodeListKeyCode(String codeListKeyCode) {

        // --- Not Implemented ---

    }

    @Override
    public String getCodeListKeyColumn() {

        return codeListKeyColumn;
    }

    @Override
    public void setCodeListKeyColumn(String codeListKeyColumn) {

        this.codeListKeyColumn = codeListKeyColumn;

    }

    @Override
    public String getCodeListValueColumn() {
        // --- Not Implemented ---
        return null;
    }

    @Override
    public void setCodeListValueColumn(String codeListValueColumn) {

        // --- Not Implemented ---

    }

    @Override
    public String getLabel() {

        return label;
    }

    @Override
    public void setLabel(String label) {

        this.label = label;

    }

    @Override
    public void setStyling() {

        this.setTextAlignment(dllView.getTextAlignment());

    }

    /**
     * Returns an empty string while the spinner has no child views; otherwise it returns the
     * selected item's toString().
     */
    private String getTextFromSpinner() {

        String value = "";

        if (this.getChildCount() > 0) {

            value = this.getSelectedItem().toString();

        }

        return value;

    }

    public void setDllView(DllView dllView) {

        this.dllView = dllView;

    }

}
