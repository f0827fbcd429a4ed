/*
 * Holds the three point-of-sale endpoint objects and builds each on demand. The constructor stores
 * only the IBiroNext handle, and each getter creates its object with that handle on the first
 * call, then returns the same cached instance.
 */
package si.valrinia.next.mobile.logic.biro.pos;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.pos.IOpenOrders;
import si.valrinia.next.mobile.common.logic.biro.pos.IPos;
import si.valrinia.next.mobile.common.logic.biro.pos.ISales;
import si.valrinia.next.mobile.common.logic.biro.pos.IZAccounts;

public class CPos implements IPos {

	private IBiroNext biroNext = null;

	/**
	 * Each stays null until its matching getter runs.
	 */
	private IOpenOrders openOrders = null;
	private ISales sales = null;
	private IZAccounts zAccounts = null;

	public CPos(IBiroNext biroNext) {
		this.biroNext = biroNext;
	}

	@Override
	public IOpenOrders getOpenOrders() {
		if(openOrders == null) {
			openOrders = new COpenOrders(biroNext);
		}
		return openOrders;
	}

	@Override
	public ISales getSales() {
		if(sales == null) {
			sales = new CSales(biroNext);
		}
		return sales;
	}

	@Override
	public IZAccounts getZAccounts() {
		if(zAccounts == null) {
			zAccounts = new CZAccounts(biroNext);
		}
		return zAccounts;
	}
}
