/*
 * Non-focusable text view that shows a date as day, month and year separated by ". " and gives it
 * to the DLL as year, month and day joined by dashes. Tapping it opens a DynamicDatePicker dialog
 * tied to this view, and a DynamicTextWatcher reports any later change to the text. getValue
 * converts the shown text back to the dash form, so the text must either stay in the dotted form
 * or be empty. The code-list key code and value column are not stored: their getters return null.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.listeners.DynamicTextWatcher;
import si.valrinia.next.mobile.common.misc.structs.DllView;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;
import si.valrinia.next.mobile.common.misc.structs.DynamicDatePicker;
import si.valrinia.next.mobile.common.misc.structs.DynamicTextView;

public class DllDatePicker extends DynamicTextView implements DllViewInterface {

    private DynamicContext dynamicContext;
    private DllView dllView;

    private String code;
    private String group;
    private String type;
    private String label;
    private boolean hasButton;
    private String codeListKeyColumn;
    private boolean hasEvent;

    public DllDatePicker(DynamicContext dynamicContext, DllView dllView) {
        super(dynamicContext.activity);
        setCode(dllView.getCode());
        setGroup(dllView.getGroup());
        setHasButton(dllView.getHasButton());
        setHasEvent(dllView.getHasEvent());

        addDatePickerOnClickListenerToEdittext(this, dynamicContext.activity);

        if (dllView.getReadOnly()) setEnabled(false);

        setBackgroundResource(R.color.transparent);
        // Not focusable, so a tap goes straight to the click listener that opens the picker.
        setFocusable(false);
        setType(dllView.getType());
        setLabel(dllView.getLabel());

        // Text that already holds a dash is converted in place. Otherwise the descriptor's value
        // is shown, converted when it is in dash form and left as given when it is not.
        if (textInDllFormat(getText().toString())) setText(getTextInVisualFormat(getText().toString()));
        else setText(reformatDate(dllView.getValue()));

        // Both setters must run before setStyling, which reads the descriptor's text alignment and
        // the activity's resources.
        setDllView(dllView);
        setDynamicContext(dynamicContext);
        setStyling();
        DynamicTextWatcher dynamicTextWatcher = new DynamicTextWatcher(dynamicContext);
        setDynamicTextWatcher(dynamicTextWatcher);
        // Attached last, after the constructor's setText calls, so the initial value is not
        // reported as a change.
        addTextChangedListener(dynamicTextWatcher);
    }

    private String reformatDate(String date) {
        return textInDllFormat(date) ? getTextInVisualFormat(date) : date;
    }

    private void addDatePickerOnClickListenerToEdittext(final DynamicTextView editText, final Activity activity){
        editText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DynamicDatePicker datePickerDialog = DynamicDatePicker.newInstance(editText);

                datePickerDialog.show(activity.getFragmentManager(), "datepicker");
            }
        });
    }

    /**
     * True when the text contains any dash; an empty string gives false.
     */
    private boolean textInDllFormat(String text){
        for (int i = 0; i < text.length(); i++){
            if (text.substring(i, i+1).equals("-")) return true;
        }
        return false;
    }

    private String addSpaceToDateAfterEachDot(String previousDate) {
        return previousDate.replace(".", ". ");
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
        return getTextInDllFormat();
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
        return null;
    }

    @Override
    public void setCodeListKeyCode(String codeListKeyCode) {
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
        return null;
    }

    @Override
    public void setCodeListValueColumn(String codeListValueColumn) {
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
    public void setStyling(){
        setTextAlignment(dllView.getTextAlignment());
        setTextColor(dynamicContext.activity.getResources().getColor(R.color.black));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Splits on dashes, drops one leading zero from month and day, and reverses the order, so
     * "yyyy-05-12" becomes "12. 5. yyyy". Dash text with fewer than three parts fails on indexing,
     * and text without a dash is returned unchanged.
     */
    public String getTextInVisualFormat(String previousFormatRaw){
        if (textInDllFormat(previousFormatRaw)) {
            if (previousFormatRaw.equals("")){
                return "";
            } else {
                String[] dllDateFormatTokens = previousFormatRaw.split("-");

                String year = dllDateFormatTokens[0];
                String month;
                if (dllDateFormatTokens[1].startsWith("0")) {
                    month = dllDateFormatTokens[1].substring(1);
                } else {
                    month = dllDateFormatTokens[1];
                }
                String dateNumber;
                if (dllDateFormatTokens[2].startsWith("0")) {
                    dateNumber = dllDateFormatTokens[2].substring(1);
                } else {
                    dateNumber = dllDateFormatTokens[2];
                }
                return dateNumber + ". " + month + ". " + year;
            }
        }
        return previousFormatRaw;
    }

    /**
     * Reverse of getTextInVisualFormat: "7. 5. yyyy" loses its dots to become "7 5 yyyy", is split
     * on single spaces, and has one-digit day and month padded to give "yyyy-05-07". Empty text
     * maps to an empty string; any other text needs at least three space-separated parts or the
     * indexing fails.
     */
    private String getTextInDllFormat(){

        String currentTextInput = getText().toString();

        if (currentTextInput.equals("")){
            return "";
        } else {
            String currentFormatNoDots = currentTextInput.replace(".", "");

            String[] visualDateFormatTokens = currentFormatNoDots.split(" ");

            String year = visualDateFormatTokens[2];
            String month;
            if (visualDateFormatTokens[1].length() == 2) {
                month = visualDateFormatTokens[1];
            } else {
                month = "0" + visualDateFormatTokens[1];
            }

            String dateNumber;
            if (visualDateFormatTokens[0].length() == 2) {
                dateNumber = visualDateFormatTokens[0];
            } else {
                dateNumber = ("0" + visualDateFormatTokens[0]);
            }

            return year + "-" + month + "-" + dateNumber;
        }
    }

    public void setDllView(DllView dllView) {
        this.dllView = dllView;
    }

    public void setDynamicContext(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
    }
}
