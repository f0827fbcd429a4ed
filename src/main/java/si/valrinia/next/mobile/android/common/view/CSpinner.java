/*
 * A spinner that carries two pieces of caller state: an init flag the activity uses to skip its
 * first selection event, and the item layout chosen by setColor.
 */
package si.valrinia.next.mobile.android.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Spinner;

import si.valrinia.next.mobile.R;

public class CSpinner extends Spinner {
    /**
     * Starts false and changes only through setInit; the spinner itself never reads it.
     */
    private boolean init = false;
    private int itemResource = 0;

    public CSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getInit() {
        return this.init;
    }
    public void setInit(boolean init) {
        this.init = init;
    }
    public int getItemResource() {
        return this.itemResource;
    }

    /**
     * Same mapping as the auto-complete field: Color.GRAY gives the gray layout and anything else
     * the white one. Returns this for chaining.
     */
    public CSpinner setColor(int color) {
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
}
