/*
 * Binds the presence service path to the inherited generic REST calls and adds no methods of its
 * own.
 */
package si.valrinia.next.mobile.logic.biro.work_time;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.work_time.IPresenceIGuard;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CPresenceIGuard extends CRestGeneric implements IPresenceIGuard {

	public CPresenceIGuard(IBiroNext biroNext) {
		// Passes null where the security services pass a list response type.
		super(biroNext, "Biro/WorkTime/PresenceIGuard/", SRecordSet.class, null);
	}

}
