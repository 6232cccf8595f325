/*
 * Posts the cooldown to timer as an HH:MM:SS string once per second, counting down from
 * coolDownMillis, and calls loadData once the remaining whole seconds reach zero.
 */
package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel
import java.util.Locale

class AuctionTimerDisplay(private val viewModel: AuctionViewModel) {
    suspend fun start() {
        val last = viewModel.coolDownMillis / 1000L
        if (0L > last) return
        for (i in 0..last) {
            val stamp = viewModel.coolDownMillis - i * 1000L
            // Whole days are dropped, so hours stay within 0–23; for example, 90,061,000 ms shows
            // 01:01:01.
            val m24 = stamp - stamp / (24 * 60 * 60 * 1000L) * (24 * 60 * 60 * 1000L)
            val h = m24 / (60 * 60 * 1000L)
            val m = m24 % (60 * 60 * 1000L) / (60 * 1000L)
            val s = m24 % (60 * 1000L) / 1000L
            viewModel.timer.postValue(String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s))
            kotlinx.coroutines.delay(1000L)
            if (stamp / 1000L == 0L) viewModel.loadData()
        }
    }
}
