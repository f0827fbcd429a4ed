/*
 * Partner catalogue service: the generic record operations plus two extra lookups, each answering
 * through a JSON callback.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import si.valrinia.next.mobile.common.logic.IRestGeneric;
import si.valrinia.next.mobile.common.misc.ICallbackJson;

public interface IPartner extends IRestGeneric
{
    void LoadByPartner( Object parms, ICallbackJson callback );

    void LoadBySifraPartnerja( Object parms, ICallbackJson callback );
}
