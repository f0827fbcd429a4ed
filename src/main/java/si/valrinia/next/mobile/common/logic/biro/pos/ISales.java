package si.valrinia.next.mobile.common.logic.biro.pos;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Sales loader; query parameters go in the request object and the result comes back through the
 * JSON callback.
 */
public interface ISales {

    /**
     * Method is used to load sales
     *
     * @param request  object that carries parameters required to query sales
     */
    void Load(Object request, ICallbackJson callback);

}
