/*
 * A plain text view with one extra boolean init flag that callers set and read; the view itself
 * never changes it.
 */
package si.valrinia.next.mobile.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CTextView extends TextView {
    private boolean init = false;

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getInit() {
        return this.init;
    }
    public void setInit(boolean init) {
        this.init = init;
    }
}
