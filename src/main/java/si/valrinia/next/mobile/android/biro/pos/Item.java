/*
 * Holds a description plus foreground and background colour strings that ItemButton passes to
 * Color.parseColor.
 */
package si.valrinia.next.mobile.android.biro.pos;

public class Item {
    String description;
    private String foregroundColor;
    private String backgroundColor;

    public Item(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
