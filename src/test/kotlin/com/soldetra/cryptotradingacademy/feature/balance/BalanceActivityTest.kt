/*
 * Checks BalanceActivity for a signed-in account credited once with a 300 reward on StandInServer:
 * the toolbar total, three summary rows, and the history, newest first. A second test recreates
 * the activity and counts the fragments in the banner container, which must stay at one.
 */
package com.soldetra.cryptotradingacademy.feature.balance

import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Screens
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.SignedInUser
import android.os.Looper
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The balance screen's summary and history, from the trading socket. */
@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun showsTheSummaryAndTheHistoryOfTheAccount() {
        val account = SignedInUser.signIn()
        // The credit is made under the server state's lock and before the screen opens, so the
        // screen's data includes it.
        synchronized(StandInServer.state) { StandInServer.state.credit(account, BigDecimal("300"), "AD_WATCHING_REWARD") }
        val activity = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        // Two Reward rows mean both credits are shown: this 300 and the account's starting 10,000.
        SignedInUser.waitUntil { Screens.visibleTexts(activity.window.decorView).count { it.contains("Reward") } == 2 }

        // Texts that begin with a date of the form 00.00.0000, and the Advertisement label, are
        // left out. This keeps the check independent of when it runs and of the banner.
        val texts = SignedIn.texts(activity.window.decorView)
        // The toolbar's total, the three summary rows, then the history, newest first.
        assertEquals(
            listOf("$10,300", "Available", "$10,300", "In trades", "$0", "Profit", "$0", "Reward", "+$300", "Reward", "+$10,000"),
            texts.filter { !it.matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4} .*")) && it != "Advertisement" },
        )
    }

    @Test
    fun aRecreatedScreenKeepsOneBanner() {
        SignedInUser.signIn()
        val controller = Robolectric.buildActivity(BalanceActivity::class.java).setup()
        // A rotation: the fragment manager brings the banner back by itself.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // A second fragment here would mean the banner was added again on top of the restored one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.id == R.id.bannerContainerView })
    }
}
