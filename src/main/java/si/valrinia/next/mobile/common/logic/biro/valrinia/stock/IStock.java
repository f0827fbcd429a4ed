/*
 * Accessor for four load-only stock services that share the same callback-based Load signature.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.stock;

public interface IStock
{
    IPriceList getPriceList();

    IPurchasePrices getPurchasePrices();

    IPurchaseStock getPurchaseStock();

    ISaleStock getSaleStock();
}
