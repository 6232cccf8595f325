/*
 * Exercises the lucky spin screen for a signed-in account with a 10000 balance. open waits for
 * four categories and a shown balance, and prize looks up the prize dialog by its fragment tag;
 * that dialog is how each test knows a spin has ended. A paid spin costs 5000, must stop the wheel
 * on the won category's index and must add the won item to the account, while a 4999 balance
 * leaves the spin off. The video button spins free on the third video and then shows a cooldown,
 * which a pause, a moved-back timestamp and a resume clear. The legend lists each category's
 * chance.
 */
package com.soldetra.cryptotradingacademy.feature.lucky.spin.main

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.SelvaFenLegendActivity
import java.math.BigDecimal
import java.time.Duration
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The lucky spin: categories, a paid spin drawn by the server, the prize, the free spin of every third video, the legend. */
@RunWith(RobolectricTestRunner::class)
class SelvaFenTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * also returns the screen after the wait, so every test starts with the categories and the
     * balance loaded.
     */
    private fun open() = SignedIn.open<SelvaFenActivity>(SelvaFenActivity.newIntent(RuntimeEnvironment.getApplication())).also {
        SignedIn.until("the categories and the balance") {
            it.adapter.itemCount == 4 && it.binding.balanceTextView.text.isNotEmpty()
        }
    }

    /**
     * Null while no dialog with this tag is attached.
     */
    private fun prize(screen: SelvaFenActivity) =
        screen.supportFragmentManager.findFragmentByTag("PrizeDescriptionBottomDialogFragment") as DialogFragment?

    @Test
    fun spinTakesThePriceAndStopsOnTheWonPrize() {
        val account = SignedIn.account()
        val screen = open()
        assertEquals("Spin for 5,000", screen.binding.spinButton.text.toString())

        screen.binding.spinButton.performClick()
        SignedIn.until("the prize") { prize(screen) != null }

        // 10000 − 5000 = 5000 after one paid spin.
        assertEquals(5000, SignedIn.balance(account))
        val won = screen.viewModel.spinResult!!
        // targetPosition must be the index in rewards whose name matches the won category, for
        // example 2 when the third reward's category was drawn.
        assertEquals(screen.viewModel.rewards!!.indexOfFirst { it.name == won.category!!.name }, screen.targetPosition)
        val name = prize(screen)!!.requireView().findViewById<TextView>(R.id.prizeNameTextView).text.toString()
        assertEquals(won.item!!.name, name)
        // The shown prize name is looked up in the server state, under its lock, to get the item
        // code the account must now own.
        assertTrue(synchronized(StandInServer.state) { StandInServer.state.items.first { it.name == name }.code in account.ownedItems })
    }

    @Test
    fun balanceBelowThePriceKeepsTheSpinOff() {
        // One below the 5000 price.
        SignedIn.account { it.balance = BigDecimal("4999") }
        val screen = open()
        assertEquals("$4,999", screen.binding.balanceTextView.text.toString())
        assertFalse(screen.binding.spinButton.isEnabled)
    }

    @Test
    fun everyThirdVideoGivesAFreeSpin() {
        val account = SignedIn.account()
        val screen = open()
        assertTrue(screen.binding.spinForAdButton.isEnabled)

        // One tap plays videos until the third, which spins for free.
        screen.binding.spinForAdButton.performClick()
        SignedIn.until("the free prize") { prize(screen) != null }

        // A free spin takes no money, so the balance stays at 10000.
        assertEquals(10000, SignedIn.balance(account))
        // The video count goes back to zero after the third video.
        assertEquals(0, screen.viewModel.watchedAdsCount)
        assertEquals(1, account.ownedItems.size)
        assertFalse(screen.binding.spinForAdButton.isEnabled)
        // The label shows the remaining cooldown as mm:ss; allowing 04 or 05 minutes covers the
        // seconds that pass after the spin under a 5-minute cooldown.
        assertTrue(Regex("Free spin \\(0[45]:\\d\\d\\)").matches(screen.binding.spinForAdButton.text))
    }

    @Test
    fun freeSpinIsBackWhenItsCooldownPassedWhileAway() {
        SignedIn.account()
        val screen = open()
        screen.binding.spinForAdButton.performClick()
        SignedIn.until("the free prize") { prize(screen) != null }
        assertFalse(screen.binding.spinForAdButton.isEnabled)

        // The screen goes to the background until the video's cooldown (5 minutes) is over.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(screen)
        // 300_000 ms is 5 minutes, so the last rewarded view is moved back by the whole cooldown
        // while the screen is paused.
        screen.viewModel.freeSpinCoolDownInteractor.provider.get().lastTimeRewardedViewed -= 300_000
        instrumentation.callActivityOnResume(screen)
        // Two seconds of main-looper time let the resumed screen's scheduled updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        SignedIn.until("the free spin again") { screen.binding.spinForAdButton.isEnabled }
    }

    @Test
    fun legendShowsTheChancesOfTheCategories() {
        SignedIn.account()
        val screen = open()
        screen.binding.legendaImageButton.performClick()
        val legend = SignedIn.open<SelvaFenLegendActivity>(shadowOf(screen).nextStartedActivity)
        SignedIn.until("the rows") { SignedIn.texts(legend.window.decorView).contains("60%") }
        // The Chances and Advertisement texts are dropped, leaving name and chance pairs in order;
        // 60 + 30 + 9 + 1 = 100 percent.
        assertEquals(listOf("Common", "60%", "Rare", "30%", "Epic", "9%", "Legendary", "1%"),
            SignedIn.texts(legend.window.decorView).filter { it != "Chances" && it != "Advertisement" })
    }
}
