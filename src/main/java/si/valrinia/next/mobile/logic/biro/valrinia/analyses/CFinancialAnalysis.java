/*
 * Binds CRestGeneric to the Biro/Valrinia/Analyses/FinancialAnalysis/ path with SRecordSet.class
 * as the record type, and adds no members of its own.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.analyses;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.analyses.IFinancialAnalysis;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CFinancialAnalysis extends CRestGeneric implements IFinancialAnalysis {

	public CFinancialAnalysis(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Analyses/FinancialAnalysis/", SRecordSet.class, null);
	}

}
