/*
 * Refreshes the repository, shows the max amount with a dollar prefix as the selected tab, then
 * starts the rewarded cooldown.
 */
package app.tourney

import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel

suspend fun updateTourneyOrder(
    viewModel: EditTourneyOrderViewModel
) {

    viewModel.repository.refresh()
    viewModel.selectedTab.value = "\$${viewModel.maxAmount}"
    viewModel.rewardedCoolDownInteractor.startCooldown()
}
