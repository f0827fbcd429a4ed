/*
 * Client for the Biro/Catalogue/PostnaKnjiga/ REST path. It declares no methods, so every call
 * goes through the inherited CRestGeneric.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPostnaKnjiga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPostnaKnjiga;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPostnaKnjiga extends CRestGeneric implements IPostnaKnjiga {
    public CPostnaKnjiga(IBiroNext biroNext) {
        // The path, item class and list type passed here must all refer to the same SPostnaKnjiga
        // resource.
        super(biroNext, "Biro/Catalogue/PostnaKnjiga/", SPostnaKnjiga.class, new TypeToken<SListResponse<SPostnaKnjiga>>(){}.getType());
    }
}
