/*
 * Fixed coin symbol lists; membership in supportedCoins makes CurrencyFormatter use six decimal
 * places.
 */
package app.coin;

import java.util.Arrays;
import java.util.List;

public abstract class CoinLists {

    public static final List<String> stableCoins = Arrays.asList("USDT", "USDC");

    public static final List<String> supportedCoins =
        Arrays.asList("USDT", "USDC", "XRP", "TRX", "TRX_USDT");
}
