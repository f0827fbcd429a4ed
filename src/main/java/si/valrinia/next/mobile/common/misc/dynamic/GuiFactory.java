/*
 * Lays out the form from the two-view rows built by the converter. Consecutive rows with the same
 * group name are gathered into groups. Each group becomes a vertical holder with a header at child
 * 0 and a rows holder at child 1, and each row is a horizontal layout of padding, label, padding,
 * widget holder and padding. The renewer walks this exact child-index structure, so changing the
 * nesting or order breaks its lookups. Groups that contain a radio button also get click listeners
 * so that only one button in the group stays checked.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.dynamic.views.CodeListButton;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllViewInterface;
import si.valrinia.next.mobile.common.misc.dynamic.views.GroupHeader;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

class GuiFactory {

    private final DynamicContext dynamicContext;
    
    /**
     * Flips after every row built by this instance and is not reset between groups, so the
     * striping runs across group boundaries.
     */
    private boolean colorToggle;
    private final LinearLayout.LayoutParams layoutParamsWrapHeight;
    /**
     * 40 dp converted to pixels for the current screen; at density 2.0 this is 80 px. The labels
     * and widget holders use it as their fixed height.
     */
    private int rowHeight;
    
    GuiFactory(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
        
        colorToggle = true;
        
        layoutParamsWrapHeight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                         LinearLayout.LayoutParams.WRAP_CONTENT);
        
        rowHeight = (int) (40*dynamicContext.aDynamic.getResources().getDisplayMetrics().density);
    }
    
    //converts ArrayList<Row>, where Row is an ArrayList<View> holding View(label), View(view),
    //into ArrayList<Group>, where Group is an ArrayList<Row> of consecutive rows with the same group name
    private static ArrayList<ArrayList<ArrayList<View>>> putNativeViewsIntoGroups(ArrayList<ArrayList<View>> nativeViews) {
        
        ArrayList<ArrayList<ArrayList<View>>> nativeViewsGroups = new ArrayList<>();
        nativeViewsGroups.add(new ArrayList<ArrayList<View>>());
        String groupOld = ((DllViewInterface)(nativeViews.get(0).get(1))).getGroup();
        int currentGroupIndex = 0;
        int viewInGroupCounter = 0;
        
        for(int i=0; i<nativeViews.size(); i++) {
            
            String groupNew = ((DllViewInterface)(nativeViews.get(i).get(1))).getGroup();
            
            if(!groupNew.equals(groupOld)) {
                nativeViewsGroups.add(new ArrayList<ArrayList<View>>());
                currentGroupIndex++;
                viewInGroupCounter = 0;
                groupOld = groupNew;
            }
            
            nativeViewsGroups.get(currentGroupIndex).add(new ArrayList<View>());
            nativeViewsGroups.get(currentGroupIndex).get(viewInGroupCounter).add(nativeViews.get(i).get(0));
            nativeViewsGroups.get(currentGroupIndex).get(viewInGroupCounter).add(nativeViews.get(i).get(1));
            viewInGroupCounter++;
        }
        
        return nativeViewsGroups;
    }
    
    /**
     * Shared with the renewer, which uses it to restore the listener when a radio button is
     * enabled again. The clicked button is checked after all the others are cleared, so it ends up
     * the only checked one in the holder.
     */
    static View.OnClickListener createRadioButtonOnClickListener(final RadioButton radioButtonClicked, final LinearLayout groupViewsHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uncheckRadioButtonsInGroupViewsHolder(groupViewsHolder);
                radioButtonClicked.setChecked(true);
            }
        };
    }
    
    private static void uncheckRadioButtonsInGroupViewsHolder(LinearLayout groupViewsHolder) {
        for(int i=0; i<groupViewsHolder.getChildCount(); i++) {
            // Row child 3 is the widget holder and its child 0 is the widget; every row in this
            // holder must hold a RadioButton, or the cast throws.
            LinearLayout viewHolder = (LinearLayout)  ((LinearLayout) groupViewsHolder.getChildAt(i)).getChildAt(3);
            RadioButton radioButton = (RadioButton) viewHolder.getChildAt(0);
            radioButton.setChecked(false);
        }
    }
    
    /**
     * Reads the name from the first row of each group, which exists because groups are never
     * empty.
     */
    private static ArrayList<String> extractHeadersFromNativeViewsGroups(ArrayList<ArrayList<ArrayList<View>>> nativeViewsGroups) {
        
        ArrayList<String> headers = new ArrayList<>();
        for (ArrayList<ArrayList<View>> group : nativeViewsGroups) {
            DllViewInterface dynamicView = (DllViewInterface) group.get(0).get(1);
            headers.add(dynamicView.getGroup());
        }
        
        return headers;
    }
    
    /**
     * Runs three steps in turn: group the rows, collect one header per group, then build one group
     * holder per header inside a new vertical container.
     */
    View createGroupsHolder(ArrayList<ArrayList<View>> nativeViews) {
        ArrayList<ArrayList<ArrayList<View>>> nativeViewsGroups = putNativeViewsIntoGroups(nativeViews);
        ArrayList<String> headers = extractHeadersFromNativeViewsGroups(nativeViewsGroups);
        
        LinearLayout groupsHolder = createGroupsHolder(dynamicContext.aDynamic);
        
        return fillGroupsHolder(groupsHolder, headers, nativeViewsGroups);
    }
    
    private LinearLayout fillGroupsHolder(LinearLayout groupsHolder, ArrayList<String> headers, ArrayList<ArrayList<ArrayList<View>>> nativeViewsGroups) {
        
         // By position, since a group name can come again further down.
         for(int i = 0; i < headers.size(); i++) {
            groupsHolder.addView(createGroupHolder(headers.get(i), nativeViewsGroups.get(i)));
         }
        
        return groupsHolder;
    }
    
    private View createGroupHolder(String header, ArrayList<ArrayList<View>> views) {
        
        LinearLayout groupHolder = new LinearLayout(dynamicContext.aDynamic);
        groupHolder.setOrientation(LinearLayout.VERTICAL);
        groupHolder.setLayoutParams(layoutParamsWrapHeight);
        
        // The header must stay at child 0 and the rows holder at child 1, because the renewer
        // reads child 1 to find the rows.
        groupHolder.addView(new GroupHeader(header, dynamicContext.aDynamic));
        groupHolder.addView(createGroupViewsHolder(views));
        
        return groupHolder;
    }
    
    private View createGroupViewsHolder(ArrayList<ArrayList<View>> views) {
        
        LinearLayout groupViewsHolder = new LinearLayout(dynamicContext.aDynamic);
        groupViewsHolder.setOrientation(LinearLayout.VERTICAL);
        groupViewsHolder.setLayoutParams(layoutParamsWrapHeight);
        
        for (ArrayList<View> row : views) {
            groupViewsHolder.addView(createRow(row));
        }
        
        return handleRadioButtons(groupViewsHolder);
    }

    private LinearLayout handleRadioButtons(LinearLayout groupViewsHolder) {
        // One RadioButton anywhere in the group is enough for every row of that group to be
        // treated as a radio row.
        return groupContainsRadioButtonRows(groupViewsHolder) ? addListenersToRadioButtonRows(groupViewsHolder) : groupViewsHolder;
    }
    
    private boolean groupContainsRadioButtonRows(LinearLayout groupViewsHolder) {
        boolean containsRadioButton = false;
        for (int i = 0; i < groupViewsHolder.getChildCount(); i++) {
            LinearLayout viewHolder = (LinearLayout)  ((LinearLayout) groupViewsHolder.getChildAt(i)).getChildAt(3);
            View view = viewHolder.getChildAt(0);
            if(view instanceof RadioButton){
                containsRadioButton = true;
                break;
            }
        }
        
        return containsRadioButton;
    }
    
    private LinearLayout addListenersToRadioButtonRows(LinearLayout groupViewsHolder) {
        for(int i=0; i<groupViewsHolder.getChildCount(); i++) {
            // Casts every row's widget to RadioButton, so a group that mixes radio buttons with
            // other widgets throws ClassCastException here.
            final RadioButton radioButtonClicked = (RadioButton) ((LinearLayout) ((LinearLayout) groupViewsHolder.getChildAt(i)).getChildAt(3)).getChildAt(0);
            
            if(radioButtonClicked.isFocusable()) {
            //only focusable radio buttons get an OnClickListener
                radioButtonClicked.setOnClickListener(createRadioButtonOnClickListener(radioButtonClicked, groupViewsHolder));
            }
        }
        
        return groupViewsHolder;
    }
        
    /**
     * Row width is split by weights 7, 35, 5, 40 and 7, which total 94, so the label gets 35/94 of
     * the width. The widget holder has to remain the fourth child (index 3), because both this
     * class and the renewer reach it through getChildAt(3).
     */
    private View createRow(ArrayList<View> rowList) {
        LinearLayout rowLinearLayout = new LinearLayout(dynamicContext.aDynamic);
        rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        
        View paddingLeft = createPaddingView(7);
        View label = createLabel(rowList.get(0), 35);
        View paddingCenter = createPaddingView(5);
        View view = createView((DllViewInterface) rowList.get(1), 40, 40, 10);      //set viewHolder,view,icon weights
        View paddingRight = createPaddingView(7);
        
        rowLinearLayout.addView(paddingLeft);
        rowLinearLayout.addView(label);
        rowLinearLayout.addView(paddingCenter);
        rowLinearLayout.addView(view);
        rowLinearLayout.addView(paddingRight);
        
        // Rows alternate between very light gray and light gray, starting with very light gray for
        // the first row this factory builds.
        if(colorToggle)
        {
            rowLinearLayout.setBackgroundColor(dynamicContext.aDynamic.getResources().getColor(R.color.verylightgray));
        }
        else
        {
            rowLinearLayout.setBackgroundColor(dynamicContext.aDynamic.getResources().getColor(R.color.lightgray));
        }
        colorToggle = !colorToggle;
        
        rowLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

        return rowLinearLayout;
    }
    
    private View createPaddingView(int weight) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
        View padding = new View(dynamicContext.aDynamic);
        padding.setLayoutParams(layoutParams);
        return padding;
    }
    
    /**
     * Reuses the given label view, replacing its layout params with zero width, the row height and
     * the given weight.
     */
    private View createLabel(View view, int weight) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, rowHeight, weight);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * The widget and the optional button share the holder by weight. With a button the widget gets
     * 40 of 50 parts; without one it is the only weighted child and fills the holder.
     */
    private View createView(DllViewInterface view, int viewHolderWeight, int viewWeight, int iconWeight) {
        LinearLayout linearLayout = new LinearLayout(dynamicContext.aDynamic);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(0, rowHeight, viewHolderWeight);
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, viewWeight);
        ((View) view).setLayoutParams(viewLayoutParams);

        linearLayout.addView((View) view);

        if(view.getHasButton()) {
            ImageButton codeListButton = new CodeListButton(dynamicContext, view);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, iconWeight);
            codeListButton.setLayoutParams(buttonLayoutParams);
            linearLayout.addView(codeListButton);
        }
        
        return linearLayout;
    }

    /**
     * Overload of the public createGroupsHolder that only makes the empty vertical container.
     */
    private LinearLayout createGroupsHolder(ADynamic aDynamic) {
        LinearLayout groupsHolder = new LinearLayout(aDynamic);
        groupsHolder.setLayoutParams(layoutParamsWrapHeight);
        groupsHolder.setOrientation(LinearLayout.VERTICAL);
        return groupsHolder;
    } 
}
