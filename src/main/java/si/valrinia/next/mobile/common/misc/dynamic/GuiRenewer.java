/*
 * Refreshes the on-screen form in place after a user change. A background thread scrapes every
 * widget's current value, sends the values to the DLL as a parameter call, and receives a new
 * serialized GUI description. Back on the UI thread, that description is turned into fresh widget
 * rows. These new rows are never shown themselves; each existing widget is found by its code and
 * updated from its new twin, and only a spinner whose items changed is swapped out. The lookups
 * depend on the view nesting that the factory builds.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.io.IOException;
import java.util.ArrayList;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllDatePicker;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllHourPicker;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllViewInterface;
import si.valrinia.next.mobile.common.misc.listeners.DynamicTextWatcher;
import si.valrinia.next.mobile.common.misc.structs.CodeValueType;
import si.valrinia.next.mobile.common.misc.structs.DllMethod;
import si.valrinia.next.mobile.common.misc.structs.DllRequest;
import si.valrinia.next.mobile.common.misc.structs.DllResponse;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

public class GuiRenewer {
    
    public static void fetchNewGuiFromDllBasedOnViewChange(final DynamicContext dynamicContext) {
        
        // One-element array so the worker thread can hand the response to the UI runnable, which
        // can only capture effectively final variables.
        final String[] guiNew= new String[1];
        
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
            try {
                String method = dynamicContext.functionalityName;
                ArrayList<CodeValueType> parameters = GuiScraper.scrapeGuiViewsData(dynamicContext.aDynamic.guiWindow);
                
                // The method name comes from the context; the other three DllMethod arguments are
                // fixed for every refresh.
                DllRequest dllRequest = new DllRequest(
                        new DllMethod(method, "", "Parameters", "Cumulative"),
                        parameters);
                guiNew[0] = new DllCaller(dynamicContext.biroNext).callDll(dllRequest, dynamicContext.aDynamic.guiMethod);

            dynamicContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On versions below KITKAT the response is discarded and the form is left as
                    // it is.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The stored dllViews are replaced by the new description before the
                        // widgets are updated.
                        dynamicContext.aDynamic.dllViews = GSerialization.<DllResponse>deserialize(DllResponse.class, guiNew[0]).getParameters();
                        ArrayList<ArrayList<View>> nativeViewGui = new DllViewGuiToNativeViewGuiConverter(dynamicContext).dllViewGuiToNativeViewGui(dynamicContext.aDynamic.dllViews);
                        updateGui(nativeViewGui, dynamicContext);
                    }
                }
            });
                
            } catch (IOException e) {
                // A failed call is only logged; the UI runnable is never posted, so the form keeps
                // its old state.
                e.printStackTrace();
            }
            }
        });
        
        t.start();
    }
    
    /**
     * Every code in the new GUI must already exist in the window; otherwise the lookup returns
     * null and getParent throws. The old widget's parent is the row's widget holder, so the saved
     * index is the widget's place inside that holder. The picker checks come before the EditText
     * check so that a picker which is also an EditText gets its own handling. Enabled state is
     * applied after any value update, whatever the widget type.
     */
    private static void updateGui(ArrayList<ArrayList<View>> nativeViewGuiNew, DynamicContext dynamicContext) {
        for(int i =0; i<nativeViewGuiNew.size(); i++) {
            //find the existing widget with the same code
            View viewOld =  getWidgetFromGuiWindowByCode(((DllViewInterface)(nativeViewGuiNew.get(i).get(1))).getCode(), dynamicContext.aDynamic.guiWindow);

            //extract indexOfChildInGroupViewsHolder
            LinearLayout groupViewsHolder = (LinearLayout) viewOld.getParent();
            int indexOfChildInGroupViewsHolder = groupViewsHolder.indexOfChild(viewOld);
            
            ArrayList<View> rowDataNew = nativeViewGuiNew.get(i);
            View viewNew = rowDataNew.get(1);
            
            if(viewOld instanceof DllDatePicker && viewNew instanceof DllDatePicker){
                renewDllDatePicker(viewOld, viewNew);
            } else if(viewOld instanceof DllHourPicker  && viewNew instanceof DllHourPicker){
                renewDllHourPicker(viewOld, viewNew);
            } else if(viewOld instanceof EditText && viewNew instanceof EditText){
                renewEditText(viewOld, viewNew);
            } else if(viewOld instanceof CheckBox && viewNew instanceof CheckBox){
                renewCheckBox(viewOld, viewNew);
            } else if(viewOld instanceof Spinner && viewNew instanceof Spinner){
                renewSpinner(viewOld, viewNew, groupViewsHolder, indexOfChildInGroupViewsHolder);
            }

            handleEnabled(viewOld, viewNew);
        }
    }
    
    /**
     * The watcher is switched off so that it does not react to text written by code, and it is
     * switched back on right after.
     */
    private static void renewDllDatePicker(View dllDatePickerOld, View dllDatePickerNew) {
        DynamicTextWatcher dynamicTextWatcher = (DynamicTextWatcher) ((DllDatePicker)dllDatePickerOld).getDynamicTextWatcher();
        dynamicTextWatcher.setEnabled(false);
        ((DllDatePicker) dllDatePickerOld).setText(((DllDatePicker) dllDatePickerNew).getTextInVisualFormat(((DllDatePicker)dllDatePickerNew).getText().toString()));
        dynamicTextWatcher.setEnabled(true);
    }
    
    private static void renewDllHourPicker(View dllHourPickerOld, View dllHourPickerNew) {
        DynamicTextWatcher dynamicTextWatcher = (DynamicTextWatcher) ((DllHourPicker) dllHourPickerOld).getDynamicTextWatcher();
        dynamicTextWatcher.setEnabled(false);
        ((DllHourPicker) dllHourPickerOld).setText(((DllHourPicker) dllHourPickerNew).getTextInVisualFormat());
        dynamicTextWatcher.setEnabled(true);
    }
    
    /**
     * Copies the typeface as well as the text, so a style change carried by the new description
     * shows on the old field.
     */
    private static void renewEditText(View editTextOld, View editTextNew) {
        ((EditText) editTextOld).setText(((EditText) editTextNew).getText());
        ((EditText) editTextOld).setTypeface(((EditText) editTextNew).getTypeface());
    }
    
    private static void renewCheckBox(View checkBoxOld, View checkBoxNew) {
        ((CheckBox) checkBoxOld).setChecked(((CheckBox) checkBoxNew).isChecked());
        ((CheckBox) checkBoxOld).setTypeface(((CheckBox) checkBoxNew).getTypeface());
    }
    
    /**
     * When the items match, the old spinner and its current selection are kept. Otherwise the new
     * spinner takes the old one's slot and layout params, so it keeps the same weight and height.
     */
    private static void renewSpinner(View spinnerOld, View spinnerNew, LinearLayout groupViewsHolder, int indexOfChildInGroupViewsHolder) {
        if(!spinnerAdaptersHoldSameItems(spinnerOld, spinnerNew)) {
            groupViewsHolder.removeViewAt(indexOfChildInGroupViewsHolder);
            spinnerNew.setLayoutParams(spinnerOld.getLayoutParams());
            groupViewsHolder.addView(spinnerNew, indexOfChildInGroupViewsHolder);
        }
    }
    
    /**
     * Disabled widgets are dimmed to a quarter opacity and, for radio buttons, lose their click
     * listener. Enabling restores full opacity and rebuilds the listener using the
     * great-grandparent, reached as radio button, then widget holder, then row, then the group's
     * rows holder.
     */
    private static void handleEnabled(View view, View viewNew) {
        if(!viewNew.isEnabled()) {
            view.setEnabled(false);
            view.setAlpha(0.25f);
            if(view instanceof RadioButton) {
                view.setOnClickListener(null);
            }
        } else {
            view.setEnabled(true);
            view.setAlpha(1.0f);
            if(view instanceof RadioButton) {
                view.setOnClickListener(GuiFactory.createRadioButtonOnClickListener((RadioButton)view, (LinearLayout) view.getParent().getParent().getParent()));
            }
        }
    }
    
    /**
     * Follows the factory's nesting: window child 0 is the groups holder, group child 1 is its
     * rows holder, row child 3 is the widget holder, and that holder's child 0 is the widget.
     * Returns the first widget whose code matches, or null when none does.
     */
    private static View getWidgetFromGuiWindowByCode(String code, LinearLayout guiWindow) {
        LinearLayout groupsHolder = (LinearLayout) guiWindow.getChildAt(0);
        for(int j=0; j<groupsHolder.getChildCount(); j++) {
            LinearLayout groupViewsHolder = (LinearLayout)  ((LinearLayout) groupsHolder.getChildAt(j)).getChildAt(1);
            for(int k=0; k<groupViewsHolder.getChildCount(); k++) {
                LinearLayout viewHolder = (LinearLayout)  ((LinearLayout) groupViewsHolder.getChildAt(k)).getChildAt(3);
                DllViewInterface view = (DllViewInterface) viewHolder.getChildAt(0);
                if(view.getCode().equals(code)) {
                    return (View) view;
                }
            }
        }
        return null;
    }
    
    /**
     * Items must match in count and then by equals at each position. For example, counts 3 and 4
     * give false without comparing any items, and the same items in a different order also give
     * false.
     */
    private static boolean spinnerAdaptersHoldSameItems(View view, View viewNew) {
        boolean sameItems = false;
        SpinnerAdapter viewAdapter = ((Spinner) view).getAdapter();
        SpinnerAdapter viewNewAdapter = ((Spinner) viewNew).getAdapter();
        int viewAdapterCount = viewAdapter.getCount();
        int viewNewAdapterCount = viewNewAdapter.getCount();
        
        if(viewAdapterCount == viewNewAdapterCount) {
            for(int i=0; i<viewAdapterCount; i++) {
                if(!viewAdapter.getItem(i).equals(viewNewAdapter.getItem(i))) {
                    return sameItems;
                }
            }
            sameItems = true;
        }
        
        return sameItems;
    }
}
