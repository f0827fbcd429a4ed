/*
 * Client for the navigation service under Security/Navigation/. Beyond the inherited calls,
 * ListByParent posts an SListRequest as JSON, and PostEnd turns that reply into an SListResponse
 * of SNavigation items.
 */
package si.valrinia.next.mobile.logic.security;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.INavigation;
import si.valrinia.next.mobile.common.logic.security.SNavigation;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CNavigation extends CRestGeneric implements INavigation {
	
	public CNavigation(IBiroNext biroNext) {
		super(biroNext, "Security/Navigation/", SNavigation.class, new TypeToken<SListResponse<SNavigation>>(){}.getType());
	}
	
	@Override
	public void ListByParent(SListRequest request, ICallbackJson callback) {
		// The request is typed SListRequest here, where the other security services accept any
		// Object.
		this.PostJsonJson("ListByParent", GSerialization.serialize(request), callback);
	}
	
	@Override
	protected boolean PostEnd(String method, String json, ICallback callback) {
		// Names the base class handles return true here and never reach the switch.
		if (super.PostEnd(method, json, callback))
			return true;
		
		switch (method) {
			case "ListByParent":
				((ICallbackJson)callback).onComplete(GSerialization.deserialize(new TypeToken<SListResponse<SNavigation>>(){}.getType(), json));
				break;
			default:
				// Any other method name returns false as unhandled.
				return false;
		}
		
		return true;
	}
}
