/*
 * Builds MainActivity for a signed-in user and checks that each bottom navigation item moves the
 * pager to its page. It also checks that openTradeHistory on the view model selects the trading
 * page, its navigation item and the TRADES tab. A second test waits for the account's pushToken to
 * be set and compares it with the token FirebaseMessaging reports.
 */
package com.soldetra.cryptotradingacademy.feature.main

import app.model2.ScreenTab
import com.google.firebase.messaging.FirebaseMessaging
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The five pages behind the bottom navigation and the push token sent once the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun bottomNavigationSwitchesTheFivePagesAndAPageCanOpenTheTradeHistory() {
        SignedInUser.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding.value
        // Pairs of navigation item and expected pager index; home comes last, so the loop also
        // goes back from page 4 to 0.
        val tabs = listOf(
            R.id.navigation_trading to 1, R.id.navigation_tourney to 2, R.id.navigation_academy to 3,
            R.id.navigation_profile to 4, R.id.navigation_home to 0,
        )
        for ((tab, page) in tabs) {
            binding.navigationBar.selectedItemId = tab
            // The pager changes page after the selection, so each pair is awaited before the next
            // item is selected.
            SignedInUser.waitUntil { binding.pager.currentItem == page }
        }

        // The profile page's route: the trading page, on its history tab, with its tab selected.
        main.viewModel.openTradeHistory()
        // The trading page is index 1, the same as in the table above.
        SignedInUser.waitUntil { binding.pager.currentItem == 1 }
        assertEquals(R.id.navigation_trading, binding.navigationBar.selectedItemId)
        assertEquals(ScreenTab.TRADES, main.viewModel.screenTabLiveData.value)
    }

    @Test
    fun theMainScreenSavesThePushTokenAtTheServer() {
        val account = SignedInUser.signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignedInUser.waitUntil { account.pushToken != null }
        // The account must hold the same token that FirebaseMessaging gives the app.
        assertEquals(FirebaseMessaging.getInstance().token.result, account.pushToken)
    }
}
