package si.valrinia.next.mobile.common.logic.biro.work_time;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Loads who is present in the company and the time spent there; filters go in the request object.
 */
public interface IPresenceIGuard {

    /**
     * Method is used to load data about persons being present in the company and the time spent there
     *
     * @param request  object that contains working hours related filters
     */
    void Load(Object request, ICallbackJson callback);

}
