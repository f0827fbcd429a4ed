/*
 * Lays out a results table as a vertical stack of DllTableRow views, one per data row. Each row
 * holds a DllTableCell per column, with a fixed width and single-line ellipsized text. On its
 * first draw with data, it checks each cell that reported overflow. Such a cell takes over the
 * width of the empty cells to its right.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class DllTable extends LinearLayout {

    private final DynamicContext dynamicContext;

    private final ArrayList<DllData.Row> rows;
    private final ArrayList<Integer> columnWidths;

    /**
     * Makes overflow handling run only once, on the first draw that finds data. Without it, every
     * redraw would widen cells again.
     */
    private boolean overflowsHandled;

    public DllTable(DynamicContext dynamicContext, ArrayList<DllData.Row> rows, ArrayList<Integer> columnWidths) {
        super(dynamicContext.activity);
        // ViewGroups skip onDraw by default, and the overflow pass is started from onDraw, so
        // drawing must be enabled.
        setWillNotDraw(false);
        overflowsHandled = false;
        this.dynamicContext = dynamicContext;
        this.rows = rows;
        this.columnWidths = columnWidths;
        setOrientation(LinearLayout.VERTICAL);
        addRows();
    }

    private void addRows() {
        for (int i = 0; i < rows.size(); i++) {
            addView(createRow(rows.get(i), columnWidths));
        }
    }

    /**
     * Builds one row with a cell per column and then fixes their widths. A row with more columns
     * than columnWidths has entries would fail at the width lookup.
     */
    private View createRow(DllData.Row row, ArrayList<Integer> columnWidths) {
        DllTableRow tableRow = new DllTableRow(dynamicContext);
        for (DllData.Row.Column column : row.columns) {
            DllTableCell dllTableCell = new DllTableCell(dynamicContext.activity, column);
            tableRow.addView(dllTableCell);
        }
        return setColumnWidthsToTableRow(columnWidths, tableRow);
    }

    private DllTableRow setColumnWidthsToTableRow(ArrayList<Integer> columnWidths, DllTableRow tableRow) {
        for (int i = 0; i < tableRow.getChildCount(); i++) {
            DllTableCell textView = (DllTableCell) tableRow.getChildAt(i);
            // Turns the server width into pixels, e.g. 40 becomes 100. Cells are capped to one
            // line with an ellipsis, so long text is cut at the end unless widened later.
            textView.setWidth((int) (columnWidths.get(i) * 2.5));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
        }
        return tableRow;
    }

    /**
     * Runs after layout, so each cell's onSizeChanged has already worked out whether its text
     * overflows and by how many cells.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (containsData() && !overflowsHandled) {
            handleOverflowsInTableLayout();
        }
    }

    /**
     * A single row, which is just the header, does not count as data, so it never gets an overflow
     * pass.
     */
    private boolean containsData() {
        return rows.size() > 1;
    }

    private void handleOverflowsInTableLayout() {
        int rowCount = getChildCount();
        for (int i = 0; i < rowCount; i++) {
            handleOverflowsInRow(i);
        }
        overflowsHandled = true;
    }

    private void handleOverflowsInRow(int rowIndex) {
        DllTableRow row = (DllTableRow) getChildAt(rowIndex);
        int columnCount = row.getChildCount();
        for (int j = 0; j < columnCount; j++) {
            DllTableCell dllTableCell = (DllTableCell) row.getChildAt(j);
            if (dllTableCell.isTextOverflows()) {
                widenCell(rowIndex, j);
            }
        }
    }

    /**
     * Takes up to getNumberOfCellsToOverflow empty cells to the right of an overflowing cell,
     * stopping at the first non-empty cell or the row end. For example, a cell 100 wide with text
     * 250 wide wants 2 cells. If the next two are empty and 100 wide, it grows to 200 and then
     * 300, and both neighbours go to width 0.
     */
    private void widenCell(int rowIndex, int columnIndex) {
        DllTableRow row = (DllTableRow) getChildAt(rowIndex);
        DllTableCell cellToWiden = (DllTableCell) row.getChildAt(columnIndex);
        int cellToWidenWidthOriginal = cellToWiden.getWidth();
        for (int i = 0; i < cellToWiden.getNumberOfCellsToOverflow(); i++) {
            DllTableCell cellToShrink = (DllTableCell) row.getChildAt(columnIndex + i + 1);
            // getChildAt returns null past the last child, which ends the loop at the row edge. A
            // neighbour with text is never taken over.
            if (cellToShrink == null || !cellToShrink.getText().equals("")) {
                break;
            }
            cellToWiden.setOverflowHandled(true);
            // The running total adds each absorbed cell's width before that cell is zeroed. Both
            // cells are marked handled so their own size checks stop re-measuring.
            cellToWiden.setWidth(cellToShrink.getWidth() + cellToWidenWidthOriginal);
            cellToWidenWidthOriginal += cellToShrink.getWidth();
            cellToShrink.setOverflowHandled(true);
            cellToShrink.setWidth(0);
        }
    }

}
