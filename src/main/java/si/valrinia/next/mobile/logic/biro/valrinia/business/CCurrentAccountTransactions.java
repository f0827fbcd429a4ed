package si.valrinia.next.mobile.logic.biro.valrinia.business;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.ICurrentAccountTransactions;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

/**
 * A thin endpoint binding whose only job is choosing the path and the record type.
 */
public class CCurrentAccountTransactions extends CRestGeneric implements ICurrentAccountTransactions {

	public CCurrentAccountTransactions(IBiroNext biroNext) {
		// Results are read as SRecordSet, the same type the other Valrinia endpoints use.
		super(biroNext, "Biro/Valrinia/Business/CurrentAccountTransactions/", SRecordSet.class, null);
	}

}
