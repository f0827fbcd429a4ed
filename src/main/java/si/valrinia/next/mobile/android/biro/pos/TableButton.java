/*
 * A full-width button that presents one Table: the description becomes its label, and the color
 * strings become its text color and background fill. The table can be given in the constructor or
 * later through setTable, and both routes apply it the same way.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class TableButton extends AppCompatButton {
    Table table;
    public TableButton(Context context, Table table) {
        super(context);
        this.table = table;
        // Layout Params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // set the param to the button
        this.setLayoutParams(layoutParams);

        applyTable();
    }
    /**
     * Each attribute is applied only when non-null, so a missing description or color keeps
     * whatever the button already shows.
     */
    private void applyTable() {

        if (this.table.getDescription() != null) {
            this.setText(this.table.getDescription());
        }

        if (this.table.getForegroundColor() != null) {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else.
            this.setTextColor(Color.parseColor(this.table.getForegroundColor()));
        }

        if (this.table.getBackgroundColor() != null) {
            // A plain GradientDrawable fill replaces the default button background.
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.parseColor(this.table.getBackgroundColor()));
            this.setBackground(border);
        }

    }
    /**
     * Leaves table null until setTable is called.
     */
    public TableButton(Context context) {
        super(context);
    }
    public void setTable(Table table) {
        this.table = table;
        applyTable();
    }


}
