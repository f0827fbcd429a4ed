/*
 * Catalogue service with only the inherited IRestGeneric operations, reached via getTipPoste.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import si.valrinia.next.mobile.common.logic.IRestGeneric;

public interface ITipPoste extends IRestGeneric
{
}
