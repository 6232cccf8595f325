package app.trading.ui

import com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel
import kotlinx.coroutines.delay

public suspend fun runTradingCountdown(m: TradingViewModel) {
  var i: Long = 0
  // The number of ticks is fixed when the countdown starts.
  val last = m.countdownStartMillis
  // A negative start skips ticking. A start of zero still gives one tick.
  if (last >= i) {
    val intervalMillis = 1_000L

    // Runs last + 1 times, one second apart. A start of 3 shows 3, 2, 1, 0.
    do {
      m.updateCountdown(m.countdownStartMillis - i)
      delay(intervalMillis)
    } while (i++ != last)
  }

  m.countdownStartMillis = 0L
  m.bannerState.value = true
}

/**
 * The video-bonus countdown as a coroutine body for viewModelScope.launch (TradingFragment).
 */
class TradingCountdownCoroutine(
  private val m: TradingViewModel,
  private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = runTradingCountdown(m)
}
