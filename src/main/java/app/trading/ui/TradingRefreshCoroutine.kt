package app.trading.ui

import com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel

public suspend fun runTradingRefresh(m: TradingViewModel) {
  m.repository.refresh()
  val usdMinLot = m.defaultAmount
  // The first $ is a literal sign, so a value of 10 shows "$10".
  m.chartTrigger.value = "$$usdMinLot"
  m.rewardedCoolDownInteractor.start()
}
