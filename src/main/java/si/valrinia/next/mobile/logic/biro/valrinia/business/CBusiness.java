/*
 * Groups the business endpoints for current account transactions, received invoices and sales
 * invoices. Each getter creates its endpoint object on first use, passing the IBiroNext received
 * here, and keeps it for later calls. Because every endpoint gets the same IBiroNext, they all
 * work through one shared object rather than each holding a separate one.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.business;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.IBusiness;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.ICurrentAccountTransactions;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.IReceivedInvoices;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.ISalesInvoices;

public class CBusiness implements IBusiness {
	
	private IBiroNext biroNext = null;
	
	public CBusiness(IBiroNext biroNext) {
		super();
		this.biroNext = biroNext;
	}

	private ICurrentAccountTransactions currentAccountTransactions = null;
	private IReceivedInvoices receivedInvoices = null;
	private ISalesInvoices salesInvoices = null;
	
	@Override
	public ICurrentAccountTransactions getCurrentAccountTransactions() {
		// The object is built only when the field is still null, so the first call pays the
		// construction cost and every later call returns the cached CCurrentAccountTransactions;
		// the other two getters work the same way.
		if (currentAccountTransactions == null)
			currentAccountTransactions = new CCurrentAccountTransactions(biroNext);
		return currentAccountTransactions;
	}

	@Override
	public IReceivedInvoices getReceivedInvoices() {
		if (receivedInvoices == null)
			receivedInvoices = new CReceivedInvoices(biroNext);
		return receivedInvoices;
	}

	@Override
	public ISalesInvoices getSalesInvoices() {
		if (salesInvoices == null)
			salesInvoices = new CSalesInvoices(biroNext);
		return salesInvoices;
	}

}
