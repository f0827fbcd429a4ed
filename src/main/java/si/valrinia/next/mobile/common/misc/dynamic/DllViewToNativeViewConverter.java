/*
 * Maps one GUI description entry to the native Android widget that shows it, chosen by the entry's
 * type string.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import android.view.View;

import si.valrinia.next.mobile.common.misc.dynamic.views.DllCheckBox;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllDatePicker;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllEditText;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllHourPicker;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllRadioButton;
import si.valrinia.next.mobile.common.misc.dynamic.views.DllSpinner;
import si.valrinia.next.mobile.common.misc.structs.DllView;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

class DllViewToNativeViewConverter {

    private final DynamicContext dynamicContext;
    
    DllViewToNativeViewConverter(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
    }
    
    /**
     * The type match is exact and case-sensitive, so "input" gives null rather than an edit field.
     * Because Java's switch on a String calls hashCode on it, a null type throws
     * NullPointerException instead of reaching default. DatePicker, Select and HourPicker widgets
     * receive the whole DynamicContext, while the other three receive only its activity.
     */
    View createNativeViewFromDllView(DllView dllView) {
        View view;

        // picks the native widget by the dll view type; unknown types give null
        switch (dllView.getType()) {
            case "Input":               view = new DllEditText(dynamicContext.activity, dllView); break;
            case "DatePicker":          view = new DllDatePicker(dynamicContext, dllView); break;
            case "CheckBox":            view = new DllCheckBox(dynamicContext.activity, dllView); break;
            case "Select":              view = new DllSpinner(dynamicContext, dllView); break;
            case "RadioButton":         view = new DllRadioButton(dynamicContext.activity, dllView); break;
            case "HourPicker":          view = new DllHourPicker(dynamicContext, dllView); break;
            default:                    view = null;
        }

        return view;
    }
}
