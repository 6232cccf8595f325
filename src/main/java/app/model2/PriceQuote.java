package app.model2;

/**
 * The sell price comes first; both arguments are Strings, so swapping them still compiles.
 */
public final class PriceQuote {
   public final String sellPrice;
   public final String buyPrice;

   public PriceQuote(String sellPrice, String buyPrice) {
      re.b_2.j0(sellPrice, "sellPrice");
      re.b_2.j0(buyPrice, "buyPrice");
      this.sellPrice = sellPrice;
      this.buyPrice = buyPrice;
   }
}
