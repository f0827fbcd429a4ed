/*
 * Client for the Biro/Catalogue/CRMiGuard/ REST path. It has no methods of its own, so every
 * request goes through the inherited CRestGeneric.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICRMiGuard;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SCRMiGuard;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CCRMiGuard extends CRestGeneric implements ICRMiGuard {
    public CCRMiGuard(IBiroNext biroNext) {
        // The item class and the TypeToken must name the same struct, SCRMiGuard, so that single
        // items and lists match.
        super(biroNext, "Biro/Catalogue/CRMiGuard/", SCRMiGuard.class, new TypeToken<SListResponse<SCRMiGuard>>(){}.getType());

    }
}
