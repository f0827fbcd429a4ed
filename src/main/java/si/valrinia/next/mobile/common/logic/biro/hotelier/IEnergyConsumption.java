package si.valrinia.next.mobile.common.logic.biro.hotelier;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Energy consumption loader; filters go in the request object and results come back through the
 * callback.
 */
public interface IEnergyConsumption {

    /**
     * Method is used to load energy consumption data
     *
     * @param request  object that contains energy consumption filters
     */
    void Load(Object request, ICallbackJson callback);

}
