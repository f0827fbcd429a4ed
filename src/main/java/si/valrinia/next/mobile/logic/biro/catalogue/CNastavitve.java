/*
 * Client for the Biro/Catalogue/Nastavitve/ REST path. All request logic is inherited from
 * CRestGeneric, and this class passes only its configuration.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.INastavitve;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SNastavitve;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CNastavitve extends CRestGeneric implements INastavitve {
    public CNastavitve(IBiroNext biroNext) {
        // The item class and the TypeToken both name SNastavitve, keeping single items and lists
        // the same type.
        super(biroNext, "Biro/Catalogue/Nastavitve/", SNastavitve.class, new TypeToken<SListResponse<SNastavitve>>(){}.getType());

    }
}
