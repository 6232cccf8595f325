/*
 * Starts TourneyActivity for a signed-in account and waits for the welcome balance and the time
 * left. It then taps the rewarded-ad button and checks that the account joined the active
 * tournament on StandInServer, and that the screen switched to its tournament balance.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.main

import android.content.Intent
import app.tourney2.TourneyPlayer.idleUntil
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The other version's tournament screen, started by an intent, filled from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TourneyActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun welcomesTheUserAndJoinsTheTournamentByRewardedAd() {
        val account = SignedInUser.signIn()
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(TourneyActivity::class.java, Intent(app, TourneyActivity::class.java)).setup().get()
        val binding = screen.binding

        idleUntil("the welcome") { binding.mainLayout.isShown && binding.welcomeTextView.text.toString() == "$10,000" }
        // One or more hour digits, then two-digit minutes and seconds, as in 5:03:09.
        idleUntil("the time left") { binding.remainingTimeText.text.matches(Regex("\\d+:\\d\\d:\\d\\d")) }

        binding.watchAdToPlayButton.performClick()

        // After the ad the welcome layout hides and the start button shows.
        idleUntil("the joined tournament") { binding.startTourneyNewStyle.isShown && !binding.mainLayout.isShown }
        assertTrue(account.id in synchronized(StandInServer.state) { StandInServer.state.activeTournament()!!.participants })
        // The tournament balance starts at $0.
        idleUntil("the tournament balance") { binding.statusLayout.isShown && binding.earnedTextView.text.toString() == "$0" }
    }
}
