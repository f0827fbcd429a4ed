/*
 * Client for the Biro/Catalogue/SestevkiHotel/ REST path. Its only code is the constructor that
 * configures CRestGeneric.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ISestevkiHotel;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSestevkiHotel;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSestevkiHotel extends CRestGeneric implements ISestevkiHotel {
    public CSestevkiHotel(IBiroNext biroNext) {
        // SSestevkiHotel.class serves single items, and the TypeToken serves SListResponse lists
        // of the same struct.
        super(biroNext, "Biro/Catalogue/SestevkiHotel/", SSestevkiHotel.class, new TypeToken<SListResponse<SSestevkiHotel>>(){}.getType());
    }
}
