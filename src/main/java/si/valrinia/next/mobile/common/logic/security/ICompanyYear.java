/*
 * Adds nothing to IRestGeneric; all of its operations are inherited.
 */
package si.valrinia.next.mobile.common.logic.security;

import si.valrinia.next.mobile.common.logic.IRestGeneric;

public interface ICompanyYear extends IRestGeneric {
}
