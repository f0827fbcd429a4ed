/*
 * Configures CRestGeneric with the path "Biro/Hotelier/HotelStatistics/" and SRecordSet.class,
 * leaving every operation to the base class, since it declares no members.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelStatistics;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CHotelStatistics extends CRestGeneric implements IHotelStatistics {

	public CHotelStatistics(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/HotelStatistics/", SRecordSet.class, null);
	}

}
