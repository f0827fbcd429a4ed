/*
 * Hands out the sales, z-account and open-order loaders, each callback-driven.
 */
package si.valrinia.next.mobile.common.logic.biro.pos;

public interface IPos {
    ISales getSales();
    IZAccounts getZAccounts();
    IOpenOrders getOpenOrders();
}
