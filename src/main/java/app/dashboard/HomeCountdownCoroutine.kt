package app.dashboard

import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel
import kotlinx.coroutines.delay

// Counts down once per second from the stored value to zero.
internal suspend fun HomeViewModel.runCountdown() {
    // The range is inclusive, so a value of 3 emits 3, 2, 1, 0. A negative value skips the loop.
    for (step in 0L..lastTimestamp) {
        updateCountdown(lastTimestamp - step)
        delay(1000)
    }
    // This is reset so that a later run does not count down again.
    lastTimestamp = 0
    updateCountdown(0)
    mutableLoading.value = lastTimestamp == 0L
}
