package com.soldetra.cryptotradingacademy.feature.challenge.dialog

import android.widget.TextView
import app.dashboard.HomeFragment
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The other version's new-achievement dialog (nothing in the program opens it), shown over a
 * page of the main screen: a challenge's bonus, taken after the extra-reward ad, closes it.
 */
@RunWith(RobolectricTestRunner::class)
class NewAchievementDialogFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun showsTheNewAchievementAndTakesItsBonusAfterTheAd() {
        // One owned item reaches the collector's first level.
        val account = SignedIn.account { it.ownedItems += "hat_cap" }
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val page = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val dialog = NewAchievementDialogFragment()
        dialog.show(page.childFragmentManager, "newAchievement")
        fun text(id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()

        SignedIn.until("the achievement") { dialog.view != null && text(R.id.achievementName) == "Collector" }
        assertEquals("Bonus: $200", text(R.id.achievementReward))

        dialog.requireView().findViewById<TextView>(R.id.takeBonusButton).performClick()
        SignedIn.until("the bonus") { SignedIn.balance(account) == 10200 }
        SignedIn.until("the closed dialog") { !dialog.isAdded }
    }
}
