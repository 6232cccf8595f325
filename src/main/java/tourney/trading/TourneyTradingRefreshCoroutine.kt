/*
 * Claims the bonus, sets timerState to "$" followed by timerDurationSeconds, then starts the
 * cooldown.
 */
package tourney.trading

import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel

internal suspend fun TourneyTradingViewModel.refreshCoroutine() {
        repository.claimBonus()
        timerState.value = "\$$timerDurationSeconds"
        rewardedCoolDownInteractor.startCoolDown()
}
