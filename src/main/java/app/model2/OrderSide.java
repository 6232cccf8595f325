/*
 * Two order sides, BUY and SELL, with ordinals 0 and 1.
 */
package app.model2;

public enum OrderSide {
   BUY,
   SELL;
}
