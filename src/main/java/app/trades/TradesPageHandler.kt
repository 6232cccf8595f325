/*
 * Handles the reply to one page request from TradesFragment; kind 0 takes the loaded page and any
 * other kind takes the error. For a page it keeps only trades of the view model's symbol, joins
 * them with the trades already held, and stores the result in savedState under KEY_CONTENT. It
 * then posts the stored trades as list items and clears the loading flag. An error is posted to
 * errorLiveData.
 */
package app.trades

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTradesPage
import com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent

import app.listadapter.ListItem

/**
 * Handles a loaded history page (kind 0) or a loading error.
 */
class TradesPageHandler(
    val model: TradesViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val page = o as CfdHistoryTradesPage
                // A null symbolCode keeps every trade; otherwise a page holding trades of two
                // symbols keeps only those whose code matches.
                var pageTradesList: List<CfdHistoryTrade> = if (model.symbolCode == null) {
                    page.getTradesList()
                } else {
                    page.getTradesList().filter {
                        it.getSymbolCode() == model.symbolCode
                    }
                }
                model.getHistoryContent()
                // Page 0 replaces the list; a later page adds its (older) trades after those
                // already held. For example, page 1 with 2 trades over 3 held gives 5, with the new
                // 2 last.
                if (page.getPageNumber() != 0) {
                    pageTradesList = model.getHistoryContent().trades + pageTradesList
                }
                // Records the page number and total page count with the trades, so the next
                // request can go on from here.
                val content = TradesHistoryContent(
                    pageTradesList,
                    page.getPageNumber(),
                    page.getTotalPages()
                )
                // The same key onResume and pull-to-refresh reset to page 0.
                model.savedState["KEY_CONTENT"] = content
                // Mapped from the stored content, so the posted rows include the trades from
                // earlier pages.
                model.loadingState.postValue(
                    mutableListOf<ListItem>().apply {
                        addAll(model.orderMapper.map(model.getHistoryContent().trades))
                    }
                )
                model.loadingState.postValue(
                    mutableListOf<ListItem>().apply {
                        addAll(model.orderMapper.map(model.getHistoryContent().trades))
                    }
                )
                model.hasLoadedHistory = false
                // Observed by handler kind 3, which turns off the refresh spinner.
                model.eventState.postValue(false)
            }
            else -> {
                model.errorLiveData.postValue(o as Throwable)
            }
        }
    }
}
