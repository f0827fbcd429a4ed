/*
 * Client for the Biro/Catalogue/AppKraji/ REST path. It adds no behaviour of its own; all requests
 * come from CRestGeneric, which this class only configures.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IAppKraji;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SAppKraji;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CAppKraji extends CRestGeneric implements IAppKraji {
    public CAppKraji(IBiroNext biroNext) {
        // The anonymous TypeToken subclass keeps SListResponse<SAppKraji> as a full generic type,
        // which a plain class literal cannot carry.
        super(biroNext, "Biro/Catalogue/AppKraji/", SAppKraji.class, new TypeToken<SListResponse<SAppKraji>>(){}.getType());
    }
}
