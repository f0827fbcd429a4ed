/*
 * Accessor grouping three load-only business services, each answering through a JSON callback.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.business;

public interface IBusiness
{
    ICurrentAccountTransactions getCurrentAccountTransactions();

    IReceivedInvoices getReceivedInvoices();

    ISalesInvoices getSalesInvoices();
}
