/*
 * Client for the Biro/Catalogue/Maloprodaje/ REST path. It only configures the inherited
 * CRestGeneric and declares nothing else.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IMaloprodaje;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SMaloprodaje;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CMaloprodaje extends CRestGeneric implements IMaloprodaje {
    public CMaloprodaje(IBiroNext biroNext) {
        // The TypeToken keeps SListResponse<SMaloprodaje> as a generic type, so list replies can
        // be read into SMaloprodaje items.
        super(biroNext, "Biro/Catalogue/Maloprodaje/", SMaloprodaje.class, new TypeToken<SListResponse<SMaloprodaje>>(){}.getType());

    }
}
