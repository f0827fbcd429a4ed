/*
 * Configures CRestGeneric with the path "Biro/Hotelier/Events/" and SRecordSet.class and adds no
 * members, so its operations are inherited unchanged.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IEvents;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CEvents extends CRestGeneric implements IEvents {

	public CEvents(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/Events/", SRecordSet.class, null);
	}

}
