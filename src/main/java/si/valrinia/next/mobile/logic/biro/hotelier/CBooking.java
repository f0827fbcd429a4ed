/*
 * Adds no members of its own: it configures CRestGeneric with the path string
 * "Biro/Hotelier/Booking/" and SRecordSet.class, so every operation is inherited.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IBooking;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CBooking extends CRestGeneric implements IBooking {

	public CBooking(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/Booking/", SRecordSet.class, null);
	}
}
