/*
 * Names the app's activities as enum constants, grouped under one constant per module followed by
 * that module's screens. The constants carry no fields or methods.
 */
package si.valrinia.next.mobile.android.common;

/**
 * Declaration order sets each constant's ordinal(), so inserting a constant shifts the ordinals of
 * every constant after it.
 */
public enum EActivity
{
  Base,

  /*
   * Application main activities.
   */
  Authentication,
  AccountOption,
  About,
  Cumulative,

  /*
   * Biro.
   */
  Biro,

  /*
   * Valrinia
   */

  Valrinia,
  Analyses,
  FinancialAnalysis,
  Business,
  CurrentAccountTransactions,
  ReceivedInvoices,
  RegisterPost,
  SalesInvoices,
  Stock,
  PriceList,
  PurchasePrices,
  PurchaseStock,
  SaleStock,

  /*
   * Hotelier
   */

  Hotelier,
  Booking,
  EnergyConsmuption,
  Events,
  HotelCapacitiesOverview,
  HotelCurrentCapacities,
  HotelStatistics,
  Temperatures,
  Pos,

  /*
   * Inventory
   */

  Inventory,
  OpenOrders,
  Sales,

  /*
   * ZAccounts
   */

  ZAccounts,

  /*
   * Work time
   */

  WorkTime,
  PresenceIGuard,
  WorkTimeOverview,

  /*
   * Image
   */

  PrikazPodatkov,
  PrikazSlike

}
