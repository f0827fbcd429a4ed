/*
 * Gives CRestGeneric the path "Biro/Hotelier/Temperatures/", SRecordSet.class and null, and adds
 * nothing else, so all of its behaviour is inherited.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.ITemperatures;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CTemperatures extends CRestGeneric implements ITemperatures {

	public CTemperatures(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/Temperatures/", SRecordSet.class, null);
	}
}
