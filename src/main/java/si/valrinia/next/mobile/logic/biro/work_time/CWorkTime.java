/*
 * Groups the work-time services behind one object. Each service is built on its first request and
 * that same instance is returned afterwards, all sharing the IBiroNext given to the constructor.
 */
package si.valrinia.next.mobile.logic.biro.work_time;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.work_time.IPresenceIGuard;
import si.valrinia.next.mobile.common.logic.biro.work_time.IWorkTime;
import si.valrinia.next.mobile.common.logic.biro.work_time.IWorkTimeOverview;

public class CWorkTime implements IWorkTime {
	private IBiroNext biroNext = null;
	private IPresenceIGuard presenceIGuard = null;
	private IWorkTimeOverview workTimeOverview = null;

	public CWorkTime(IBiroNext biroNext) {
		this.biroNext = biroNext;
	}

	@Override
	public IPresenceIGuard getPresenceIGuard() {
		// A null field means the service has not been built yet. Nothing resets the field, so each
		// later call returns the first instance.
		if (this.presenceIGuard == null)
			this.presenceIGuard = new CPresenceIGuard(this.biroNext);

		return this.presenceIGuard;
	}

	@Override
	public IWorkTimeOverview getWorkTimeOverview() {
		if (this.workTimeOverview == null)
			this.workTimeOverview = new CWorkTimeOverview(this.biroNext);

		return this.workTimeOverview;
	}
}
