/*
 * Binds CRestGeneric to the Biro/Valrinia/Stock/PurchasePrices/ path, passing SRecordSet.class as
 * the record type and null as the last argument.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.stock;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IPurchasePrices;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPurchasePrices extends CRestGeneric implements IPurchasePrices {

	public CPurchasePrices(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Stock/PurchasePrices/", SRecordSet.class, null);
	}

}
