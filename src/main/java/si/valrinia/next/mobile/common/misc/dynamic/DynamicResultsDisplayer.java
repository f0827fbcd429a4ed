/*
 * Shows a table of results in the results panel of the sliding layout. The first data row becomes
 * a one-row header table, and the remaining rows go into a second table inside a vertical
 * ScrollView. That ScrollView is added under the header table, and the whole stack sits in a
 * HorizontalScrollView, so the header stays put while the data scrolls vertically and everything
 * scrolls sideways together.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.ArrayList;

import si.valrinia.next.mobile.common.misc.structs.DllData;
import si.valrinia.next.mobile.common.misc.structs.DllTable;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;
import si.valrinia.next.mobile.common.misc.structs.DynamicSlidingLayoutController;

//handles showing results:
//  - generating tables from DllData: a header table holding a scrollView with the data table, all inside a horizontalScrollView
//  - putting it into the results panel of the sliding layout
class DynamicResultsDisplayer {
    
    private final DynamicContext dynamicContext;
    
    DynamicResultsDisplayer(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
    }
    
    /**
     * Building must come first, because the panel is cleared only when the new content is ready to
     * put in.
     */
    void displayResults(DllData results) {
        HorizontalScrollView horizontalScrollView = fillResultsWindowWithResults(results);
        showResultsInSlidingLayout(horizontalScrollView);
    }
    
    private HorizontalScrollView fillResultsWindowWithResults(DllData results) {
        
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(dynamicContext.activity);
        
        // Row 0 is taken as the header, so results must hold at least one row; an empty list
        // throws IndexOutOfBoundsException here.
        ArrayList headerRow = createHeaderRow(results.rows.get(0));
        ArrayList dataRows = createDataRows(results.rows);
        
        // Both tables get the same columnWidths, which keeps the header columns lined up with the
        // data columns below.
        DllTable tableLayoutFrame = new DllTable(dynamicContext, headerRow, results.columnWidths);     //header          
        ScrollView scrollView = new ScrollView(dynamicContext.activity);
        DllTable tableData = new DllTable(dynamicContext, dataRows, results.columnWidths);              //the rest of the data
        
        scrollView.addView(tableData);  //data
        tableLayoutFrame.addView(scrollView);
        horizontalScrollView.addView(tableLayoutFrame);
        
        return horizontalScrollView;
    }

    private ArrayList createHeaderRow(DllData.Row row) {
        ArrayList headerRow = new ArrayList<>();
        headerRow.add(row);
        return headerRow;
    }
    
    /**
     * Starts at 1 to skip the header row. With 4 rows, indices 1 to 3 give 3 data rows; with only
     * 1 row the data table is empty.
     */
    private ArrayList createDataRows(ArrayList<DllData.Row> rows) {
        ArrayList dataRows = new ArrayList<>();
        for(int i=1; i<rows.size(); i++) {
                dataRows.add(rows.get(i));
            }
        return dataRows;
    }
    
    private void showResultsInSlidingLayout(HorizontalScrollView horizontalScrollView) {
        // Clearing first stops old results from staying beside the new ones; the final call then
        // readies the filled panel for viewing.
        DynamicSlidingLayoutController.clearResultsPanel(dynamicContext);
        DynamicSlidingLayoutController.fillResultsPanelWithData(dynamicContext, horizontalScrollView);
        DynamicSlidingLayoutController.prepareResultsPanelForViewing(dynamicContext);
    }

}
