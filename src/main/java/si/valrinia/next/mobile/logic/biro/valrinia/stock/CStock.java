/*
 * Groups the stock endpoints for the price list, purchase prices, purchase stock and sale stock.
 * Each getter creates its endpoint object on first use from the IBiroNext received in the
 * constructor. It then returns that same object on every later call.
 */
package si.valrinia.next.mobile.logic.biro.valrinia.stock;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IPriceList;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IPurchasePrices;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IPurchaseStock;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.ISaleStock;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IStock;

public class CStock implements IStock {
	
	private IBiroNext biroNext = null;
	
	public CStock(IBiroNext biroNext) {
		super();
		this.biroNext = biroNext;
	}

	/**
	 * Each field is null until its getter first runs and is never reset afterwards. For example,
	 * calling getPriceList twice builds one CPriceList and returns it both times, so any state it
	 * keeps carries across callers.
	 */
	private IPriceList priceList = null;
	private IPurchasePrices purchasePrices = null;
	private IPurchaseStock purchaseStock = null;
	private ISaleStock saleStock = null;
	
	@Override
	public IPriceList getPriceList() {
		if (priceList == null)
			priceList = new CPriceList(biroNext);
		return priceList;
	}

	@Override
	public IPurchasePrices getPurchasePrices() {
		if (purchasePrices == null)
			purchasePrices = new CPurchasePrices(biroNext);
		return purchasePrices;
	}

	@Override
	public IPurchaseStock getPurchaseStock() {
		if (purchaseStock == null)
			purchaseStock = new CPurchaseStock(biroNext);
		return purchaseStock;
	}

	@Override
	public ISaleStock getSaleStock() {
		if (saleStock == null)
			saleStock = new CSaleStock(biroNext);
		return saleStock;
	}

}
