/*
 * Sets up the generic REST base class for the tblHISTemperatura catalogue by passing its path
 * prefix, its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblHISTemperatura;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblHISTemperatura;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CtblHISTemperatura extends CRestGeneric implements ItblHISTemperatura {
    public CtblHISTemperatura(IBiroNext nextObject) {
        // The anonymous TypeToken subclass lets Gson see SListResponse<StblHISTemperatura> as a
        // parameterized type instead of the raw SListResponse.
        super(nextObject, "Biro/Catalogue/tblHISTemperatura/", StblHISTemperatura.class, new TypeToken<SListResponse<StblHISTemperatura>>(){}.getType());
    }
}
