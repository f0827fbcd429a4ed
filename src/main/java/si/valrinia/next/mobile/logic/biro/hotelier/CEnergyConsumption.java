/*
 * Passes CRestGeneric the path "Biro/Hotelier/EnergyConsumption/", SRecordSet.class and null; it
 * declares nothing else, so all of its behaviour comes from the base class.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IEnergyConsumption;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CEnergyConsumption extends CRestGeneric implements IEnergyConsumption {

	public CEnergyConsumption(IBiroNext biroNext) {
		super(biroNext, "Biro/Hotelier/EnergyConsumption/", SRecordSet.class, null);
	}

}
