/*
 * Builds static tables, once at class load, that map the ordinal of each CFD order status and
 * order type to a small case number. Switch code looks up table[value.ordinal()] and branches on
 * the number it gets. Any constant not listed here keeps the default value 0, which matches no
 * case; for example, COMPLETED maps to 2 and LIMIT maps to 1.
 */
package app.base2;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType;

// Ordinal lookup tables for switches over the CFD order enums.
public abstract class CfdSwitchMaps {
    public static final int[] $SwitchMap$com$soldetra$cryptotradingacademy$feature$cfd$models$CfdOrderStatus;
    public static final int[] $SwitchMap$com$soldetra$cryptotradingacademy$feature$cfd$models$CfdOrderType;

    static {
        // The array is sized to the enum's current constant count, so every ordinal is a valid
        // index.
        int[] statusMap = new int[CfdOrderStatus.values().length];
        // Each entry sits in its own try block, so a constant missing at run time raises
        // NoSuchFieldError for that slot alone, leaving it 0 while the other entries are still
        // filled.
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
