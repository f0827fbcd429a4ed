/*
 * Check box bound to one DllView description that reports its state as the string "1" or "0". The
 * constructor copies the descriptor's code, group, flags, type, label and code-list key column
 * into fields. It then sets the checked state from the descriptor's value and applies read-only
 * handling and a tint. The code-list key code and value column are not stored: their getters
 * return null and their setters do nothing.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.AppCompatCheckBox;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.structs.DllView;

public class DllCheckBox extends AppCompatCheckBox implements DllViewInterface {
    private String code;
    private String group;
    private String type;
    private String label;
    private boolean hasButton;
    private String codeListKeyColumn;
    private boolean hasEvent;

    private Activity activity;

    public DllCheckBox(Activity activity, DllView dllView) {
        super(activity);

        setCode(dllView.getCode());
        // Only the exact string "1" checks the box; any other value leaves it unchecked.
        setChecked(dllView.getValue().equals("1"));
        setGroup(dllView.getGroup());
        setHasButton(dllView.getHasButton());
        setHasEvent(dllView.getHasEvent());
        handleReadOnly(dllView.getReadOnly());
        setCodeListKeyColumn(dllView.getCodeListKeyColumn());
        setTextAlignment(dllView.getTextAlignment());
        setType(dllView.getType());
        setCodeListKeyColumn(dllView.getCodeListKeyColumn());
        setLabel(dllView.getLabel());
        // The activity must be set before setStyling, which reads the tint colour from its
        // resources.
        setActivity(activity);
        setStyling();
    }

    /**
     * A read-only box takes no focus and no taps, and it is drawn at a quarter of full opacity.
     */
    void handleReadOnly(boolean dvReadOnly) {
        setFocusable(!dvReadOnly);
        setClickable(!dvReadOnly);
        if (dvReadOnly) {
            setAlpha((float) 0.25);
        }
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
        // Encodes the state as "1" or "0", the same form the constructor reads.
        return isChecked() ? "1" : "0";
    }

    @Override
    public void setValue(String value) {
        // Reacts only to the strings "true" and "false"; any other string, including "1" and "0",
        // leaves the state as it is.
        if (value.equals("true")) {
            setChecked(true);
        } else if (value.equals("false")) {
            setChecked(false);
        }
    }

    @Override
    public String getGroup() {
        return group;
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
        // setButtonTintList exists from API 21 onward; on older versions the default look is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = ColorStateList.valueOf(activity.getResources().getColor(R.color.w8_skyblue_light));
            setButtonTintList(colorStateList);
        }
    }

    @Override
    public void setGroup(String group) {
        this.group = group;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
