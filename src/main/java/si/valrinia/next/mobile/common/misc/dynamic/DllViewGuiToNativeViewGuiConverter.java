/*
 * Builds the on-screen form rows from a server-style GUI description: each group's views are
 * flattened, in order, into one list of two-view rows. Each row holds a coloured TextView label at
 * index 0 and the matching native widget at index 1, which is the shape the other classes' row
 * handling reads back.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.structs.DllResponse;
import si.valrinia.next.mobile.common.misc.structs.DllView;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

/*
- Converts the dll response gui objects into rows of native views (label, view)
*/
public class DllViewGuiToNativeViewGuiConverter {
    
    private final DynamicContext dynamicContext;
    
    public DllViewGuiToNativeViewGuiConverter(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
    }
    
    /**
     * Group order and view order inside each group are kept, but the group nesting is dropped; the
     * group name survives only through the label stored on each DllView. For example, groups A (2
     * views) and B (1 view) give 3 rows.
     */
    public ArrayList<ArrayList<View>> dllViewGuiToNativeViewGui(ArrayList<DllResponse.Group> dllViews) {
        
        ArrayList<ArrayList<View>> nativeViews = new ArrayList<>();
        
        for (DllResponse.Group group : dllViews) {
            for (DllView dllView : group.getViews()) {
                
                // The group label is stored on the DllView before its widget is built, so the
                // widget is created from a DllView that already carries its group name.
                dllView.setGroup(group.getLabel());
                nativeViews.add(createRowOfNativeViewsFromDllView(dllView));
            }
        }
        
        return nativeViews;
    }

    private ArrayList<View> createRowOfNativeViewsFromDllView(DllView dllView) {
        ArrayList<View> nativeViewRow = new ArrayList<>();
        nativeViewRow.add(createLabelFromDllView(dllView));
        // Index 1 may be null when the view type has no matching widget.
        nativeViewRow.add(createNativeViewFromDllView(dllView));
        return nativeViewRow;
    }

    private View createLabelFromDllView(DllView dllView) {
        TextView label = new TextView(dynamicContext.activity);
        
        label.setText(dllView.getLabel());
        label.setTextColor(dynamicContext.activity.getResources().getColor(R.color.w8_skyblue_light));
        label.setGravity(Gravity.CENTER_VERTICAL);
        return label;
    }
    
    private View createNativeViewFromDllView(DllView dllView) {
        // A fresh converter is made for each view; it holds nothing but the shared context.
        View newView = new DllViewToNativeViewConverter(dynamicContext)
                         .createNativeViewFromDllView(dllView);

        return newView;
    }
    
    
}
