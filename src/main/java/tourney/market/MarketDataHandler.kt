/*
 * Applies tourney market load results to the market view model, with kind choosing between a
 * symbols result, a tickers result and an error. Both success paths store a modified copy of the
 * current content in the saved state under KEY_CONTENT and then post items mapped from the symbols
 * list, tickers map and filter. invoke only casts and routes the value, while applyList checks
 * kind again to decide which content field to replace.
 */
package tourney.market

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel

// kind selects the callback: 0 symbols loaded, 2 tickers loaded, 1 and others an error
class MarketDataHandler(
    private val model: TourneyMarketViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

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
                // The watch set is built from the symbol codes, so duplicate codes collapse into
                // one entry; the balance subscription is started after it.
                model.watchInteractor.setSymbols(symbols.map { it.symbolCode }.toSet())
                model.tickersInteractor.subscribeBalance()
                // copy replaces only allSymbolsList, so the existing tickers map and filter carry
                // over into the new content.
                model.savedStateHandle["KEY_CONTENT"] = model.currentContent().copy(allSymbolsList = symbols)
                model.coinsContentLive.postValue(
                    model.itemsMapper.map(
                        model.currentContent().allSymbolsList,
                        model.currentContent().tickersMap,
                        model.currentContent().currentFilter,
                    )
                )
            }
            else -> {
                val cur = model.currentContent()
                val tickers = list as List<Ticker>
                // associateBy keeps the last ticker for each symbol, so two tickers for one symbol
                // leave only the later one, and the new map replaces the old one instead of
                // merging with it.
                val newMap = tickers.associateBy { it.symbol }
                model.savedStateHandle["KEY_CONTENT"] = cur.copy(tickersMap = newMap)
                model.coinsContentLive.postValue(
                    model.itemsMapper.map(
                        model.currentContent().allSymbolsList,
                        model.currentContent().tickersMap,
                        model.currentContent().currentFilter,
                    )
                )
            }
        }
    }
}
