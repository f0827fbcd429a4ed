package si.valrinia.next.mobile.common.logic.security;

import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Adds lookup by name to the generic REST operations; the result comes back through the JSON
 * callback.
 */
public interface IAccountOption extends IRestGeneric {

    /**
     * Loads an account option by its name.
     */
    void LoadByName(Object request, ICallbackJson callback);
}
