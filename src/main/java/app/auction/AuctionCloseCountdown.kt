/*
 * Counts remainingCoolDown down once per second via updateBonusLabel, then resets it to zero and
 * passes true to mutableCanWatchAd.
 */
package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel

class AuctionCloseCountdown(private val viewModel: AuctionViewModel) {
    suspend fun start() {
        val last = viewModel.remainingCoolDown
        if (0L > last) {
            viewModel.remainingCoolDown = 0L
            viewModel.mutableCanWatchAd.k(true)
            return
        }
        // The range is inclusive, so a cooldown of 3 shows labels 3, 2, 1, 0.
        for (countDown in 0..last) {
            viewModel.updateBonusLabel(viewModel.remainingCoolDown - countDown)
            kotlinx.coroutines.delay(1000L)
        }
        viewModel.remainingCoolDown = 0L
        viewModel.mutableCanWatchAd.k(true)
    }
}
