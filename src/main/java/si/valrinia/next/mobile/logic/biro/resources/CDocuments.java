/*
 * Gives CRestGeneric the path "Biro/Resources/Documents/" with null for both remaining arguments,
 * and adds no members of its own.
 */
package si.valrinia.next.mobile.logic.biro.resources;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.resources.IDocuments;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CDocuments extends CRestGeneric implements IDocuments {


	public CDocuments(IBiroNext biroNext) {
		super(biroNext, "Biro/Resources/Documents/", null, null);
	}

}
