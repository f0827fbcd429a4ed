/*
 * Builds a radio button from a DllView description and holds its checked state as the strings
 * "true" and "false". The constructor copies code, group, flags, alignment, type and label into
 * fields, sets the checked state from the description's value and applies read-only handling. It
 * stores the activity before calling setStyling, which needs the activity to load a tint colour.
 * getValue and setValue translate between isChecked and those two strings.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.AppCompatRadioButton;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.structs.DllView;

public class DllRadioButton extends AppCompatRadioButton implements DllViewInterface{

	// DllRadioButton Properties
    private String code;
    private String group;
    private String type;
    private boolean hasButton;
    private boolean hasEvent;
    private String codeListKeyColumn;
    private String label;

    private Activity activity;

    public DllRadioButton(Activity activity, DllView dllViewStruct) {

		super(activity);

		setCode(dllViewStruct.getCode());
		// Only the exact string "true" checks the button; any other value, including "TRUE" or an
		// empty string, leaves it unchecked.
		setChecked(dllViewStruct.getValue().equals("true"));
		setGroup(dllViewStruct.getGroup());
		setHasButton(dllViewStruct.getHasButton());
		setHasEvent(dllViewStruct.getHasEvent());
		setCodeListKeyColumn(dllViewStruct.getCodeListKeyColumn());
		handleReadOnly(dllViewStruct.getReadOnly());

		// Handle text alignment
		setTextAlignment(dllViewStruct.getTextAlignment());

		setType(dllViewStruct.getType());
		setLabel(dllViewStruct.getLabel());

		// setStyling reads this field for resources, so the activity has to be stored before
		// setStyling is called.
		setActivity(activity);

		setStyling();
	}

    /**
     * A read-only button can be neither focused nor clicked and is drawn at 25% opacity. An
     * editable button keeps whatever alpha it already has, since nothing here resets it.
     */
    void handleReadOnly(boolean readOnly) {

        setFocusable(!readOnly);
        setClickable(!readOnly);

        if (readOnly) {
            setAlpha(0.25f);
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

        // Reports the checked state as "true" or "false", the same strings that the constructor
        // and setValue accept.
        return isChecked() ? "true" : "false";
	}

    @Override
    public void setValue(String value) {
        // Values other than exactly "true" or "false" are ignored and leave the current checked
        // state unchanged.
        if (value.equals("true")) {
            this.setChecked(true);
        }
        else if (value.equals("false")) {
            this.setChecked(false);
        }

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
		// setButtonTintList exists only from API 21, so older devices keep the default button
		// colour.
		if (Build.VERSION.SDK_INT >= 21) {
            ColorStateList myList = ColorStateList.valueOf(activity.getResources().getColor(R.color.w8_skyblue_light));
            this.setButtonTintList(myList);
        }
	}

	public void setActivity(Activity activity) {

		this.activity = activity;

	}
}
