/*
 * Binds CRestGeneric to the Biro/Valrinia/Stock/PurchaseStock/ path, passing SRecordSet.class as
 * the record type and null as the last argument.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.stock;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IPurchaseStock;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPurchaseStock extends CRestGeneric implements IPurchaseStock {

	public CPurchaseStock(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Stock/PurchaseStock/", SRecordSet.class, null);
	}

}
