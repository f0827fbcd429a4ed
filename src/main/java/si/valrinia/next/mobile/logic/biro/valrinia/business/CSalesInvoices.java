/*
 * Binds CRestGeneric to the Biro/Valrinia/Business/SalesInvoices/ path, passing SRecordSet.class
 * as the record type and null as the last argument.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.business;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.ISalesInvoices;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSalesInvoices extends CRestGeneric implements ISalesInvoices {

	public CSalesInvoices(IBiroNext biroNext) {
		super(biroNext, "Biro/Valrinia/Business/SalesInvoices/", SRecordSet.class, null);
	}

}
