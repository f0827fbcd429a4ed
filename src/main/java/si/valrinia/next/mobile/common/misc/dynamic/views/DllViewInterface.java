/*
 * Contract shared by the dynamically built form widgets. Callers can read and write each widget's
 * identifying and descriptive properties, and its current value as a string, without knowing its
 * concrete view type. They can also ask the widget to apply its own styling.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

public interface DllViewInterface {

    public String getCode();
    public void setCode(String code);
    public String getValue();
    public void setValue(String value);
    public String getGroup();
    public void setGroup(String group);
    public String getType();
    public void setType(String type);
    public boolean getHasButton();
    public void setHasButton(boolean hasButton);
    public boolean getHasEvent();
    public void setHasEvent(boolean hasEvent);
    public String getCodeListKeyCode();
    public void setCodeListKeyCode(String codeListKeyCode);
    public String getCodeListKeyColumn();
    public void setCodeListKeyColumn(String codeListKeyColumn);
    public String getCodeListValueColumn();
    public void setCodeListValueColumn(String codeListValueColumn);
    public String getLabel();
    public void setLabel(String label);
    public void setStyling();

}
