package com.soldetra.cryptotradingacademy.feature.balance

import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Screens
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.SignedInUser
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** J13: the balance screen's summary and history, from the trading socket. */
@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun showsTheSummaryAndTheHistoryOfTheAccount() {
        val account = SignedInUser.signIn()
        synchronized(StandInServer.state) { StandInServer.state.credit(account, BigDecimal("300"), "AD_WATCHING_REWARD") }
        val activity = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        SignedInUser.waitUntil { Screens.visibleTexts(activity.window.decorView).count { it.contains("Reward") } == 2 }

        val texts = SignedIn.texts(activity.window.decorView)
        // The toolbar's total, the three summary rows, then the history, newest first.
        assertEquals(
            listOf("$10,300", "Available", "$10,300", "In trades", "$0", "Profit", "$0", "Reward", "+$300", "Reward", "+$10,000"),
            texts.filter { !it.matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4} .*")) && it != "Advertisement" },
        )
    }
}
