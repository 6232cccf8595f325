/*
 * Holds a sell price and a buy price as text; the constructor rejects null for either, and both
 * are fixed once built.
 */
package app.model2;

public final class PriceQuote {
   public final String sellPrice;
   public final String buyPrice;

   public PriceQuote(String sellPrice, String buyPrice) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellPrice, "sellPrice");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buyPrice, "buyPrice");
      this.sellPrice = sellPrice;
      this.buyPrice = buyPrice;
   }
}
