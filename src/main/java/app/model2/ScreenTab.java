/*
 * Four screen tabs, with ordinals 0 to 3 in the listed order.
 */
package app.model2;

public enum ScreenTab {
   PORTFOLIO,
   MARKET,
   TRADES,
   ORDERS;
}
