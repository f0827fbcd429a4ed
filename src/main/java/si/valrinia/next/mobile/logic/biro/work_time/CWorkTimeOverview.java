/*
 * Binds the work-time overview path to the inherited generic REST calls, with SRecordSet as the
 * record class.
 */
package si.valrinia.next.mobile.logic.biro.work_time;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.work_time.IWorkTimeOverview;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CWorkTimeOverview extends CRestGeneric implements IWorkTimeOverview {

	public CWorkTimeOverview(IBiroNext biroNext) {
		// As with the presence service, the last argument is null rather than a list response
		// type.
		super(biroNext, "Biro/WorkTime/WorkTimeOverview/", SRecordSet.class, null);
	}

}
