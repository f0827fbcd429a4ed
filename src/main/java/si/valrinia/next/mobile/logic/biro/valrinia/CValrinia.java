/*
 * Groups the Valrinia sub-areas: analyses, business and stock. Each getter creates its object once
 * from the shared IBiroNext and returns the cached instance on later calls.
 */
package si.valrinia.next.mobile.logic.biro.valrinia;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.IValrinia;
import si.valrinia.next.mobile.common.logic.biro.valrinia.analyses.IAnalyses;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.IBusiness;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IStock;
import si.valrinia.next.mobile.logic.biro.valrinia.analyses.CAnalyses;
import si.valrinia.next.mobile.logic.biro.valrinia.business.CBusiness;
import si.valrinia.next.mobile.logic.biro.valrinia.stock.CStock;

public class CValrinia implements IValrinia {
	
	private IBiroNext biroNext = null;
	
	public CValrinia(IBiroNext biroNext) {
		super();
		this.biroNext = biroNext;
	}

	/**
	 * Each field is null until its getter first runs and then keeps one instance for the life of
	 * this object, so repeated getStock calls return the same CStock.
	 */
	private IAnalyses analyses = null;
	private IBusiness business = null;
	private IStock stock = null;
	
	@Override
	public IAnalyses getAnalyses() {
		if (analyses == null)
			analyses = new CAnalyses(biroNext);
		return analyses;
	}

	@Override
	public IBusiness getBusiness() {
		if (business == null)
			business = new CBusiness(biroNext);
		return business;
	}

	@Override
	public IStock getStock() {
		if (stock == null)
			stock = new CStock(biroNext);
		return stock;
	}
	
}
