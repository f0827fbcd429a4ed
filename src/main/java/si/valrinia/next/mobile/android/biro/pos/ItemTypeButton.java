/*
 * Shows an ItemType as a button with its description and colours, and keeps the ItemType so a
 * click handler can read it back.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;

class ItemTypeButton extends AppCompatButton {
    private final ItemType itemType;
    
    public ItemTypeButton(Context context, ItemType itemType) {
        super(context);
        this.itemType = itemType;
        applyItemType();
    }
    
    /**
     * Each property is applied only when non-null. An unparseable colour string makes
     * Color.parseColor throw, and a background colour replaces the default background with a
     * filled GradientDrawable.
     */
    private void applyItemType() {
        if (itemType.getDescription() != null) {
            this.setText(itemType.getDescription());
        }
        
        if (itemType.getForegroundColor() != null) {
            this.setTextColor(Color.parseColor(itemType.getForegroundColor()));
        }
        
        if (itemType.getBackgroundColor() != null) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.parseColor(itemType.getBackgroundColor()));
    
            this.setBackground(border);
        }
    }

    public ItemType getItemType() {
        return itemType;
    }
}
