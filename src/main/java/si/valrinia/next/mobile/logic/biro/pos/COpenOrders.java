/*
 * Configures CRestGeneric with the path "Biro/Pos/OpenOrders/" and SRecordSet.class and declares
 * no other members, so everything is inherited.
 */
package si.valrinia.next.mobile.logic.biro.pos;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.pos.IOpenOrders;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class COpenOrders extends CRestGeneric implements IOpenOrders {

	public COpenOrders(IBiroNext biroNext) {
		super(biroNext, "Biro/Pos/OpenOrders/", SRecordSet.class, null);
	}

}
