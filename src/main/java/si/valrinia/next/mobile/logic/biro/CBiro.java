/*
 * Holds the current selections (application, company, company year and the two account options)
 * and hands out the module objects for catalogue, resources, Valrinia, hotelier, POS and work
 * time. The selection fields are plain get/set pairs with no checks, so each starts as null and
 * stays null until a caller sets it. Each module getter builds its object on the first call from
 * the IBiroNext given to the constructor, then returns that same instance. As a result, every
 * module works through one shared IBiroNext.
 */
package si.valrinia.next.mobile.logic.biro;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.IBiro;
import si.valrinia.next.mobile.common.logic.biro.valrinia.IValrinia;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICatalogue;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelier;
import si.valrinia.next.mobile.common.logic.biro.pos.IPos;
import si.valrinia.next.mobile.common.logic.biro.resources.IResources;
import si.valrinia.next.mobile.common.logic.biro.work_time.IWorkTime;
import si.valrinia.next.mobile.common.logic.security.SAccountOption;
import si.valrinia.next.mobile.common.logic.security.SApplication;
import si.valrinia.next.mobile.common.logic.security.SCompany;
import si.valrinia.next.mobile.common.logic.security.SCompanyYear;
import si.valrinia.next.mobile.logic.biro.valrinia.CValrinia;
import si.valrinia.next.mobile.logic.biro.catalogue.CCatalogue;
import si.valrinia.next.mobile.logic.biro.hotelier.CHotelier;
import si.valrinia.next.mobile.logic.biro.pos.CPos;
import si.valrinia.next.mobile.logic.biro.resources.CResources;
import si.valrinia.next.mobile.logic.biro.work_time.CWorkTime;

public class CBiro implements IBiro {
	
	/**
	 * Handed unchanged to every module created below; it is not checked for null here, so a null
	 * is passed straight on.
	 */
	private IBiroNext biroNext = null;
	
	/**
	 * No method here validates or links these values, so setting a new company does not clear or
	 * change the selected company year or either account option.
	 */
	private SApplication selectedApplication = null;
	private SAccountOption accountOptionCompany = null;
	private SAccountOption accountOptionCompanyYear = null;
	private SCompany selectedCompany = null;
	private SCompanyYear selectedCompanyYear = null;
	
	public CBiro(IBiroNext biroNext) {
		super();
		this.biroNext = biroNext;
	}
	
	@Override
	public SApplication getSelectedApplication() {
		return selectedApplication;
	}

	@Override
	public void setSelectedApplication(SApplication selectedApplication) {
		this.selectedApplication = selectedApplication;
	}

	@Override
	public SAccountOption getAccountOptionCompany() {
		return accountOptionCompany;
	}

	@Override
	public void setAccountOptionCompany(SAccountOption accountOptionCompany) {
		this.accountOptionCompany = accountOptionCompany;
	}

	@Override
	public SAccountOption getAccountOptionCompanyYear() {
		return accountOptionCompanyYear;
	}

	@Override
	public void setAccountOptionCompanyYear(SAccountOption accountOptionCompanyYear) {
		this.accountOptionCompanyYear = accountOptionCompanyYear;
	}

	@Override
	public SCompany getSelectedCompany() {
		return selectedCompany;
	}

	@Override
	public void setSelectedCompany(SCompany selectedCompany) {
		this.selectedCompany = selectedCompany;
	}

	@Override
	public SCompanyYear getSelectedCompanyYear() {
		return selectedCompanyYear;
	}

	@Override
	public void setSelectedCompanyYear(SCompanyYear selectedCompanyYear) {
		this.selectedCompanyYear = selectedCompanyYear;
	}

	/**
	 * Cached module instances, null until their getter first runs; once set, nothing in this class
	 * replaces or clears them.
	 */
	private ICatalogue catalogue = null;
	private IResources resources = null;
	private IValrinia valrinia = null;
	private IHotelier hotelier = null;
	private IPos pos = null;
	private IWorkTime workTime = null;
	
	@Override
	public ICatalogue getCatalogue() {
		// The first call builds a CCatalogue and later calls return the cached one, so every
		// caller shares the same instance; the other module getters below follow the same pattern.
		if (catalogue == null)
			catalogue = new CCatalogue(biroNext);
		return catalogue;
	}
	
	@Override
	public IResources getResources() {
		if (resources == null)
			resources = new CResources(biroNext);
		return resources;
	}

	@Override
	public IValrinia getValrinia() {
		if (valrinia == null)
			valrinia = new CValrinia(biroNext);
		return valrinia;
	}

	@Override
	public IHotelier getHotelier() {
		if (hotelier == null)
			hotelier = new CHotelier(biroNext);
		return hotelier;
	}
	
	@Override
	public IPos getPos() {
		if (pos == null)
			pos = new CPos(biroNext);
		return pos;
	}

	@Override
	public IWorkTime getWorkTime() {
		if (workTime == null)
			workTime = new CWorkTime(biroNext);
		return workTime;
	}
	
}
