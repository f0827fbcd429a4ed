/*
 * Shows one table column value as a single text view, styled from the column's type, alignment,
 * boldness and colours. After each size change it measures the text against its width. It records
 * whether the text overflows and how many whole widths the text covers. DllTable reads those
 * results on first draw and widens cells, marking affected cells as handled.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.view.View;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.ABase;

public class DllTableCell extends AppCompatTextView {

    /**
     * Stays true after the first overflow is detected, even once widening gives the cell enough
     * room.
     */
    private boolean textOverflows;
    private boolean overflowedOnce = false;
    private boolean overflowHandled = false;
    /**
     * Integer quotient of text width by cell width. DllTable uses it as the number of neighbours
     * to take over.
     */
    private int numberOfCellsToOverflow;
    private String type;
    /**
     * Original column value kept apart from the displayed text; getText returns this string.
     */
    private String text;

    /**
     * The type must be set before the colour setters run, because both branch on it.
     */
    public DllTableCell(Context context, DllData.Row.Column column) {
        super(context);
        text = column.value;
        setText(column.value);
        type = column.type;
        setTextviewHorizontalAlignment(column.horizontalAlignment);
        setTextviewFontBoldness(column.fontBold);
        setTextviewForegroundColor(column.foregroundColor);
        setTextviewBackgroundColor(column.backgroundColor);
        setPadding(5,5,5,5);
    }

    /**
     * Maps "left", "center" and "right" to start, center and end alignment. Null, empty or other
     * values keep the default.
     */
    private void setTextviewHorizontalAlignment(String horizontalAlignment) {
        if (horizontalAlignment != null && !horizontalAlignment.equals("")) {
            switch (horizontalAlignment) {
                case "left":
                    setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    break;
                case "center":
                    setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    break;
                case "right":
                    setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                    break;
            }
        }
    }

    private void setTextviewFontBoldness(boolean fontBold) {
        if (!fontBold) {
            setTypeface(ABase.TYPEFACE_NORMAL);
        } else {
            setTypeface(ABase.TYPEFACE_BOLD);
        }
    }

    /**
     * Header cells always get white text, and Normal and Sum cells use the given colour string.
     * Any other type keeps the default text colour.
     */
    private void setTextviewForegroundColor(String foregroundColor) {
        if (type.equals("Normal")) {
            setTextColor(Color.parseColor(foregroundColor));
        } else if (type.equals("Header")) {
            setTextColor(Color.WHITE);
        } else if (type.equals("Sum")) {
            setTextColor(Color.parseColor(foregroundColor));
        }
    }

    /**
     * A null or empty colour means no background at all, even for headers. Header and Sum cells
     * ignore the given value and use a fixed colour. Any other type gets a drawable with no colour
     * set.
     */
    private void setTextviewBackgroundColor(String backgroundColor) {
        if (backgroundColor == null || backgroundColor.equals("")) {
            return;
        }
        GradientDrawable border = new GradientDrawable();
        switch (type) {
            case "Normal":
                border.setColor(Color.parseColor(backgroundColor));
                break;
            case "Header":
                border.setColor(getResources().getColor(R.color.w8_skyblue_light));
                break;
            case "Sum":
                border.setColor(Color.parseColor("#E3F2FD"));
                break;
        }
        this.setBackground(border);
    }

    /**
     * Measures only until the first overflow is found, and never once a neighbour has marked this
     * cell handled. That stops later resizes from changing the result DllTable relies on.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!overflowedOnce && !getOverflowHandled()) {
            textOverflows = getTextOverflow(w);
            if (textOverflows) {
                overflowedOnce = true;
            }
        }
    }

    /**
     * Measures the text bounds with this view's text size and horizontal scale and compares the
     * width to the view width. For example, text 250 wide in a 100-wide cell sets the count to 2
     * and returns true.
     */
    private boolean getTextOverflow(int viewWidth) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(getTextSize());
        textPaint.setTextScaleX(getTextScaleX());
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.right - bounds.left;
        numberOfCellsToOverflow = textWidth / viewWidth;
        return textWidth > viewWidth;
    }

    public boolean isTextOverflows() {
        return textOverflows;
    }

    public int getNumberOfCellsToOverflow() {
        return numberOfCellsToOverflow;
    }

    public void setOverflowHandled(boolean overflowHandled) {
        this.overflowHandled = overflowHandled;
    }

    public boolean getOverflowHandled() {
        return overflowHandled;
    }

    /**
     * Overrides TextView.getText with a String return, so callers, including DllTableRow's header
     * match and DllTable's empty check, compare against the original column value.
     */
    public String getText() {
        return text;
    }

}
