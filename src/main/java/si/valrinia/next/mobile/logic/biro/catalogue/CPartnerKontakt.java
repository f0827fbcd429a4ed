/*
 * Client for the Biro/Catalogue/PartnerKontakt/ REST path. It inherits all request handling from
 * CRestGeneric and only supplies the path and the struct types.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPartnerKontakt;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartnerKontakt;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPartnerKontakt extends CRestGeneric implements IPartnerKontakt {
    public CPartnerKontakt(IBiroNext biroNext) {
        // The anonymous TypeToken subclass lets Gson see the full SListResponse<SPartnerKontakt>
        // type at runtime.
        super(biroNext, "Biro/Catalogue/PartnerKontakt/", SPartnerKontakt.class, new TypeToken<SListResponse<SPartnerKontakt>>(){}.getType());
    }
}
