/*
 * Gives access to the financial analysis endpoint object, built lazily from the IBiroNext handed
 * in at construction.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.analyses;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.analyses.IAnalyses;
import si.valrinia.next.mobile.common.logic.biro.valrinia.analyses.IFinancialAnalysis;

public class CAnalyses implements IAnalyses {
	
	private IBiroNext biroNext = null;
	
	public CAnalyses(IBiroNext biroNext) {
		super();
		this.biroNext = biroNext;
	}

	private IFinancialAnalysis financialAnalysis = null;
	
	@Override
	public IFinancialAnalysis getFinancialAnalysis() {
		// The object is created only on the first call; later calls return the same
		// CFinancialAnalysis.
		if (financialAnalysis == null)
			financialAnalysis = new CFinancialAnalysis(biroNext);
		return financialAnalysis;
	}

}
