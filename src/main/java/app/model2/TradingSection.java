/*
 * Three trading sections, with ordinals 0 to 2 in the listed order.
 */
package app.model2;

public enum TradingSection {
   TRADING,
   DEALS,
   ACTIVE_ORDERS;
}
