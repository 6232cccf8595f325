/*
 * Holds a rate and its change as non-null text, plus an Integer value that alone may be null.
 */
package app.model2;

public final class RateInfo {
   public final String rate;
   public final String rateChange;
   public final Integer value;

   public RateInfo(String rate, String rateChange, Integer value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rate, "rate");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateChange, "rateChange");
      this.rate = rate;
      this.rateChange = rateChange;
      this.value = value;
   }
}
