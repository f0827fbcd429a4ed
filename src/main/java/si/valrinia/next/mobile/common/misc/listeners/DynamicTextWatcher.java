package si.valrinia.next.mobile.common.misc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import si.valrinia.next.mobile.common.misc.dynamic.GuiRenewer;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

/**
 * Fetches a new GUI when the text of a date or hour picker changes. GuiRenewer disables it while
 * it writes the server's values back, so those writes do not refetch.
 */
public class DynamicTextWatcher implements TextWatcher {

    private final DynamicContext dynamicContext;
    private boolean enabled = true;

    public DynamicTextWatcher(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (enabled) GuiRenewer.fetchNewGuiFromDllBasedOnViewChange(dynamicContext);
    }
}
