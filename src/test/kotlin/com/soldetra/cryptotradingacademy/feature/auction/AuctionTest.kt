/*
 * Tests AuctionActivity against the lot held by StandInServer: the lot's name, price and
 * countdown, a bid confirmed in a dialog, a bid the balance cannot cover, and the video bonus.
 * open() launches the screen through SignedIn and waits until the lot's name and timer are shown.
 * lot() reads the current lot under the server state's lock. As the expected totals show, a new
 * account starts with 10000.
 */
package com.soldetra.cryptotradingacademy.feature.auction

import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The auction's lot and countdown, a confirmed bid, and the video bonus with its cooldown. */
@RunWith(RobolectricTestRunner::class)
class AuctionTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private fun open() = SignedIn.open<AuctionActivity>(AuctionActivity.newIntent(RuntimeEnvironment.getApplication())).also {
        SignedIn.until("the lot") { it.binding.itemNameTextView.text.isNotEmpty() && it.binding.auctionTimerTextView.text.isNotEmpty() }
    }

    private fun lot() = synchronized(StandInServer.state) { StandInServer.state.currentAuction() }

    @Test
    fun confirmedBidIsPlacedAndTheNextBidShown() {
        val account = SignedIn.account()
        val screen = open()
        // The screen shows the lot's next bid, formatted with grouping; 1500, for example, shows
        // as $1,500.
        val price = lot().nextBidValue.toInt()
        assertEquals(lot().item.name, screen.binding.itemNameTextView.text.toString())
        assertEquals("$%,d".format(price), screen.binding.itemPriceTextView.text.toString())
        // The countdown shows the lot's time left (hh:mm:ss), whenever in the run this test starts.
        val shown = screen.binding.auctionTimerTextView.text.split(":").map(String::toLong).let { (h, m, s) -> h * 3600 + m * 60 + s }
        // The shown hh:mm:ss is turned into seconds, so 00:05:30 gives 330. It may differ from the
        // server's time left by up to two seconds.
        assertTrue(kotlin.math.abs((lot().willEnd - StandInServer.state.now()) / 1000 - shown) <= 2)

        screen.binding.makeBidButton.performClick()
        SignedIn.clickInDialog("Yes")
        // The next bid is 10% above the one placed, rounded up to a whole dollar. A bid of 1500
        // gives 1650, and 1501 gives 1651.1, which rounds to 1652.
        val next = BigDecimal(price).multiply(BigDecimal("1.1")).setScale(0, java.math.RoundingMode.UP).toInt()
        SignedIn.until("the next bid") { screen.binding.itemPriceTextView.text.toString() == "$%,d".format(next) }

        assertEquals(account.id, lot().leaderId)
        // The bid is charged at once, so the balance is 10000 minus the price.
        assertEquals(10000 - price, SignedIn.balance(account))
    }

    @Test
    fun bidAboveTheBalanceIsRefused() {
        // With a balance of 1, the confirmed bid must be refused.
        val account = SignedIn.account { it.balance = BigDecimal.ONE }
        val screen = open()
        val price = screen.binding.itemPriceTextView.text.toString()
        screen.binding.makeBidButton.performClick()
        SignedIn.clickInDialog("Yes")
        SignedIn.until("the refusal") { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not enough funds"))
        // The refused bid leaves both the shown price and the balance unchanged.
        assertEquals(price, screen.binding.itemPriceTextView.text.toString())
        assertEquals(1, SignedIn.balance(account))
    }

    @Test
    fun videoBonusIsOfferedAtOnceAndPaidThenItsCooldownRuns() {
        val account = SignedIn.account()
        val screen = open()
        assertTrue(screen.binding.videoBonusButton.isEnabled)
        assertEquals("$300", screen.binding.videoBonusButton.text.toString())

        screen.binding.videoBonusButton.performClick()
        SignedIn.until("the bonus") { SignedIn.showingDialog() != null }

        assertTrue(SignedIn.dialogTexts().any { it.contains("$300") })
        // The $300 bonus is paid on the first tap, so 10000 becomes 10300.
        assertEquals(10300, SignedIn.balance(account))
        assertFalse(screen.binding.videoBonusButton.isEnabled)
        // The button shows the reward and its cooldown's time left, from 04:00 to 05:59, for
        // example "$300 (04:58)".
        assertTrue(Regex("\\$300 \\(0[45]:\\d\\d\\)").matches(screen.binding.videoBonusButton.text))
    }
}
