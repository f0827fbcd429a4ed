/*
 * Catalogue service that adds an Exists query to the generic operations; its answer arrives
 * through the JSON callback.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface ItblKG extends IRestGeneric
{
    void Exists( Object parms, ICallbackJson callback );
}
