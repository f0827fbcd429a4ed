/*
 * Sets up the generic REST base class for the tblRezervacije catalogue by passing its path prefix,
 * its single-item class and the matching list response type; it adds no methods.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblRezervacije;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblRezervacije;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CtblRezervacije extends CRestGeneric implements ItblRezervacije {
    public CtblRezervacije(IBiroNext nextObject) {
        // The item class and the SListResponse type argument both name StblRezervacije, and the
        // anonymous TypeToken keeps that argument after erasure.
        super(nextObject, "Biro/Catalogue/tblRezervacije/", StblRezervacije.class, new TypeToken<SListResponse<StblRezervacije>>(){}.getType());
    }
}
