package app.model2;

public final class RateInfo {
   public final String rate;
   public final String rateChange;
   /**
    * Nullable, unlike the two required strings.
    */
   public final Integer value;

   public RateInfo(String rate, String rateChange, Integer value) {
      re.b_2.j0(rate, "rate");
      re.b_2.j0(rateChange, "rateChange");
      this.rate = rate;
      this.rateChange = rateChange;
      this.value = value;
   }
}
