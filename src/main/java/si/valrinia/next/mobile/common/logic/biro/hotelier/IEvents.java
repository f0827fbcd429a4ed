package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Events loader; the request object is the filter, and results go to the JSON callback.
 */
public interface IEvents {

    /**
     * Load information about events
     *
     * @param request  filter
     */
    void Load(Object request, ICallbackJson callback);
}
