package si.valrinia.next.mobile.common.logic.security;

import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;

/**
 * ListByParent takes a typed SListRequest, unlike the untyped Object requests used elsewhere.
 */
public interface INavigation extends IRestGeneric {

    /**
     * Retrieve a list of application's navigation structure filtered by parent identifier.
     */
    void ListByParent(SListRequest request, ICallbackJson callback);

}
