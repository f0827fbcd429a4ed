/*
 * Client for the account-option service under Security/AccountOption/. LoadByName posts a JSON
 * request, and the reply arrives in PostEnd, which dispatches by method name and deserializes it
 * into one SAccountOption.
 */
package si.valrinia.next.mobile.logic.security;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.IAccountOption;
import si.valrinia.next.mobile.common.logic.security.SAccountOption;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CAccountOption extends CRestGeneric implements IAccountOption {
	
	public CAccountOption(IBiroNext biroNext) {
		// The anonymous TypeToken subclass keeps the generic SListResponse<SAccountOption> type
		// past erasure.
		super(biroNext, "Security/AccountOption/", SAccountOption.class, new TypeToken<SListResponse<SAccountOption>>(){}.getType());
	}
	
	@Override
	public void LoadByName(Object request, ICallbackJson callback) {
		this.PostJsonJson("LoadByName", GSerialization.serialize(request), callback);
	}
	
	@Override
	protected boolean PostEnd(String method, String json, ICallback callback) {
		// The base class sees each reply first. When it returns true, handling stops, so method
		// names it handles never reach the switch below.
		if (super.PostEnd(method, json, callback))
			return true;
		
		switch (method) {
			case "LoadByName":
				((ICallbackJson)callback).onComplete(GSerialization.deserialize(SAccountOption.class, json));
				break;
			default:
				// An unknown name returns false, reporting the reply as unhandled to whatever
				// called PostEnd.
				return false;
		}
		
		return true;
	}
}
