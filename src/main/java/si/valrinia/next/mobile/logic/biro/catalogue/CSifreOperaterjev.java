/*
 * Client for the Biro/Catalogue/SifreOperaterjev/ REST path. It declares nothing beyond the
 * constructor that configures CRestGeneric.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ISifreOperaterjev;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSifreOperaterjev;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSifreOperaterjev extends CRestGeneric implements ISifreOperaterjev {
    public CSifreOperaterjev(IBiroNext biroNext) {
        // The item class and the list TypeToken must both name SSifreOperaterjev so that single
        // and list replies agree.
        super(biroNext, "Biro/Catalogue/SifreOperaterjev/", SSifreOperaterjev.class, new TypeToken<SListResponse<SSifreOperaterjev>>(){}.getType());

    }
}
