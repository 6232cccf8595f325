/*
 * Drives SlotsActivity through the Slots wrapper, which holds the screen, its SlotsViewModel and
 * the three reels. Every test calls open first. open waits until each reel has six items,
 * canCollect is true and the model's balance equals the account's. A tap then starts a spin, and
 * SignedIn.until polls spun until it holds. The balance is then checked against the start of
 * 10000, the price paid and the prize read from StandInServer.state under its lock.
 */
package com.soldetra.cryptotradingacademy.feature.spin.slots.main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.spin.slots.legend.SlotsLegendActivity
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.runBlocking
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.StandInState

/** The slots screen started by the host: bought, half-price and video spins; the legend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SlotsTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private val app get() = RuntimeEnvironment.getApplication()

    private class Slots(val screen: SlotsActivity) {
        val viewModel = ViewModelProvider(screen)[SlotsViewModel::class.java]
        val reels = listOf(R.id.firstReel, R.id.secondReel, R.id.thirdReel).map { screen.findViewById<RecyclerView>(it) }
        fun button(id: Int) = screen.findViewById<View>(id)
        // True only when all three reels have scrolled so that position is their first visible
        // item; the cast throws if a reel's layout manager is not a LinearLayoutManager.
        fun reelsShow(position: Int) = reels.all { (it.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == position }
        // A spin counts as finished only when a reward is chosen, spinning is off and the reels
        // rest on resultPosition; until then SignedIn.until keeps polling.
        fun spun() = viewModel.selectedReward != null && !viewModel.spinning && reelsShow(viewModel.resultPosition)
        // Finds the chosen reward by id among the server's slot rewards, under the state's lock;
        // it throws if none is chosen or none matches, and toInt drops any fraction.
        fun prize() = synchronized(StandInServer.state) { StandInServer.state.slotRewards.first { it.id == viewModel.selectedReward!!.id }.amount.toInt() }
    }

    /** The screen once it shows its reels and knows the account's balance (a buy before that is ignored). */
    private fun open(account: StandInState.Account) = Slots(SignedIn.open(Intent().setClassName(app, SlotsActivity::class.java.name))).also { slots ->
        SignedIn.until("the reels and the balance") {
            slots.reels.all { it.adapter!!.itemCount == 6 } && slots.viewModel.canCollect.value == true &&
                slots.viewModel.balance.toInt() == SignedIn.balance(account)
        }
    }

    @Test
    fun boughtSpinTakesThePricePaysThePrizeAndTheReelsStopOnIt() {
        val account = SignedIn.account()
        val slots = open(account)
        SignedIn.click(slots.screen.window.decorView, "$1,000")
        SignedIn.until("the spin") { slots.spun() }

        // Start 10000, minus the 1000 price, plus the prize: a 500 prize leaves 9500.
        assertEquals(10000 - 1000 + slots.prize(), SignedIn.balance(account))
        // The reels must stop on the reward that was chosen and paid.
        assertEquals(slots.viewModel.selectedReward!!.id, slots.viewModel.rewards!![slots.viewModel.resultPosition].id)
    }

    @Test
    fun halfPriceSpinPaysHalfThePrize() {
        val account = SignedIn.account()
        val slots = open(account)
        slots.button(R.id.halfSpinPurchase).performClick()
        SignedIn.until("the spin") { slots.spun() }
        // Half the price and half the prize, in integer division: a 1000 prize gives 10000 - 500 +
        // 500 = 10000.
        assertEquals(10000 - 500 + slots.prize() / 2, SignedIn.balance(account))
    }

    @Test
    fun boughtSpinLeavesTheFreeSpinButtonOffWithoutFreeSpins() {
        val slots = open(SignedIn.account())
        slots.button(R.id.purchaseSpinButton).performClick()
        SignedIn.until("the spin") { slots.spun() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(slots.button(R.id.paidReelSpin).isEnabled)
    }

    @Test
    fun bonusVideoEarnsOneFreeSpinThenItsCooldownRuns() {
        val account = SignedIn.account()
        val slots = open(account)
        slots.button(R.id.startBonusAd).performClick()
        SignedIn.until("the free spin") { slots.viewModel.freeSpinsNumber.value == 1 }

        slots.button(R.id.paidReelSpin).performClick()
        SignedIn.until("the spin") { slots.spun() }
        // A free spin costs nothing: a 2000 prize gives 12000.
        assertEquals(10000 + slots.prize(), SignedIn.balance(account))
        assertEquals(0, slots.viewModel.freeSpinsNumber.value)

        // A second video straight after the first is checked at once, with no wait: no spin is
        // added and collecting stays off.
        slots.button(R.id.startBonusAd).performClick()
        assertEquals(0, slots.viewModel.freeSpinsNumber.value)
        assertFalse(slots.viewModel.canCollect.value!!)
    }

    @Test
    fun balanceBelowThePriceBuysNoSpin() {
        val account = SignedIn.account { it.balance = BigDecimal("999") }
        val slots = open(account)
        slots.button(R.id.purchaseSpinButton).performClick()

        // Checked straight after the tap: no spin starts, its loader stays gone and the balance is
        // unchanged.
        assertFalse(slots.viewModel.spinning)
        assertEquals(View.GONE, slots.button(R.id.freeReelSpinLoader).visibility)
        assertEquals(999, SignedIn.balance(account))
    }

    @Test
    fun legendShowsEachRewardWithItsOdds() {
        SignedIn.account()
        val rewards = runBlocking { SignedInUser.component.remoteRepository.get().getSlotRewards() }
        val legend = SignedIn.open<SlotsLegendActivity>(
            Intent().setClassName(app, SlotsLegendActivity::class.java.name)
                .putParcelableArrayListExtra("EXTRA_CATEGORIES_INFO", ArrayList(rewards))
        )
        // Waiting for 45% means the rows are bound; the odds listed below sum to 45 + 25 + 15 + 9
        // + 5 + 1 = 100.
        SignedIn.until("the rows") { SignedIn.texts(legend.window.decorView).contains("45%") }
        assertEquals(listOf("Slots prizes", "$100", "45%", "$500", "25%", "$1,000", "15%", "$2,000", "9%", "$5,000", "5%", "$10,000", "1%"),
            SignedIn.texts(legend.window.decorView).filter { it != "Advertisement" })
    }
}
