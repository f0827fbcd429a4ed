/*
 * Client for the Biro/Catalogue/Status/ REST path. It adds no behaviour and only configures the
 * inherited CRestGeneric.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IStatus;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SStatus;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CStatus extends CRestGeneric implements IStatus {
    public CStatus(IBiroNext biroNext) {
        // The TypeToken supplies the generic SListResponse<SStatus> type that the class literal
        // cannot carry.
        super(biroNext, "Biro/Catalogue/Status/", SStatus.class, new TypeToken<SListResponse<SStatus>>(){}.getType());
    }
}
