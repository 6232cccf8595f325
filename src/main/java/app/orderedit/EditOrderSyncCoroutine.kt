/*
 * Syncs orders, then raises the reward event with the cool-down seconds as text and starts the
 * cool-down.
 */
package app.orderedit

import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel

suspend fun EditOrderViewModel.syncOrders() {
    repository.syncOrders()
    mutableRewardEvent.value = "$$rewardCoolDownSeconds"
    rewardedCoolDownInteractor.startCoolDown()
}
