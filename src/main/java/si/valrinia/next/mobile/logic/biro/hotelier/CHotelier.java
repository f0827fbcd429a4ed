/*
 * Groups the seven hotelier endpoint objects behind one IHotelier and creates each one only when
 * asked for. The constructor just stores the IBiroNext handle. Each getter builds its object on
 * the first call, passing that same handle, keeps it in a field, and returns the cached instance
 * on every later call, so there is one shared object per kind. The getters are independent and may
 * be called in any order.
 */
package si.valrinia.next.mobile.logic.biro.hotelier;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IBooking;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IEnergyConsumption;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IEvents;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelCapacitiesOverview;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelCurrentCapacities;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelStatistics;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelier;
import si.valrinia.next.mobile.common.logic.biro.hotelier.ITemperatures;

public class CHotelier implements IHotelier {

	/**
	 * Shared handle passed to every endpoint created below; it is stored as given, even if null.
	 */
	private IBiroNext biroNext = null;

	/**
	 * Caches for the endpoints built on demand; each stays null until its getter first runs.
	 */
	private IBooking booking = null;
	private IEnergyConsumption energyConsumption = null;
	private IEvents events = null;
	private IHotelCapacitiesOverview hotelCapacitiesOverview = null;
	private IHotelCurrentCapacities hotelCurrentCapacities = null;
	private IHotelStatistics hotelStatistics = null;
	private ITemperatures temperatures = null;

	public CHotelier(IBiroNext biroNext) {
		this.biroNext = biroNext;
	}

	@Override
	public IBooking getBooking() {
		// The null check makes creation happen once; without it each call would hand back a new
		// CBooking and discard the earlier one.
		if(booking == null) {
			booking = new CBooking(biroNext);
		}
		return booking;
	}

	@Override
	public IEnergyConsumption getEnergyConsumption() {
		if(energyConsumption == null) {
			energyConsumption = new CEnergyConsumption(biroNext);
		}
		return energyConsumption;
	}

	@Override
	public IEvents getEvents() {
		if(events == null) {
			events = new CEvents(biroNext);
		}
		return events;
	}

	@Override
	public IHotelCapacitiesOverview getHotelCapacitiesOverview() {
		if(hotelCapacitiesOverview == null) {
			hotelCapacitiesOverview = new CHotelCapacitiesOverview(biroNext);
		}
		return hotelCapacitiesOverview;
	}

	@Override
	public IHotelCurrentCapacities getHotelCurrentCapacities() {
		if(hotelCurrentCapacities == null) {
			hotelCurrentCapacities = new CHotelCurrentCapacities(biroNext);
		}
		return hotelCurrentCapacities;
	}

	@Override
	public IHotelStatistics getHotelStatistics() {
		if(hotelStatistics == null) {
			hotelStatistics = new CHotelStatistics(biroNext);
		}
		return hotelStatistics;
	}

	@Override
	public ITemperatures getTemperatures() {
		if(temperatures == null) {
			temperatures = new CTemperatures(biroNext);
		}
		return temperatures;
	}
}
