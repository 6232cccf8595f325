/*
 * Opens ChallengesListActivity for an account owning one shop item and reads the Collector row
 * from the screen's visible texts, in order. Claiming the bonus pays it and records the level as
 * taken. The row then shows the next level's bonus.
 */
package com.soldetra.cryptotradingacademy.feature.challenge.list

import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The challenges with their levels; a claimed bonus updates its row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChallengesListTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun claimedBonusIsPaidAndItsRowUpdated() {
        // One owned item reaches the collector's first level.
        val account = SignedIn.account { it.ownedItems += "hat_cap" }
        val screen = SignedIn.open<ChallengesListActivity>(ChallengesListActivity.newIntent(RuntimeEnvironment.getApplication()))
        // This is a function, so each call reads the texts shown at that moment.
        val texts = { SignedIn.texts(screen.window.decorView) }
        SignedIn.until("the challenges") { texts().contains("Collector") }
        val collector = texts().indexOf("Collector")
        // The texts from Collector onward: the name, its description, progress 1 of 3, and the
        // $200 bonus with its button.
        assertEquals(listOf("Collector", "Own shop items", "1/3", "Bonus", "$200", "Get bonus"), texts().subList(collector, collector + 6))

        SignedIn.click(screen.window.decorView, "Get bonus")
        // The fifth text of the row is the bonus amount. After the claim it shows $600, the next
        // level's bonus.
        SignedIn.until("the updated row") { texts().subList(collector, collector + 5).last() == "$600" }

        assertEquals(10200, SignedIn.balance(account))
        assertEquals(1, account.takenLevels["collector"])
        // The view model must mark the collector's bonus as no longer available.
        assertEquals(false, screen.viewModel.challenges.value!!.first { it.id == "collector" }.bonusAvailable)
    }
}
