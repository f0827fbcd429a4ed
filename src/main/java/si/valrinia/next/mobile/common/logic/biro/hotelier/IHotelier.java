/*
 * Groups seven hotelier loaders; each one's Load takes a request object and reports back through
 * an ICallbackJson callback.
 */
package si.valrinia.next.mobile.common.logic.biro.hotelier;

public interface IHotelier {

    IHotelCapacitiesOverview getHotelCapacitiesOverview();
    IEvents getEvents();
    IHotelCurrentCapacities getHotelCurrentCapacities();
    IBooking getBooking();
    IHotelStatistics getHotelStatistics();
    IEnergyConsumption getEnergyConsumption();
    ITemperatures getTemperatures();
}
