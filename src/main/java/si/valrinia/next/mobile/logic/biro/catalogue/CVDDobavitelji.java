/*
 * Sets up the generic REST base class for the VDDobavitelji catalogue by passing its path prefix,
 * its single-item class and the matching list response type.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVDDobavitelji;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SVDDobavitelji;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CVDDobavitelji extends CRestGeneric implements IVDDobavitelji {
    public CVDDobavitelji(IBiroNext nextObject) {
        // The anonymous TypeToken subclass keeps SListResponse<SVDDobavitelji> as a full
        // parameterized type, which a plain class literal could not express.
        super(nextObject, "Biro/Catalogue/VDDobavitelji/", SVDDobavitelji.class, new TypeToken<SListResponse<SVDDobavitelji>>(){}.getType());
    }
}
