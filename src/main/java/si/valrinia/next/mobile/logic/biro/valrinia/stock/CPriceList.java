/*
 * Binds CRestGeneric to the Biro/Valrinia/Stock/PriceList/ path, passing SRecordSet.class as the
 * record type and null as the last argument.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.stock;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IPriceList;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPriceList extends CRestGeneric implements IPriceList {

	public CPriceList(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Stock/PriceList/", SRecordSet.class, null);
	}

}
