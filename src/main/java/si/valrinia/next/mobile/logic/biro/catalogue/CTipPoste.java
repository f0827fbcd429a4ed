/*
 * Configures the generic REST base class for the TipPoste catalogue with its path prefix, element
 * class and list response type, and adds no methods of its own.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ITipPoste;
import si.valrinia.next.mobile.common.logic.biro.catalogue.STipPoste;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CTipPoste extends CRestGeneric implements ITipPoste {
    public CTipPoste(IBiroNext nextObject) {
        // The TypeToken is an anonymous subclass so that the full generic type
        // SListResponse<STipPoste> survives erasure and can be handed to Gson.
        super(nextObject, "Biro/Catalogue/TipPoste/", STipPoste.class, new TypeToken<SListResponse<STipPoste>>(){}.getType());
    }
}
