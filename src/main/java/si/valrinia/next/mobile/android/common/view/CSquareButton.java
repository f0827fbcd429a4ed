package si.valrinia.next.mobile.android.common.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A navigation tile: a clickable layout as high as it is wide.
 */
public class CSquareButton extends LinearLayout {

    public CSquareButton(Context context) {
        super(context);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
