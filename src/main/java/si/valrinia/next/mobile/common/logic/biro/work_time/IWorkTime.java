/*
 * Hands out the work-time overview and presence loaders, both callback-based.
 */
package si.valrinia.next.mobile.common.logic.biro.work_time;

public interface IWorkTime {

    IWorkTimeOverview getWorkTimeOverview();
    IPresenceIGuard getPresenceIGuard();

}
