/*
 * Binds CRestGeneric to the Biro/Valrinia/Business/ReceivedInvoices/ path, passing
 * SRecordSet.class as the record type and null as the last argument.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.business;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.IReceivedInvoices;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CReceivedInvoices extends CRestGeneric implements IReceivedInvoices {

	public CReceivedInvoices(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Business/ReceivedInvoices/", SRecordSet.class, null);
	}

}
