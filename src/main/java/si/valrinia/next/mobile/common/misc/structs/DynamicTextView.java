/*
 * Edit text that keeps a reference to the DynamicTextWatcher it registered, so other code can get
 * the same watcher back later.
 */
package si.valrinia.next.mobile.common.misc.structs;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;

import si.valrinia.next.mobile.common.misc.listeners.DynamicTextWatcher;

public class DynamicTextView extends AppCompatEditText {

    private DynamicTextWatcher dynamicTextWatcher;

    public DynamicTextView(Context context) {
        super(context);
    }

    public TextWatcher getDynamicTextWatcher() {
        return dynamicTextWatcher;
    }

    /**
     * Each call adds the watcher as another listener and does not remove the previous one. Only
     * the latest watcher can be fetched.
     */
    public void setDynamicTextWatcher(DynamicTextWatcher dynamicTextWatcher) {
        addTextChangedListener(dynamicTextWatcher);
        this.dynamicTextWatcher = dynamicTextWatcher;
    }

}
