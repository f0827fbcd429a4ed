package si.valrinia.next.mobile.android.biro.pos;

import java.util.ArrayList;

/**
 * A group of items offered under one button. No code assigns the two colours, so their getters
 * return null.
 */
public class ItemType {
    private String description;
    private String foregroundColor;
    private String backgroundColor;
    private ArrayList<Item> items = new ArrayList<>();

    public ItemType(String description) {
        this.description = description;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public ArrayList<Item> getItems() {
        return items;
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
