/*
 * Turns BigDecimal amounts into display strings with '.' as the decimal separator and ',' for
 * grouping. Four shared DecimalFormat instances are built once in the static initializer and
 * reused by every call. Coin amounts get six or eight fraction digits, depending on whether the
 * symbol is found in CoinLists.supportedCoins. Every fiat-style method ends in formatUsdAmount,
 * and the shared formats round HALF_UP.
 */
package app.coin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CurrencyFormatter {

    public static final DecimalFormatSymbols symbols;

    public static final DecimalFormat cryptoFormat;

    public static final DecimalFormat tokenFormat;

    public static final DecimalFormat fiatFormat;

    public static final DecimalFormat percentFormat;

    static {
        symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // Separators are fixed on top of the English symbols, and every format below shares this
        // object.
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');

        // format for up to 8 decimal places
        cryptoFormat = new DecimalFormat();
        cryptoFormat.setDecimalFormatSymbols(symbols);
        cryptoFormat.setMaximumFractionDigits(8);
        cryptoFormat.setGroupingUsed(true);
        cryptoFormat.setRoundingMode(RoundingMode.HALF_UP);

        // format for up to 6 decimal places
        tokenFormat = new DecimalFormat();
        tokenFormat.setDecimalFormatSymbols(symbols);
        tokenFormat.setMaximumFractionDigits(6);
        tokenFormat.setGroupingUsed(true);
        tokenFormat.setRoundingMode(RoundingMode.HALF_UP);

        // format for up to 2 decimal places
        fiatFormat = new DecimalFormat();
        fiatFormat.setDecimalFormatSymbols(symbols);
        fiatFormat.setMaximumFractionDigits(2);
        fiatFormat.setGroupingUsed(true);
        fiatFormat.setRoundingMode(RoundingMode.HALF_UP);

        // The pattern has no grouping, so 1234.5 prints as "1234.5", and it does not multiply by
        // 100.
        percentFormat = new DecimalFormat("###.##", symbols);
        percentFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    public static final String formatCoinAmount(@NotNull BigDecimal coinAmount,
                                                @NotNull String coinSymbol) {

        DecimalFormat format = CurrencyFormatter.cryptoFormat;
        // The match ignores case, so "usdc" and "USDC" both pick six digits, while an unlisted
        // symbol such as "BTC" keeps eight.
        for (String coin : CoinLists.supportedCoins) {
            if (coin.equalsIgnoreCase(coinSymbol)) {
                format = CurrencyFormatter.tokenFormat;
                break;
            }
        }

        // For example, 1234.567891234 with "usdt" gives "1,234.567891", while with "btc" it gives
        // "1,234.56789123".
        String formatted = format.format(coinAmount);

        // The symbol is uppercased with the ROOT locale, so the suffix does not change with the
        // device language.
        return formatted + " " + coinSymbol.toUpperCase(Locale.ROOT);
    }

    public static final String formatUsdAmount(@NotNull BigDecimal fiatAmount) {

        // The absolute value is formatted so that the minus sign can go before the currency
        // symbol: -1234.567 becomes "-$1,234.57", and zero becomes "$0".
        String formatted = CurrencyFormatter.fiatFormat.format(fiatAmount.abs());

        Currency currency = Currency.getInstance("USD");
        String currencySymbol = currency.getSymbol(Locale.ENGLISH);

        if (fiatAmount.compareTo(BigDecimal.ZERO) < 0) {
            return "-" + currencySymbol + formatted;
        } else {
            return currencySymbol + formatted;
        }
    }

    @NotNull
    public static final String formatWithScale(@NotNull BigDecimal amount,
                                               @Nullable String symbol) {

        DecimalFormat format = new DecimalFormat();
        format.setDecimalFormatSymbols(CurrencyFormatter.symbols);
        // Setting both the minimum and the maximum to the scale keeps trailing zeros without
        // rounding: 1234.50 (scale 2) gives "1,234.50", and 1234 (scale 0) gives "1,234".
        format.setMinimumFractionDigits(amount.scale());
        format.setMaximumFractionDigits(amount.scale());
        format.setGroupingUsed(true);

        String value = format.format(amount);

        // A null symbol returns the bare number with no trailing space.
        if (symbol == null) {
            return value;
        } else {
            return value + " " + symbol;
        }
    }

    public static final String formatPercent(@NotNull BigDecimal bigDecimal) {

        // Because no scaling is applied, the input is already a percent value: 12.345 gives
        // "12.35%" and 0.5 gives "0.5%".
        String formatted = CurrencyFormatter.percentFormat.format(bigDecimal);

        return formatted + "%";
    }

    public static final String formatFiatAmount(@NotNull BigDecimal fiatAmount) {
        return CurrencyFormatter.formatUsdAmount(fiatAmount);
    }

    /**
     * Coin amount without a symbol, up to eight digits.
     */
    public static final String formatCoinAmount(@NotNull BigDecimal coinAmount) {
        // Unlike the two-argument overload, no coin lookup happens here, so stablecoin amounts
        // also get eight digits.
        return CurrencyFormatter.cryptoFormat.format(coinAmount);
    }

    /**
     * Same as formatCoinAmount(amount, symbol).
     */
    public static final String formatAmount(@NotNull BigDecimal amount, @NotNull String coinSymbol) {
        return CurrencyFormatter.formatCoinAmount(amount, coinSymbol);
    }

    /**
     * Balances are US dollars, e.g. "$1,234.5".
     */
    public static final String formatBalance(@NotNull BigDecimal balance) {
        return CurrencyFormatter.formatUsdAmount(balance);
    }

    public static final String formatFiat(@NotNull BigDecimal fiatAmount) {
        // This reaches formatUsdAmount through formatFiatAmount.
        return CurrencyFormatter.formatFiatAmount(fiatAmount);
    }

    /**
     * The same as formatUsdAmount, under the name the staking portfolio uses.
     */
    public static final String format(@NotNull BigDecimal fiatAmount) {
        return CurrencyFormatter.formatUsdAmount(fiatAmount);
    }
}
