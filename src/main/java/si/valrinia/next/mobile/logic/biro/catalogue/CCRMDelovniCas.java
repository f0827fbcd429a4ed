/*
 * Client for the Biro/Catalogue/CRMDelovniCas/ REST path. It only configures the inherited
 * CRestGeneric with a path prefix, an item class and a list type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICRMDelovniCas;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SCRMDelovniCas;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CCRMDelovniCas extends CRestGeneric implements ICRMDelovniCas {
    public CCRMDelovniCas(IBiroNext biroNext) {
        // The trailing slash on the path is kept as written, and the TypeToken carries the generic
        // SListResponse<SCRMDelovniCas> type at runtime.
        super(biroNext, "Biro/Catalogue/CRMDelovniCas/", SCRMDelovniCas.class, new TypeToken<SListResponse<SCRMDelovniCas>>(){}.getType());
    }
}
