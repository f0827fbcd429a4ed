/*
 * Load-only stock service that takes untyped parameters and answers through a JSON callback.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.stock;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface IPurchaseStock
{
    void Load( Object parms, ICallbackJson callback );
}
