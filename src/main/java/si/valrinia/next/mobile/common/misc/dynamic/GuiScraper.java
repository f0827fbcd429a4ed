/*
 * Reads the values a user entered into a dynamically built form by walking a fixed LinearLayout
 * nesting: the window's first child holds one layout per group, each group's second child holds
 * its rows, and each row's fourth child holds the input view. scrapeGuiViewsData turns every input
 * into a code, type and value triple in screen order. storeNativeViewsToDllViews instead copies
 * every input's value back into the DllView descriptions with the same code. Both rely on the
 * layout having exactly that shape, because any other child type fails the casts.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.widget.LinearLayout;

import java.util.ArrayList;

import si.valrinia.next.mobile.common.misc.dynamic.views.DllViewInterface;
import si.valrinia.next.mobile.common.misc.dynamic.views.GuiWindow;
import si.valrinia.next.mobile.common.misc.structs.CodeValueType;
import si.valrinia.next.mobile.common.misc.structs.DllResponse;
import si.valrinia.next.mobile.common.misc.structs.DllView;

class GuiScraper {

    static ArrayList<CodeValueType> scrapeGuiViewsData(LinearLayout guiWindow){

        LinearLayout groupsHolder = (LinearLayout) guiWindow.getChildAt(0);

        ArrayList<CodeValueType> parameters = new ArrayList<>();

        for (int i = 0; i < groupsHolder.getChildCount(); i++) {
            LinearLayout groupViewsHolder = (LinearLayout) ((LinearLayout) groupsHolder.getChildAt(i)).getChildAt(1);
            for (int j = 0; j < groupViewsHolder.getChildCount(); j++) {
                LinearLayout row = (LinearLayout) groupViewsHolder.getChildAt(j);
                DllViewInterface v;
                // A row's fourth slot is either the input itself or a LinearLayout that wraps it
                // as its first child, and both cases yield the same input.
                if (row.getChildAt(3) instanceof LinearLayout){
                    v = (DllViewInterface) ((LinearLayout) row.getChildAt(3)).getChildAt(0);
                } else {
                    v = (DllViewInterface) row.getChildAt(3);
                }

                // Results follow screen order: groups from top to bottom, then the rows within
                // each group.
                parameters.add(extractCodeValueTypeFromDynamicView(v));
            }
        }

        return parameters;
    }

    private static CodeValueType extractCodeValueTypeFromDynamicView(DllViewInterface v) {
        return new CodeValueType(v.getCode(), v.getType(), v.getValue());
    }

    public static ArrayList<DllResponse.Group> storeNativeViewsToDllViews(GuiWindow guiWindow, ArrayList<DllResponse.Group> dllViews) {
        LinearLayout groupsHolder = (LinearLayout) guiWindow.getChildAt(0);

        ArrayList<CodeValueType> parameters = new ArrayList<>();

        for (int i = 0; i < groupsHolder.getChildCount(); i++) {
            LinearLayout groupViewsHolder = (LinearLayout) ((LinearLayout) groupsHolder.getChildAt(i)).getChildAt(1);
            for (int j = 0; j < groupViewsHolder.getChildCount(); j++) {
                LinearLayout row = (LinearLayout) groupViewsHolder.getChildAt(j);
                DllViewInterface v;
                if (row.getChildAt(3) instanceof LinearLayout){
                    v = (DllViewInterface) ((LinearLayout) row.getChildAt(3)).getChildAt(0);
                } else {
                    v = (DllViewInterface) row.getChildAt(3);
                }

                // Each input is matched by code against the whole descriptor list, so the work
                // grows with inputs times descriptors.
                dllViews = refreshDllViewFromNativeView(dllViews, v);
                parameters.add(extractCodeValueTypeFromDynamicView(v));
            }
        }

        return dllViews;
    }

    /**
     * Matches by code across all groups, so every descriptor sharing a code receives the value,
     * and descriptors with no matching input keep their old value. The list is changed in place
     * and the same reference is returned.
     */
    private static ArrayList<DllResponse.Group> refreshDllViewFromNativeView(ArrayList<DllResponse.Group> dllViews, DllViewInterface v) {
        for (DllResponse.Group group:dllViews) {
            for (DllView dllView: group.getViews()) {
                if (dllView.getCode().equals(v.getCode())){
                    dllView.setValue(v.getValue());
                }
            }
        }

        return dllViews;
    }
}
