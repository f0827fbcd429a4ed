/*
 * Groups three sub-areas: analyses, business and stock. Each is returned as its own interface, and
 * their leaf services only load data through JSON callbacks.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia;

import si.valrinia.next.mobile.common.logic.biro.valrinia.analyses.IAnalyses;
import si.valrinia.next.mobile.common.logic.biro.valrinia.business.IBusiness;
import si.valrinia.next.mobile.common.logic.biro.valrinia.stock.IStock;

public interface IValrinia
{
    IAnalyses getAnalyses();

    IBusiness getBusiness();

    IStock getStock();
}
