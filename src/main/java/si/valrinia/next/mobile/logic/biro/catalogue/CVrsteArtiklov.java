/*
 * Sets up the generic REST base class for the VrsteArtiklov catalogue by passing its path prefix,
 * its single-item class and the matching list response type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklov;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVrsteArtiklov extends CRestGeneric implements IVrsteArtiklov {
    public CVrsteArtiklov(IBiroNext nextObject) {
        // The TypeToken is built as an anonymous subclass so Gson receives
        // SListResponse<SVrsteArtiklov> with its type argument rather than the erased raw type.
        super(nextObject, "Biro/Catalogue/VrsteArtiklov/", SVrsteArtiklov.class, new TypeToken<SListResponse<SVrsteArtiklov>>(){}.getType());
    }
}
