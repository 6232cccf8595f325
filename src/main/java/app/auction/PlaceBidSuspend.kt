/*
 * Places a bid for the item's id and bid price. Only when the repository reports success is the
 * event logged with the amount and the data reloaded.
 */
package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel
import market.auction.AuctionItem as AuctionItemUi
import uimodel.bidPrice
import uimodel.id

suspend fun placeBidSuspend(
  viewModel: AuctionViewModel,
  auction: AuctionItemUi,
) {
  if (viewModel.remoteRepository.placeBid(auction.id, auction.bidPrice)) {
      viewModel.analyticsInteractor.logEvent(
          "auctionDidPlaceBid",
          mapOf("amount" to auction.bidPrice),
      )
      viewModel.loadData()
  }
}
