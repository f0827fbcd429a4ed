/*
 * Load-only service that takes untyped parameters and returns its result through a JSON callback.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.analyses;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface IFinancialAnalysis
{
    void Load( Object parms, ICallbackJson callback );
}
