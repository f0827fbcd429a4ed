/*
 * An auto-complete text field that shows its suggestion list as soon as it gains focus, with no
 * minimum number of typed characters. It also stores which spinner item layout fits a chosen
 * color. The layout is only stored here, and callers read it back through getItemResource.
 */
package si.valrinia.next.mobile.android.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import si.valrinia.next.mobile.R;

public class CInstantAutoComplete extends AutoCompleteTextView {
    /**
     * Zero until setColor runs; after that it holds one of two layout resource ids.
     */
    private int itemResource = 0;

    public CInstantAutoComplete(Context context) {
        super(context);
    }

    public CInstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CInstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getItemResource() {
        return itemResource;
    }

    /**
     * Color.GRAY picks the gray item layout, and any other value, such as Color.WHITE, falls to
     * default and picks the white one. Returns this so it can be chained after findViewById.
     */
    public CInstantAutoComplete setColor(int color) {
        switch(color) {
            default:
                itemResource = R.layout.misc_spinner_item_white;
                break;
            case Color.GRAY:
                itemResource = R.layout.misc_spinner_item_gray;
                break;
        }

        return this;
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // With no adapter there is nothing to filter, so focus alone does nothing until an adapter
        // is set.
        if (focused && this.getAdapter() != null) {
            performFiltering(getText(), 0);
        }
    }
}
