package si.valrinia.next.mobile.common.logic.security;

import si.valrinia.next.mobile.common.misc.ICallbackJson;

/**
 * Login takes a request object; Logout takes none and closes the current active session.
 */
public interface IAuthentication {

    /**
     * Logs in with the given credentials.
     *
     * @param request  object that carries info about this authentication request
     */
    void Login(Object request, ICallbackJson callback);

    /**
     * Closes current active session.
     */
    void Logout(ICallbackJson callback);

}
