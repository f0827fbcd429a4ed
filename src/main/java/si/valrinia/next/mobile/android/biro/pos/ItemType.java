package si.valrinia.next.mobile.android.biro.pos;

import java.util.ArrayList;

/**
 * A group of items offered under one button: an Item that holds items.
 */
public class ItemType extends Item {
    private ArrayList<Item> items = new ArrayList<>();

    public ItemType(String description) {
        super(description);
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
