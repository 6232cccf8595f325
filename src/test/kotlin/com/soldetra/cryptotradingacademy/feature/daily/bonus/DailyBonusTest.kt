/*
 * Drives the daily bonus screen against a signed-in account whose balance starts at 10000. A
 * successful claim finishes the screen, adds 100 and starts DailyBonusVideoActivity, whose play
 * button adds the same 100 again. A claim made a second time on one day opens a dialog and changes
 * nothing. Each test creates its account through SignedIn.account, optionally editing its fields
 * first, then opens the screen and reads the balance back from that account.
 */
package com.soldetra.cryptotradingacademy.feature.daily.bonus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily bonus grid, the claim, and the reward screen that multiplies it by a video. */
@RunWith(RobolectricTestRunner::class)
class DailyBonusTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * A getter, so each use asks Robolectric for the current test's application instead of holding
     * one across tests.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun claimedRewardOpensTheRewardScreenWhoseVideoMultipliesIt() {
        val account = SignedIn.account()
        val screen = SignedIn.open<DailyBonusActivity>(DailyBonusActivity.newIntent(context))
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The claim button is pressed only after the grid's adapter holds seven items, one for
        // each day of the chain.
        SignedIn.until("the 7 days") { grid.adapter!!.itemCount == 7 }

        screen.findViewById<View>(R.id.getRewardButton).performClick()
        // A finishing screen is the sign that the claim went through, so the balance is read only
        // after it.
        SignedIn.until("the claim") { screen.isFinishing }
        // 10000 starting balance plus the 100 claimed; the second test shows that 10000 is the
        // untouched start.
        assertEquals(10100, SignedIn.balance(account))

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DailyBonusVideoActivity::class.java.name, next.component!!.className)
        val video = SignedIn.open<DailyBonusVideoActivity>(next)
        // The reward screen shows the amount just claimed, 100, before any video.
        assertEquals("+$100", video.binding.rewardValue.text.toString())
        video.binding.playButton.performClick()
        SignedIn.until("the multiplied reward") { video.isFinishing }
        // 10100 + 100 from the video, so the claimed 100 becomes 200 in total.
        assertEquals(10200, SignedIn.balance(account))
    }

    @Test
    fun secondClaimOnOneDayIsRefusedAndShown() {
        // rewardChainDay 1 with lastRewardClaim set to now marks today's reward as already taken,
        // so the claim below must be refused.
        val account = SignedIn.account { it.rewardChainDay = 1; it.lastRewardClaim = System.currentTimeMillis() }
        val screen = SignedIn.open<DailyBonusActivity>(DailyBonusActivity.newIntent(context))
        screen.findViewById<View>(R.id.getRewardButton).performClick()
        SignedIn.until("the error") { SignedIn.showingDialog() != null }

        assertTrue(SignedIn.dialogTexts().contains("The next reward is not available yet"))
        // A refused claim keeps the screen open, starts no activity and leaves the balance at
        // 10000.
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(10000, SignedIn.balance(account))
    }
}
