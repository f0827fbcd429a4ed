package si.valrinia.next.mobile.common.logic.biro.pos;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Z-account loader; filters go in the request and data comes back through the JSON callback.
 */
public interface IZAccounts {

    /**
     * Load z-account data
     *
     * @param request  object that contains z-account filters
     */
    void Load(Object request, ICallbackJson callback);

}
