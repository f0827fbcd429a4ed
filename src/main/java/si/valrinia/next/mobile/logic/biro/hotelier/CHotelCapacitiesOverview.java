/*
 * Supplies CRestGeneric with the path "Biro/Hotelier/HotelCapacitiesOverview/", SRecordSet.class
 * and null; it has no members of its own, so every call goes to the base class.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelCapacitiesOverview;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CHotelCapacitiesOverview extends CRestGeneric implements IHotelCapacitiesOverview {

	public CHotelCapacitiesOverview(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/HotelCapacitiesOverview/", SRecordSet.class, null);
	}

}
