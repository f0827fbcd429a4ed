/*
 * Shows an Item as a button, using its description as the text and its colour strings for the text
 * and a flat background.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;

class ItemButton extends AppCompatButton {
    private Item item;
    
    public ItemButton(Context context) {
        super(context);
    }
    
    public ItemButton(Context context, Item item) {
        super(context);
        this.item = item;
        applyItem();
    }
    
    public void setItem(Item item) {
        this.item = item;
        applyItem();
    }
    
    /**
     * Applies each property only when it is non-null, so a missing colour keeps the button's
     * default. Color.parseColor throws IllegalArgumentException on an unrecognised colour string,
     * and the background is replaced by a GradientDrawable filled with that colour.
     */
    private void applyItem() {
        if (item.getDescription() != null) {
            this.setText(item.getDescription());
        }
        
        if (item.getForegroundColor() != null) {
            this.setTextColor(Color.parseColor(item.getForegroundColor()));
        }
        
        if (item.getBackgroundColor() != null) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.parseColor(item.getBackgroundColor()));
            
            this.setBackground(border);
        }
    }
}
