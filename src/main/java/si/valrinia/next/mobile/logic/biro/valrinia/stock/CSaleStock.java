/*
 * Binds CRestGeneric to the Biro/Valrinia/Stock/SaleStock/ path, passing SRecordSet.class as the
 * record type and null as the last argument.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.stock;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.ISaleStock;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSaleStock extends CRestGeneric implements ISaleStock {

	public CSaleStock(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Stock/SaleStock/", SRecordSet.class, null);
	}

}
