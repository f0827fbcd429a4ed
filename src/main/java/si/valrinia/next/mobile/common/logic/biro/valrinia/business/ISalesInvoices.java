/*
 * Load-only service that takes untyped parameters and answers through a JSON callback.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.business;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface ISalesInvoices
{
    void Load( Object parms, ICallbackJson callback );
}
