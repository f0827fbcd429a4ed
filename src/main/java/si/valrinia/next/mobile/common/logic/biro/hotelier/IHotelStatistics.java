package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Hotel statistics loader; filters go in the untyped request object and results come back through
 * the callback.
 */
public interface IHotelStatistics {

    /**
     * Method is used to load various hotel statistics
     *
     * @param request  object that contains hotel statistics filters
     */
    void Load(Object request, ICallbackJson callback);

}
