/*
 * Binds the company path and SCompany item class to the inherited generic REST calls, with no
 * extra methods. The anonymous TypeToken keeps SListResponse<SCompany> as the full generic type.
 */
package si.valrinia.next.mobile.logic.security;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.ICompany;
import si.valrinia.next.mobile.common.logic.security.SCompany;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CCompany extends CRestGeneric implements ICompany {
	
	public CCompany(IBiroNext biroNext) {
		super(biroNext, "Security/Company/", SCompany.class, new TypeToken<SListResponse<SCompany>>(){}.getType());
	}
}
