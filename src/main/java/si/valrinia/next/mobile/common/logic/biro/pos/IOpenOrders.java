package si.valrinia.next.mobile.common.logic.biro.pos;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Open orders query; parameters go in the untyped request and the list comes back through the
 * callback.
 */
public interface IOpenOrders {

    /**
     * Request to receive a list of open orders
     *
     * @param request  object that carries parameters required to query a list of open orders
     */
    void Load(Object request, ICallbackJson callback);
}
