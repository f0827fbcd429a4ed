/*
 * Catalogue service with only the inherited IRestGeneric operations, reached via getSestevkiTRR.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

import si.valrinia.next.mobile.common.logic.IRestGeneric;

public interface ISestevkiTRR extends IRestGeneric
{
}
