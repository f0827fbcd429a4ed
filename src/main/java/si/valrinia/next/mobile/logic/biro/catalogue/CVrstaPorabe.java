/*
 * Sets up the generic REST base class for the VrstaPorabe catalogue by passing its path prefix,
 * its single-item class and the matching list response type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrstaPorabe;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVrstaPorabe;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVrstaPorabe extends CRestGeneric implements IVrstaPorabe {
    public CVrstaPorabe(IBiroNext nextObject) {
        // SVrstaPorabe appears twice, as the item class and as the SListResponse type argument,
        // and both must change together if the struct is replaced.
        super(nextObject, "Biro/Catalogue/VrstaPorabe/", SVrstaPorabe.class, new TypeToken<SListResponse<SVrstaPorabe>>(){}.getType());
    }
}
