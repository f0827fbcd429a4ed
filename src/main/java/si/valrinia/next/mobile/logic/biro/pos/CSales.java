/*
 * Passes CRestGeneric the path "Biro/Pos/Sales/", SRecordSet.class and null; it has no members of
 * its own, so all behaviour is inherited.
 */
package si.valrinia.next.mobile.logic.biro.pos;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.pos.ISales;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CSales extends CRestGeneric implements ISales {

	public CSales(IBiroNext biroNext) {
		super(biroNext, "Biro/Pos/Sales/", SRecordSet.class, null);
	}

}
