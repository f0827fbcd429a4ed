package si.valrinia.next.mobile.common.logic.biro.work_time;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Loads the working hours of one staff member, identified by the request object.
 */
public interface IWorkTimeOverview {

    /**
     * Method is used to get the working hours of a staff member
     *
     * @param request  object that identifies the staff member
     */
    void Load(Object request, ICallbackJson callback);

}
