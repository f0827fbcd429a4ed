/*
 * Partner catalogue client that adds two lookups, LoadBySifraPartnerja and LoadByPartner, to the
 * inherited CRestGeneric. Each lookup serializes its parameter to JSON and posts it under its
 * method name. When the reply arrives, PostEnd matches that same name and passes the callback one
 * deserialized SPartner.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SPartner;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPartner extends CRestGeneric implements IPartner {
    public CPartner(IBiroNext biroNext) {
        super(biroNext, "Biro/Catalogue/Partner/", SPartner.class, new TypeToken<SListResponse<SPartner>>(){}.getType());

    }

    @Override
    public void LoadBySifraPartnerja(Object param, ICallbackJson callback) {
        // This string must equal the case label in PostEnd, or the reply is not routed to the
        // partner branch.
        PostJsonJson("LoadBySifraPartnerja", GSerialization.serialize(param), callback);
    }

    @Override
    public void LoadByPartner(Object param, ICallbackJson callback) {
        PostJsonJson("LoadByPartner", GSerialization.serialize(param), callback);
    }

    // Handles responses of the partner lookups the base class does not know about.
    @Override
    protected boolean PostEnd(String method, String data, ICallback callback) {
        // The base class handles the reply first. Only method names it rejects fall through to the
        // partner cases.
        if (!super.PostEnd(method, data, callback)) {
            switch (method) {
                // The cast holds when the callback is the ICallbackJson given to a Load method.
                // The reply is read as a single SPartner, not a list.
                case "LoadBySifraPartnerja": ((ICallbackJson) callback).onComplete(GSerialization.deserialize(SPartner.class, data)); break;
                case "LoadByPartner": ((ICallbackJson) callback).onComplete(GSerialization.deserialize(SPartner.class, data)); break;
                // Unknown names return false, so the reply is reported as not handled.
                default: return false;
            }
            return true;
        }
        // Reached when the base class already handled the reply.
        return true;
    }
}
