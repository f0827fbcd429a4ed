package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Loads the hotel capacities accessible now; the request carries access values and a date filter.
 */
public interface IHotelCurrentCapacities {

    /**
     * Method is used to load data about currently accessible hotel capacities
     *
     * @param request  object that contains hotel access values, date filter
     */
    void Load(Object request, ICallbackJson callback);

}
