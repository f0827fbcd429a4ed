package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Temperature data loader with the same request and JSON callback shape as the other hotel
 * loaders.
 */
public interface ITemperatures {

    /**
     * Method is used to load temperature data
     */
    void Load(Object request, ICallbackJson callback);

}
