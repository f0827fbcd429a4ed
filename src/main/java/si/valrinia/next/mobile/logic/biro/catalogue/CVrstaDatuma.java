/*
 * Sets up the generic REST base class for the VrstaDatuma catalogue by passing its path prefix,
 * its single-item class and the matching list response type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrstaDatuma;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrstaDatuma;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVrstaDatuma extends CRestGeneric implements IVrstaDatuma {
    public CVrstaDatuma(IBiroNext nextObject) {
        // The path prefix ends in a slash, matching the other catalogue classes here, and the
        // TypeToken carries the generic list type past erasure.
        super(nextObject, "Biro/Catalogue/VrstaDatuma/", SVrstaDatuma.class, new TypeToken<SListResponse<SVrstaDatuma>>(){}.getType());
    }
}
