/*
 * Catalogue service with only the inherited IRestGeneric operations, reached via getCrmDelovniCas.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import si.valrinia.next.mobile.common.logic.IRestGeneric;

public interface ICRMDelovniCas extends IRestGeneric
{
}
