/*
 * Client for the Biro/Catalogue/SestevkiTRR/ REST path. All requests come from the inherited
 * CRestGeneric, configured here with a path and types.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ISestevkiTRR;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSestevkiTRR;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSestevkiTRR extends CRestGeneric implements ISestevkiTRR {
    public CSestevkiTRR(IBiroNext biroNext) {
        // The anonymous TypeToken subclass keeps SListResponse<SSestevkiTRR> as a full generic
        // type at runtime.
        super(biroNext, "Biro/Catalogue/SestevkiTRR/", SSestevkiTRR.class, new TypeToken<SListResponse<SSestevkiTRR>>(){}.getType());

    }
}
