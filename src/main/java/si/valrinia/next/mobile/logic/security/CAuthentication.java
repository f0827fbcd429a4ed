/*
 * Client for login and logout under Security/Authentication/. Login posts the serialized request
 * and Logout posts no body. PostEnd converts each reply: an STicket for Login and a boolean for
 * Logout.
 */
package si.valrinia.next.mobile.logic.security;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.IAuthentication;
import si.valrinia.next.mobile.common.logic.security.STicket;
import si.valrinia.next.mobile.common.misc.ICallback;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CAuthentication extends CRestGeneric implements IAuthentication {

	public CAuthentication(IBiroNext biroNext) {
		// Both type arguments are null, unlike the other security services, since these calls
		// return a ticket or a flag rather than records.
		super(biroNext, "Security/Authentication/", null, null);
	}

	@Override
	public void Login(Object request, ICallbackJson callback) {
		this.PostJsonJson("Login", GSerialization.serialize(request), callback);
	}

	@Override
	public void Logout(ICallbackJson callback) {
		this.PostNullJson("Logout", callback);
	}

	@Override
	protected boolean PostEnd(String method, String json, ICallback callback) {
		// Base-class handling comes first; a true result ends processing before the switch.
		if (super.PostEnd(method, json, callback))
			return true;
		
		switch (method) {
			case "Login":
				((ICallbackJson)callback).onComplete(GSerialization.deserialize(STicket.class, json));
				break;
			case "Logout":
				((ICallbackJson)callback).onComplete(Boolean.parseBoolean(json));
				break;
			default:
				// Method names other than Login and Logout are reported as unhandled.
				return false;
		}
		
		return true;
	}
}
