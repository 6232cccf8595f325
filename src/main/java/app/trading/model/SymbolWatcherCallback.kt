package app.trading.model

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState

/**
 * SymbolWatcher's stream callbacks: kind 0 republishes the symbol list on allSymbols, kind 1 the
 * order book of the selected symbol on symbolRates (rates of another symbol are dropped).
 */
class SymbolWatcherCallback(private val watcher: SymbolWatcher, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> watcher.allSymbols.onNext(value as List<SymbolState>)
            else -> {
                val rates = value as SymbolRates
                if (watcher.currentSymbol == null || rates.symbolCode == watcher.currentSymbol) {
                    watcher.symbolRates.onNext(rates)
                }
            }
        }
    }
}
