package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Loads the data for the free capacities per dates overview and hands it to the JSON callback.
 */
public interface IHotelCapacitiesOverview {

    /**
     * Method is used to get data for 'free capacities per dates' overview.
     */
    void Load(Object request, ICallbackJson callback);
}
