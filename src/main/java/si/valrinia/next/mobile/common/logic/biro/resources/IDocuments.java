/*
 * Adds nothing to IRestGeneric; all of its operations are inherited.
 */
package si.valrinia.next.mobile.common.logic.biro.resources;

import si.valrinia.next.mobile.common.logic.IRestGeneric;

public interface IDocuments extends IRestGeneric {

}
