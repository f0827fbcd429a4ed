/*
 * Client for the application service under Security/Application/. LoadByCode serializes its
 * request and posts it. The reply comes back through PostEnd, which matches the method name and
 * gives the callback one deserialized SApplication.
 */
package si.valrinia.next.mobile.logic.security;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.IApplication;
import si.valrinia.next.mobile.common.logic.security.SApplication;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CApplication extends CRestGeneric implements IApplication {
	
	public CApplication(IBiroNext biroNext) {
		super(biroNext, "Security/Application/", SApplication.class, new TypeToken<SListResponse<SApplication>>(){}.getType());
	}
	
	@Override
	public void LoadByCode(Object request, ICallbackJson callback) {
		// The method name "LoadByCode" must match the case label in PostEnd, or the reply falls
		// through to false.
		this.PostJsonJson("LoadByCode", GSerialization.serialize(request), callback);
	}
	
	@Override
	protected boolean PostEnd(String method, String json, ICallback callback) {
		// Replies the base class claims return true at once and skip the local dispatch.
		if (super.PostEnd(method, json, callback))
			return true;
		
		switch (method) {
			case "LoadByCode":
				((ICallbackJson)callback).onComplete(GSerialization.deserialize(SApplication.class, json));
				break;
			default:
				return false;
		}
		
		return true;
	}
}
