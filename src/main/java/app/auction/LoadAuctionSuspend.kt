/*
 * Loads the current auction and publishes it as a UI item, then either reloads data or starts a
 * countdown job depending on the time left.
 */
package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel
import app.coin.CurrencyFormatter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model2.AuctionItem
import uimodel.AuctionItemUi

suspend fun loadAuctionSuspend(viewModel: AuctionViewModel) {
  val auction: AuctionItem = viewModel.remoteRepository.getAuction()
  // The !! checks make a missing id, item or next bid value throw NullPointerException before
  // anything is posted.
  viewModel.item.postValue(
      AuctionItemUi(
          id = auction.id!!,
          imageUrl = auction.item!!.imageUrl,
          name = auction.item!!.name,
          price = CurrencyFormatter.formatFiatAmount(auction.nextBidValue!!),
          bidPrice = auction.nextBidValue!!,
      ),
  )
  // For example, if willEnd is 90,000 ms after now, the result is 90,000 and the timer starts; an
  // end time already passed triggers a reload.
  val toMillis: Long = auction.willEnd - System.currentTimeMillis()
  viewModel.coolDownMillis = toMillis
  if (toMillis <= 0L) {
    viewModel.loadData()
  } else {
    // Cancelling the previous job first leaves only one timer job running.
    viewModel.updateJob?.cancel()
    viewModel.updateJob = viewModel.viewModelScope.launch { AuctionTimerDisplay(viewModel).start() }
  }
}
