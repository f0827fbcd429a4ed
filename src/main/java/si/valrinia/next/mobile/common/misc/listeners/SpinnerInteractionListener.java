/*
 * Refreshes the dynamic GUI when the user picks a spinner item, and ignores selections that come
 * from code. onTouch raises a flag and onItemSelected acts only while that flag is set, then
 * clears it. So touch must come before selection for a refresh to happen.
 */
package si.valrinia.next.mobile.common.misc.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import si.valrinia.next.mobile.common.misc.dynamic.GuiRenewer;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private final DynamicContext dynamicContext;
    /**
     * Set by any touch on the spinner and cleared after the next selection it lets through. It
     * separates user choices from selections the framework or code makes.
     */
    private boolean spinnerValueChangedBecauseOfUserAction = false;

    public SpinnerInteractionListener(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
    }

    /**
     * Returns false so the spinner still gets the touch and opens its list. This method only
     * records that the user is involved.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        spinnerValueChangedBecauseOfUserAction = true;
        return false;
    }

    /**
     * Asks GuiRenewer for a new GUI only after a touch. Resetting the flag afterwards means a
     * later setSelection call with no touch does not trigger another fetch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (spinnerValueChangedBecauseOfUserAction) {
            GuiRenewer.fetchNewGuiFromDllBasedOnViewChange(dynamicContext);
            spinnerValueChangedBecauseOfUserAction = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

}
