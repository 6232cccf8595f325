/*
 * Fetches the profile, publishes the daily limit or an empty string, then loads the balance.
 */
package app.dashboard

import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel

internal suspend fun HomeViewModel.loadHome() {
    repository.getProfile()

    _mediatorReady.value = mutableDailyLimit.value ?: ""
    balanceLoader.getBalance()
}
