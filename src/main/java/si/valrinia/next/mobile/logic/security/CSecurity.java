/*
 * Groups the security services behind one object: authentication, application, account options,
 * company, company year and navigation. Each getter builds its service on first use with the
 * shared IBiroNext and returns that instance on every later call. Nothing is created in the
 * constructor, so unused services are never built.
 */
package si.valrinia.next.mobile.logic.security;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.security.IAccountOption;
import si.valrinia.next.mobile.common.logic.security.IApplication;
import si.valrinia.next.mobile.common.logic.security.IAuthentication;
import si.valrinia.next.mobile.common.logic.security.ICompany;
import si.valrinia.next.mobile.common.logic.security.ICompanyYear;
import si.valrinia.next.mobile.common.logic.security.INavigation;
import si.valrinia.next.mobile.common.logic.security.ISecurity;

public class CSecurity implements ISecurity {
	
	/**
	 * Kept only to hand to each service when it is first built.
	 */
	private IBiroNext biroNext = null;
	/**
	 * Each of these fields stays null until its getter first runs, and is never cleared
	 * afterwards.
	 */
	private IAuthentication authentication = null;
	private IApplication application = null;
	private IAccountOption accountOption = null;
	private ICompany company = null;
	private ICompanyYear companyYear = null;
	private INavigation navigation = null;
	
	public CSecurity(IBiroNext biroNext) {
		this.biroNext = biroNext;
	}
	
	@Override
	public IAuthentication getAuthentication() {
		// Built on the first call; every later call returns this same instance, so any state
		// inside it is shared by all callers.
		if (this.authentication == null)
			this.authentication = new CAuthentication(this.biroNext);
		
		return this.authentication;
	}
	
	@Override
	public IApplication getApplication() {
		// The application, account-option, company, company-year and navigation getters below
		// follow the same create-once pattern.
		if (this.application == null)
			this.application = new CApplication(this.biroNext);
		
		return this.application;
	}
	
	@Override
	public IAccountOption getAccountOption() {
		if (this.accountOption == null)
			this.accountOption = new CAccountOption(this.biroNext);
		
		return this.accountOption;
	}

	@Override
	public ICompany getCompany() {
		if (this.company == null)
			this.company = new CCompany(this.biroNext);
		
		return this.company;
	}

	@Override
	public ICompanyYear getCompanyYear() {
		if (this.companyYear == null)
			this.companyYear = new CCompanyYear(this.biroNext);
		
		return this.companyYear;
	}

	@Override
	public INavigation getNavigation() {
		if (this.navigation == null)
			this.navigation = new CNavigation(this.biroNext);
		
		return this.navigation;
	}
}
