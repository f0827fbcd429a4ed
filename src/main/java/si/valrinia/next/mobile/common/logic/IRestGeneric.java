/*
 * Shared contract for record services. Every operation returns void and reports its result through
 * a callback instead of a return value. The callback is a JSON callback everywhere except one Load
 * overload, which uses a stream callback.
 */
package si.valrinia.next.mobile.common.logic;

import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.ICallbackStream;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;

public interface IRestGeneric
{
    void Delete (Object parms, ICallbackJson callback);

    void List (SListRequest parms, ICallbackJson callback);

    void Load (Object parms, ICallbackJson callback);

    void Load (Object parms, ICallbackStream callback);

    /**
     * Save has two forms: one takes extra parameters alongside the data and one takes the data
     * alone.
     */
    void Save (Object data, Object parms, ICallbackJson callback);

    void Save (Object data, ICallbackJson callback);
}
