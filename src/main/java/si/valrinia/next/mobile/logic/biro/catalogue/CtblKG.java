/*
 * Configures the generic REST base class for the tblKG catalogue and adds an Exists query. Exists
 * posts the serialized argument under the method name "Exists"; PostEnd first offers each method
 * name to the base class, and only names the base does not handle reach the local switch, where
 * the "Exists" response text becomes a boolean for the JSON callback.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblKG;
import si.valrinia.next.mobile.common.logic.biro.catalogue.StblKG;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CtblKG extends CRestGeneric implements ItblKG {
    public CtblKG(IBiroNext nextObject) {
        super(nextObject, "Biro/Catalogue/tblKG/", StblKG.class, new TypeToken<SListResponse<StblKG>>(){}.getType());
    }

    @Override
    public void Exists(Object data, ICallbackJson callback) {
        // The "Exists" string must stay equal to the case label in PostEnd below, or the reply
        // would fall into the default branch.
        PostJsonJson("Exists", GSerialization.serialize(data), callback);
    }

    @Override
    protected boolean PostEnd(String method, String data, ICallback callback) {
        // Starts true so that a result already handled by the base class is reported as handled
        // without entering the switch.
        boolean handled = true;
        // Methods not handled by the base class are resolved here
        if (!super.PostEnd(method, data, callback)) {
            switch (method) {
                case "Exists":
                    ((ICallbackJson) callback).onComplete(Boolean.parseBoolean(data));
                    break;
                default:
                    // Returning false tells the caller that neither this class nor the base class
                    // recognises the method name.
                    handled = false;
                    break;
            }
        }
        return handled;
    }
}
