/*
 * Adds a lookup by code to the inherited IRestGeneric members; its result arrives through the
 * ICallbackJson callback rather than a return value.
 */
package si.valrinia.next.mobile.common.logic.security;

import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface IApplication extends IRestGeneric {

    /**
     * Loads an application by its code.
     */
    void LoadByCode(Object request, ICallbackJson callback);
}
