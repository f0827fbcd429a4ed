/*
 * Configures CRestGeneric with the path "Biro/Pos/ZAccounts/" and SRecordSet.class, declaring
 * nothing else, so every operation comes from the base class.
 */
package si.valrinia.next.mobile.logic.biro.pos;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.pos.IZAccounts;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CZAccounts extends CRestGeneric implements IZAccounts {

	public CZAccounts(IBiroNext biroNext) {
		super(biroNext, "Biro/Pos/ZAccounts/", SRecordSet.class, null);
	}

}
