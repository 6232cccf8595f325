/*
 * Feeds view-model updates into saved screen content, reading each value by the kind fixed at
 * construction. A symbol list or a ticker list replaces its part of the content, the result is
 * written to the saved state, and the list the screen observes is rebuilt from symbols, tickers
 * and the current filter; other kinds pass the value on as an error.
 */
package app.market

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker
import com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketViewModel

/**
 * Обработчик данных экрана рынка.
 *
 * - 0 — новый список символов: сохраняется в содержимом и передаётся интерактору;
 * - 2 — пакет тикеров: сохраняется в содержимом по символу;
 * - 1 и прочие — ошибки.
 *
 * После обновления содержимого список для экрана пересобирается заново.
 */
class MarketDataHandler(
    private val model: MarketViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a list fails here with a ClassCastException.
                val symbolStates = value as List<SymbolState>
                // Codes go into a set, so duplicate symbols are registered once.
                model.watchInteractor.setSymbols(symbolStates.map { it.symbolCode }.toSet())
                val newContent = model.getCoinsContent().copy(allSymbolsList = symbolStates)
                model.savedStateHandle["KEY_CONTENT"] = newContent
                model.tickersInteractor.subscribeBalance()
                model.mutableContent.value = model.contentMapper.map(
                    model.getCoinsContent().allSymbolsList,
                    model.getCoinsContent().tickersMap,
                    model.getCoinsContent().currentFilter
                )
            }
            1 -> model.errorHandler.handleError(value as Throwable)
            2 -> {
                val tickers = value as List<Ticker>
                // The whole map is replaced, not merged; if two tickers share a symbol, the later
                // one in the list wins.
                val newContent = model.getCoinsContent().copy(tickersMap = tickers.associateBy { it.symbol })
                model.savedStateHandle["KEY_CONTENT"] = newContent
                model.mutableContent.value = model.contentMapper.map(
                    model.getCoinsContent().allSymbolsList,
                    model.getCoinsContent().tickersMap,
                    model.getCoinsContent().currentFilter
                )
            }
            else -> model.errorHandler.handleError(value as Throwable)
        }
    }
}
