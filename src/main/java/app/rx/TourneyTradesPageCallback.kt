/*
 * Handles the result of a trades-history page request. Flag 0 takes a CfdHistoryTradesPage,
 * optionally filters it by symbolCode and merges it into viewModel.content. It then republishes
 * the mapped trades, resets bannerShown and clears loading. Any other flag posts the Throwable to
 * errors. All updates use postValue, which accepts calls from background threads.
 */
package app.rx

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTradesPage
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent

class TourneyTradesPageCallback(private val viewModel: TourneyTradesViewModel, private val flag: Int) : (Any?) -> Unit {
   override fun invoke(p1: Any?) {
      when (flag) {
         0 -> {
            val page = p1 as CfdHistoryTradesPage
            var tradesList: List<CfdHistoryTrade>
            // A null symbolCode keeps the whole page; otherwise only matching trades stay, e.g. 3
            // of a 10-trade page.
            if (viewModel.symbolCode == null) {
               tradesList = page.tradesList
            } else {
               tradesList = page.tradesList.filter { it.symbolCode == viewModel.symbolCode }
            }

            // Page 0 replaces the content. Later (older) pages go after the stored trades, e.g.
            // 20 stored plus 5 new gives 25.
            if (page.pageNumber != 0) {
               tradesList = viewModel.content.trades + tradesList
            }

            // The page number and total pages are taken from the page itself, replacing the
            // counters reset in onResume.
            viewModel.content = TradesHistoryContent(tradesList, page.pageNumber, page.totalPages)
            viewModel.trades.postValue(ArrayList(viewModel.tradesInteractor.mapTrades(viewModel.content.trades)))
            viewModel.trades.postValue(ArrayList(viewModel.tradesInteractor.mapTrades(viewModel.content.trades)))
            viewModel.bannerShown = false
            // Loading clears only after the trades are posted.
            viewModel.loading.postValue(false)
         }
         else -> viewModel.errors.postValue(p1 as Throwable)
      }
   }
}
