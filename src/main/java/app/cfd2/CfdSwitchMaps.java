/*
 * Builds two lookup tables once, when the class loads, indexed by the ordinal of an order status
 * or an order type. The status table holds 1 for ACTIVE and 2 for COMPLETED. The type table holds
 * 1 to 4 for LIMIT, MARKET, STOP_LOSS and TAKE_PROFIT. Any other constant keeps the default 0.
 * Each assignment has its own try, so a constant missing at run time leaves only its own slot at
 * 0.
 */
package app.cfd2;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

// Ordinal lookup tables for switches over the CFD order enums.
public abstract class CfdSwitchMaps {
   public static final int[] $SwitchMap$com$soldetra$cryptotradingacademy$feature$cfd$models$CfdOrderStatus;
   public static final int[] $SwitchMap$com$soldetra$cryptotradingacademy$feature$cfd$models$CfdOrderType;

   static {
      // Sized from values(), so every ordinal of the enum as loaded has a slot, including
      // constants not listed here.
      int[] statusMap = new int[CfdOrderStatus.values().length];
      try {
         statusMap[CfdOrderStatus.ACTIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statusMap[CfdOrderStatus.COMPLETED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$soldetra$cryptotradingacademy$feature$cfd$models$CfdOrderStatus = statusMap;
      int[] typeMap = new int[CfdOrderType.values().length];
      try {
         typeMap[CfdOrderType.LIMIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[CfdOrderType.MARKET.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[CfdOrderType.STOP_LOSS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[CfdOrderType.TAKE_PROFIT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$soldetra$cryptotradingacademy$feature$cfd$models$CfdOrderType = typeMap;
   }
}
