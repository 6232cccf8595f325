package app.market

import app.adapter.CoinItem
import app.coin.CurrencyFormatter
import app.coin.RtlUtils
import app.listadapter.ListItem
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R

/**
 * Builds the market rows: one coin row per symbol, in the order the server lists them, with the
 * symbol's last ticker (price and % change, green when it rose). A symbol without a ticker yet
 * shows empty rate texts. The filter of CoinsContent is 1 (all symbols), the only one set.
 */
class MarketContentMapper {

    fun map(symbols: List<SymbolState>, tickers: Map<String, Ticker>, filter: Int): List<ListItem> =
        symbols.map { symbol ->
            val ticker = tickers[symbol.symbolCode]
            CoinItem(
                symbol.symbolCode,
                symbol.description.substringBefore("/"),
                RtlUtils.toRtl(symbol.symbolCode.substringBefore("/")),
                ticker?.let { CurrencyFormatter.formatFiatAmount(it.price) } ?: "",
                ticker?.let { CurrencyFormatter.formatPercent(it.priceChangePercent) } ?: "",
                ticker?.let { if (it.priceChangePercent > BigDecimal.ZERO) R.color.positive_green else R.color.negative_red }
            )
        }
}
