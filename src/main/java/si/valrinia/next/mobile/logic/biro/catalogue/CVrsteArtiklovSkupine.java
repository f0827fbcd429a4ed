/*
 * Sets up the generic REST base class for the VrsteArtiklovSkupine catalogue by passing its path
 * prefix, its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVrsteArtiklovSkupine extends CRestGeneric implements IVrsteArtiklovSkupine {
    public CVrsteArtiklovSkupine(IBiroNext nextObject) {
        // The path segment repeats the class name without its C prefix, and the TypeToken keeps
        // the generic list type that erasure would otherwise drop.
        super(nextObject, "Biro/Catalogue/VrsteArtiklovSkupine/", SVrsteArtiklovSkupine.class, new TypeToken<SListResponse<SVrsteArtiklovSkupine>>(){}.getType());
    }
}
