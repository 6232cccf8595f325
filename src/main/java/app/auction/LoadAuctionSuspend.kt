package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel
import app.coin.CurrencyFormatter
import kotlinx.coroutines.launch
import lifecycle.ViewModelScope
import market.AuctionItem
import uimodel.AuctionItemUi

suspend fun loadAuctionSuspend(viewModel: AuctionViewModel) {
  val auction: AuctionItem = viewModel.remoteRepository.getAuction()
  viewModel.mutableStatus.postValue(
      AuctionItemUi(
          id = auction.getId(),
          imageUrl = auction.getItem().getImageUrl(),
          name = auction.getItem().getName(),
          price = CurrencyFormatter.formatFiatAmount(auction.getNextBidValue()),
          bidPrice = auction.nextBidValue,
      ),
  )
  // Time left until the auction ends; willEnd 10_000 ms after now gives 10_000. Zero or less means
  // it is over, so data is reloaded instead.
  val toMillis: Long = auction.getWillEnd() - System.currentTimeMillis()
  viewModel.coolDownMillis = toMillis
  if (toMillis <= 0L) {
    viewModel.loadData()
  } else {
    // The previous timer is cancelled so that only one timer job runs.
    viewModel.updateJob?.cancel()
    viewModel.updateJob = ViewModelScope.get(viewModel).launch { runAuctionTimer(viewModel) }
  }
}
