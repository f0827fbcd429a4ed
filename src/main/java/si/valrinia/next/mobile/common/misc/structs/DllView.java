/*
 * Describes one input element from a response group: its code, label, type, value, data set,
 * limits, alignment and flags, read by Gson from the annotated keys. Views and listeners read it
 * through getters, and setters let code change values after parsing.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DllView {

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("Code")
    private String code;

    @SerializedName("Label")
    private String label;

    @SerializedName("Type")
    private String type;

    @SerializedName("Value")
    private String value;

    @SerializedName("DataSet")
    private ArrayList dataSet;

    @SerializedName("ReadOnly")
    private boolean readOnly;

    @SerializedName("MinValue")
    private int minValue;

    @SerializedName("MaxValue")
    private int maxValue;

    @SerializedName("TextAlignment")
    private String textAlignment;

    @SerializedName("HasEvent")
    private boolean hasEvent;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Has no JSON key annotation and is filled through setGroup.
     */
    private String group;

    @SerializedName("HasButton")
    private boolean hasButton;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList getDataSet() {
        return dataSet;
    }

    public void setDataSet(ArrayList dataSet) {
        this.dataSet = dataSet;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Turns the alignment string into a View text-alignment constant. "left" gives start, "center"
     * gives center and "right" gives end, and any other string falls back to start.
     */
    public int getTextAlignment() {
        int direction = View.TEXT_ALIGNMENT_VIEW_START; // default
        switch (textAlignment) {
            case "left":
                direction = View.TEXT_ALIGNMENT_VIEW_START;
                break;
            case "center":
                direction = View.TEXT_ALIGNMENT_CENTER;
                break;
            case "right":
                direction = View.TEXT_ALIGNMENT_VIEW_END;
                break;
        }
        return direction;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public boolean getHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }

    public boolean getHasButton() {
        return hasButton;
    }

    /**
     * Code-list settings for this element, read from their own JSON keys and exposed only through
     * getters.
     */
    @SerializedName("CodeListKeyColumn")
    private String codeListKeyColumn;

    @SerializedName("CodeListValueColumn")
    private String codeListValueColumn;

    @SerializedName("CodeListKeyCode")
    private String codeListKeyCode;

    public String getCodeListKeyColumn() {
        return codeListKeyColumn;
    }

    public String getCodeListValueColumn() {
        return codeListValueColumn;
    }

    public String getCodeListKeyCode() {
        return codeListKeyCode;
    }

}
