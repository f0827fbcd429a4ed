/*
 * Supplies CRestGeneric with the path "Biro/Hotelier/HotelCurrentCapacities/", SRecordSet.class
 * and null; it declares nothing more, so every operation is the inherited one.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelCurrentCapacities;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CHotelCurrentCapacities extends CRestGeneric implements IHotelCurrentCapacities {

	public CHotelCurrentCapacities(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/HotelCurrentCapacities/", SRecordSet.class, null);
	}

}
