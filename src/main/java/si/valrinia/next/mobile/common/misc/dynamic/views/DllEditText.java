/*
 * Editable text field bound to one DllView description, whose value is simply its current text.
 * The constructor copies the descriptor's code, value, group, flags, code-list key code, key
 * column, value column, type and label into fields, and it keeps the descriptor itself for
 * styling. These code-list settings are what CodeListButton reads from its view when it enters
 * code-list mode.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.structs.DllView;

public class DllEditText extends AppCompatEditText implements DllViewInterface {
    private String code;
    private String codeListKeyCode;
    private String group;
    private String type;
    private String label;
    private boolean hasButton;
    private String codeListKeyColumn;
    private String codeListValueColumn;
    private boolean hasEvent;

    private DllView dllView;

    public DllEditText(Context context, DllView dllView) {
        super(context);
        setCode(dllView.getCode());
        setText(dllView.getValue());
        setGroup(dllView.getGroup());
        setHasButton(dllView.getHasButton());
        setHasEvent(dllView.getHasEvent());
        // Read-only only removes focus and click handling; unlike the check box, the field is not
        // dimmed.
        handleReadOnly(dllView.getReadOnly());
        setCodeListKeyCode(dllView.getCodeListKeyCode());
        setCodeListKeyColumn(dllView.getCodeListKeyColumn());
        setCodeListValueColumn(dllView.getCodeListValueColumn());
        setType(dllView.getType());
        setLabel(dllView.getLabel());
        // Must come before setStyling, which reads the descriptor's text alignment.
        setDllView(dllView);
        setStyling();
    }

    void handleReadOnly(boolean dvReadOnly) {
        setFocusable(!dvReadOnly);
        setClickable(!dvReadOnly);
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
        // Returns the text exactly as shown, with no trimming or conversion; setValue replaces it
        // the same way.
        return getText().toString();
    }

    @Override
    public void setValue(String value) {
        setText(value);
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
        return codeListKeyCode;
    }

    @Override
    public void setCodeListKeyCode(String codeListKeyCode) {
        this.codeListKeyCode = codeListKeyCode;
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
        return codeListValueColumn;
    }

    @Override
    public void setCodeListValueColumn(String codeListValueColumn) {
        this.codeListValueColumn = codeListValueColumn;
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
        // Kept to a single line, and the transparent background replaces the default field
        // background.
        setSingleLine(true);
        setBackgroundResource(R.color.transparent);
    }

    public void setDllView(DllView dllView) {
        this.dllView = dllView;
    }
}
