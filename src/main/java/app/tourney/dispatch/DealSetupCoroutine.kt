/*
 * Fetches remote data, shows the maximum amount with a dollar sign, then starts the rewarded
 * cooldown.
 */
package app.tourney.dispatch

import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel

suspend fun TournamentDealViewModel.setupDeal(){
    this.repository.fetchRemote()
    this.selectedTabState.value = "$" + this.maxAmount
    rewardedCoolDownInteractor.start()
}
