/*
 * Creates a CDocuments and a CSlike on demand and caches them, building both from the IBiroNext
 * handle given to the constructor. Each getter returns the same instance after its first call.
 */
package si.valrinia.next.mobile.logic.biro.resources;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.resources.IDocuments;
import si.valrinia.next.mobile.common.logic.biro.resources.IResources;
import si.valrinia.next.mobile.common.logic.biro.resources.ISlike;

public class CResources implements IResources {

	private IBiroNext biroNext = null;

	/**
	 * A null value means the object has not been created yet.
	 */
	private IDocuments documents = null;
	private ISlike slike = null;

	public CResources(IBiroNext biroNext) {
		this.biroNext = biroNext;
	}

	@Override
	public IDocuments getDocuments() {
		if(documents == null) {
			documents = new CDocuments(biroNext);
		}
		return documents;
	}

	@Override
	public ISlike getSlike() {
		if(slike == null) {
			slike = new CSlike(biroNext);
		}
		return slike;
	}
}
