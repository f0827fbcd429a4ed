package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Booking loader; the result comes back through the JSON callback, not as a return value.
 */
public interface IBooking {

    /**
     * Method is used to load Bookings
     *
     * @param request  object that contains booking filters
     */
    void Load(Object request, ICallbackJson callback);

}
