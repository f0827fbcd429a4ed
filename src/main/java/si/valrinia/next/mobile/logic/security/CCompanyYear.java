/*
 * Binds the company-year path and SCompanyYear item class to the inherited generic REST calls. The
 * anonymous TypeToken subclass preserves the SListResponse<SCompanyYear> generic type past
 * erasure.
 */
package si.valrinia.next.mobile.logic.security;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.ICompanyYear;
import si.valrinia.next.mobile.common.logic.security.SCompanyYear;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CCompanyYear extends CRestGeneric implements ICompanyYear {
	
	public CCompanyYear(IBiroNext biroNext) {
		super(biroNext, "Security/CompanyYear/", SCompanyYear.class, new TypeToken<SListResponse<SCompanyYear>>(){}.getType());
	}
}
