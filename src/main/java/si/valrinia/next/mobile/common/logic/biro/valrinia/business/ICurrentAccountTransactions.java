/*
 * Load-only service: its parameters are an untyped Object and its results come back through
 * ICallbackJson.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.business;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface ICurrentAccountTransactions
{
    void Load( Object parms, ICallbackJson callback );
}
