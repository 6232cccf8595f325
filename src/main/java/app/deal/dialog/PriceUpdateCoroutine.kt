package app.deal.dialog

import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel

/**
 * Credits the bonus, shows its amount and restarts the bonus timer.
 */
suspend fun DealViewModel.tipPrivacy() {
    bonusInteractor.addBonus()
    // The amount gets a leading dollar sign, e.g. 5 gives "$5".
    bonusAmountText.value = "$" + bonusAmount
    bonusTimer.start()
}
