/*
 * Lays out one horizontal table row of DllTableCell views. When the ADynamic screen is showing its
 * code-list method, a tap on the row finds the key and value columns by header text. It then hands
 * the matching cell values to ADynamic.handleChosenCodeListValue.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

public class DllTableRow extends LinearLayout {

    private final DynamicContext dynamicContext;

    private int borderThicknessInPixels = 1;
    private int borderColor = Color.BLACK;

    public DllTableRow(DynamicContext dynamicContext) {
        super(dynamicContext.activity);
        this.dynamicContext = dynamicContext;
        setOrientation(LinearLayout.HORIZONTAL);
        // Rows are clickable only when the current method equals the code-list method, so ordinary
        // result tables ignore taps.
        if (dynamicContext.aDynamic.currentMethod.equals(dynamicContext.aDynamic.codeListMethod)) {
            setOnClickListener(createOnClickListener());
        }
    }

    /**
     * Reads both configured column names from ADynamic at click time, so it uses whatever columns
     * are set when the user taps.
     */
    private OnClickListener createOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeListKeyValue = extractCodeListValue(dynamicContext.aDynamic.codeListKeyColumn);
                String codeListValueValue = extractCodeListValue(dynamicContext.aDynamic.codeListValueColumn);
                dynamicContext.aDynamic.handleChosenCodeListValue(codeListKeyValue, codeListValueValue);
            }
        };
    }

    /**
     * Margins equal to the stroke thickness on each side, matching the border drawn by
     * setTableRowBorder.
     */
    private void makeRoomForTableRowBorder() {
        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT
        );
        tableRowParams.setMargins(borderThicknessInPixels, borderThicknessInPixels, borderThicknessInPixels, borderThicknessInPixels);
        setLayoutParams(tableRowParams);
    }

    private void setTableRowBorder() {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(borderThicknessInPixels, borderColor);
        this.setBackground(border);
    }

    /**
     * Returns the text of this row's cell at the index where a header cell's original value equals
     * the column name. It returns null when no header matches.
     */
    private String extractCodeListValue(String codeListKeyColumn) {
        DllTable dllTable = (DllTable)getParent();
        ScrollView scrollView = (ScrollView)dllTable.getParent();
        // find the index of the key column in the header row
        DllTableRow header = (DllTableRow)((DllTable)scrollView.getParent()).getChildAt(0);
        for (int i = 0; i < header.getChildCount(); i++) {
            DllTableCell cell = (DllTableCell)header.getChildAt(i);
            if (cell.getText().equals(codeListKeyColumn)) {
                return ((DllTableCell)getChildAt(i)).getText();
            }
        }
        return null;
    }

}
