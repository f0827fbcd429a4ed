/*
 * Sets up the generic REST base class for the VrsteArtiklovZaloga catalogue by passing its path
 * prefix, its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklovZaloga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrsteArtiklovZaloga;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVrsteArtiklovZaloga extends CRestGeneric implements IVrsteArtiklovZaloga {
    public CVrsteArtiklovZaloga(IBiroNext nextObject) {
        // Item class and list type argument both name SVrsteArtiklovZaloga; the anonymous
        // TypeToken subclass is what lets the parameterized type reach Gson intact.
        super(nextObject, "Biro/Catalogue/VrsteArtiklovZaloga/", SVrsteArtiklovZaloga.class, new TypeToken<SListResponse<SVrsteArtiklovZaloga>>(){}.getType());
    }
}
