/*
 * Sets up the generic REST base class for the TolarskiRacuni catalogue by passing its path prefix,
 * its single-item class and the matching list response type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ITolarskiRacuni;
import si.valrinia.next.mobile.common.logic.biro.catalogue.STolarskiRacuni;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CTolarskiRacuni extends CRestGeneric implements ITolarskiRacuni {
    public CTolarskiRacuni(IBiroNext nextObject) {
        // The element class and the type argument of SListResponse name the same struct, so single
        // and list results describe the same record type.
        super(nextObject, "Biro/Catalogue/TolarskiRacuni/", STolarskiRacuni.class, new TypeToken<SListResponse<STolarskiRacuni>>(){}.getType());
    }
}
