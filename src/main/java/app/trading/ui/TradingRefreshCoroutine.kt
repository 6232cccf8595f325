package app.trading.ui

import com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel

public suspend fun runTradingRefresh(m: TradingViewModel) {
  m.repository.refresh()
  val usdMinLot = m.defaultAmount
  // The first $ is a literal sign, so a value of 10 shows "$10".
  m.chartTrigger.postValue("$$usdMinLot")
  m.rewardedCoolDownInteractor.start()
}

/**
 * The video-bonus reward as a coroutine body for viewModelScope.launch (TradingFragmentLauncher):
 * credits the bonus, shows it and restarts the cooldown.
 */
class TradingRefreshCoroutine(
  private val m: TradingViewModel,
  private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = runTradingRefresh(m)
}
