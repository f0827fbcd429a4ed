/*
 * Sets up the generic REST base class for the tblGrupeObjektov catalogue by passing its path
 * prefix, its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblGrupeObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeObjektov;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CtblGrupeObjektov extends CRestGeneric implements ItblGrupeObjektov {
    public CtblGrupeObjektov(IBiroNext nextObject) {
        // StblGrupeObjektov serves as both the item class and the SListResponse type argument, and
        // the anonymous TypeToken keeps that argument after erasure.
        super(nextObject, "Biro/Catalogue/tblGrupeObjektov/", StblGrupeObjektov.class, new TypeToken<SListResponse<StblGrupeObjektov>>(){}.getType());
    }
}
