/*
 * Sets up the generic REST base class for the tblGrupeGrupObjektov catalogue by passing its path
 * prefix, its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblGrupeGrupObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblGrupeGrupObjektov;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CtblGrupeGrupObjektov extends CRestGeneric implements ItblGrupeGrupObjektov {
    public CtblGrupeGrupObjektov(IBiroNext nextObject) {
        // The path keeps the lower-case tbl prefix exactly as in the class name; the TypeToken
        // carries the generic list type past erasure for Gson.
        super(nextObject, "Biro/Catalogue/tblGrupeGrupObjektov/", StblGrupeGrupObjektov.class, new TypeToken<SListResponse<StblGrupeGrupObjektov>>(){}.getType());
    }
}
