/*
 * A table cell that shows one order column as text on a white background with a faint outline,
 * sized for a TableRow with a fixed height of 100 pixels.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TableRow;

class OrderCell extends AppCompatTextView {
    public OrderCell(Context context, String content) {
        super(context);
        setText(content);
        setBorder();
        setMargins();
    }

    private void setBorder() {
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE); // Change background color
        // Stroke is 1 pixel wide; 0x0f000000 is ARGB black with alpha 0x0f out of 0xff, so the
        // outline is a very light grey over white.
        border.setStroke(1, 0x0f000000); // Change border color and width
        setBackgroundDrawable(border);
    }


    private void setMargins() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 100);
        setLayoutParams(params);
    }
}
