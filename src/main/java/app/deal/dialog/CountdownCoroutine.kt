package app.deal.dialog

import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel
import kotlinx.coroutines.delay

/**
 * Counts the bonus timer down once per second, then marks the bonus as available.
 */
suspend fun DealViewModel.countdown() {
    val total = bonusSecondsLeft
    // The inclusive range ticks total + 1 times: from 3 it shows 3, 2, 1, 0, about four seconds.
    for (elapsed in 0L..total) {
        updateCountdown(bonusSecondsLeft - elapsed)
        delay(1000L)
    }
    bonusSecondsLeft = 0L
    bonusAvailable.value = bonusSecondsLeft == 0L
}
