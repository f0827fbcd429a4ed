package si.valrinia.next.mobile.common.misc.structs;

/**
 * A column of a list screen: the row getter's suffix, the header shown, and the type
 * (0 = text, 1 = date, 2 = time) that ABase.getAttributeValue formats by.
 */
public class SAttribute {
    private String attribute;
    private String display;
    private int type;

    public SAttribute(String attribute, String display, int type) {
        this.attribute = attribute;
        this.display = display;
        this.type = type;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getDisplay() {
        return display;
    }

    public int getType() {
        return type;
    }
}
