/*
 * Static helpers that drive the ADynamic results panel. clear removes every child from the data
 * layout and fill adds a scroll view to it. Calling fill without clear therefore stacks the new
 * results under the old ones.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class DynamicSlidingLayoutController {

    public static void clearResultsPanel(DynamicContext dynamicContext) {
        dynamicContext.aDynamic.viewLayoutData.removeAllViews();
    }

    public static void fillResultsPanelWithData(DynamicContext dynamicContext, HorizontalScrollView horizontalScrollView) {
        dynamicContext.aDynamic.viewLayoutData.addView(horizontalScrollView);
    }

    /**
     * Hides pagination and the placeholder, sets ADynamic mode to 1 and collapses the sliding
     * panel. It also makes the drag layout the panel's drag handle.
     */
    public static void prepareResultsPanelForViewing(DynamicContext dynamicContext) {
        dynamicContext.aDynamic.viewLayoutPagination.setVisibility(View.GONE);
        dynamicContext.aDynamic.mode = 1;
        dynamicContext.aDynamic.viewSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        dynamicContext.aDynamic.viewSlidingLayout.setDragView(dynamicContext.aDynamic.viewDragLayout);
        dynamicContext.aDynamic.viewPlaceholder.setVisibility(View.GONE);
    }

}
