/*
 * Refreshes remote data, posts a fixed reward message, then starts the rewarded-ad cooldown, in
 * that order.
 */
package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel

suspend fun endAuctionSuspend(viewModel: AuctionViewModel) {
  viewModel.remoteRepository.refresh()
  viewModel.rewardMessage.postValue("$300")
  viewModel.rewardedCoolDownInteractor.startCoolDown()
}
