/*
 * Sets up the generic REST base class for the VrsteArtiklovZalogaSkupine catalogue by passing its
 * path prefix, its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklovZalogaSkupine;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovZalogaSkupine;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVrsteArtiklovZalogaSkupine extends CRestGeneric implements IVrsteArtiklovZalogaSkupine {
    public CVrsteArtiklovZalogaSkupine(IBiroNext nextObject) {
        // The anonymous TypeToken subclass preserves SListResponse<SVrsteArtiklovZalogaSkupine>
        // past erasure, and the item class passed beside it must name the same struct.
        super(nextObject, "Biro/Catalogue/VrsteArtiklovZalogaSkupine/", SVrsteArtiklovZalogaSkupine.class, new TypeToken<SListResponse<SVrsteArtiklovZalogaSkupine>>(){}.getType());
    }
}
