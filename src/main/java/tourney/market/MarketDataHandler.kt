package tourney.market

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel

// kind selects the callback: 0 symbols loaded, 2 tickers loaded, 1 and others an error
class MarketDataHandler(
    private val model: TourneyMarketViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kinds 0 and 2 both go to applyList. applyList tests only for 0, so kind 2 treats the list as
     * tickers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val list = o as List<Any?>
                applyList(list)
            }
            1 -> model.errors.postValue(o as Throwable)
            2 -> {
                val list = o as List<Any?>
                applyList(list)
            }
            else -> model.errors.postValue(o as Throwable)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun applyList(list: List<Any?>) {
        when (kind) {
            0 -> {
                val symbols = list as List<SymbolState>
                // Watching starts for the loaded symbol codes before tickers are requested.
                model.watchInteractor.socket.subscribe(symbols.map { it.symbolCode }.toSet())
                model.tickersInteractor.loadTickers()
                // The save must come before the rebuild below, which reads currentContent() again
                // rather than using this copy.
                model.savedStateHandle.save(model.currentContent().copy(allSymbolsList = symbols), "KEY_CONTENT")
                model.coinsContentLive.postValue(
                    model.itemsMapper.buildItems(
                        model.currentContent().allSymbolsList,
                        model.currentContent().tickersMap,
                        model.currentContent().currentFilter,
                    )
                )
            }
            else -> {
                val cur = model.currentContent()
                val tickers = list as List<Ticker>
                // The new map replaces the old tickersMap. A duplicate symbol keeps its last
                // ticker: A, B, A' gives {A: A', B}.
                val newMap = tickers.associateBy { it.symbol }
                model.savedStateHandle.save(cur.copy(tickersMap = newMap), "KEY_CONTENT")
                model.coinsContentLive.postValue(
                    model.itemsMapper.buildItems(
                        model.currentContent().allSymbolsList,
                        model.currentContent().tickersMap,
                        model.currentContent().currentFilter,
                    )
                )
            }
        }
    }
}
