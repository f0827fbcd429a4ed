/*
 * Client for the Biro/Catalogue/PrejetoPoslano/ REST path. It configures the inherited
 * CRestGeneric with a path prefix, an item class and a list type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPrejetoPoslano;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPrejetoPoslano;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPrejetoPoslano extends CRestGeneric implements IPrejetoPoslano {
    public CPrejetoPoslano(IBiroNext biroNext) {
        // The TypeToken carries the generic SListResponse<SPrejetoPoslano> type, which
        // SPrejetoPoslano.class alone cannot express.
        super(biroNext, "Biro/Catalogue/PrejetoPoslano/", SPrejetoPoslano.class, new TypeToken<SListResponse<SPrejetoPoslano>>(){}.getType());

    }
}
