/*
 * Hosts FragmentNavigationTourney in MainActivity's content view for an account that
 * TourneyPlayer.joined has put in a tournament. It waits with idleUntil for the start button and
 * the balance. It then checks the prizes text and the hidden reward button, and that start
 * launches PrineMexActivity.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.main

import app.tourney2.TourneyPlayer
import app.tourney2.TourneyPlayer.idleUntil
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The other version's tournament page, hosted by the test (no screen of the program holds it). */
@RunWith(RobolectricTestRunner::class)
class FragmentNavigationTourneyTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun showsTheJoinedTournamentAndOpensItsTrading() {
        TourneyPlayer.joined()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val page = FragmentNavigationTourney()
        // commitNow creates the fragment's view at once, so its binding exists on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.binding!!

        idleUntil("the tournament") { binding.startButton.isShown && binding.userPlaceText.text.toString() == "$10,000" }
        val members = synchronized(StandInServer.state) { StandInServer.state.activeTournament()!!.participants.size }
        // The expected text comes from the same string resource, filled with the participant count
        // read under the state's lock.
        assertEquals(main.getString(R.string.tourney_screen_prizes, members.toString()), binding.prizesText.text.toString())
        idleUntil("the time left") { binding.timeLeftText.text.isNotEmpty() }
        assertEquals(false, binding.rewardButton.isShown)

        binding.startButton.performClick()
        // The started intent is only recorded; its target class is compared by name.
        assertEquals(PrineMexActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
