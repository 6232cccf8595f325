/*
 * Adds a FragmentNavigationHome to a MainActivity built by Robolectric, with the user signed in as
 * PageHome, and checks what the page shows and which screens its taps start. The fragment goes
 * onto android.R.id.content through commitNow, so its view exists as soon as the transaction
 * returns. The text helper reads through requireView, which would throw before that point. Started
 * activities are read from MainActivity's shadow, because a fragment starts activities through its
 * host.
 */
package com.soldetra.cryptotradingacademy.feature.home

import android.view.View
import android.widget.TextView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The other version's dashboard page, hosted by the test (no screen of the program holds it). */
@RunWith(RobolectricTestRunner::class)
class FragmentNavigationHomeTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private fun FragmentNavigationHome.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheUsersBalanceAndRatingAndOpensItsScreens() {
        SignedInUser.signIn("PageHome")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val page = FragmentNavigationHome()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // The name and the $10,000 balance arrive asynchronously, so both are awaited together
        // before the free-balance line is compared.
        waitUntil { page.text(R.id.homeHeaderTitle) == "PageHome" && page.text(R.id.homePortfolioValue) == "$10,000" }
        // The expected line is formatted from the same string resource with the same amount, so
        // the check follows whatever wording the resource holds.
        assertEquals(main.getString(R.string.home_free_balance, "$10,000"), page.text(R.id.homePortfolioChange))
        // The subtitle only has to be non-empty.
        waitUntil { page.text(R.id.homeHeaderSubtitle).isNotEmpty() }

        page.requireView().findViewById<View>(R.id.homePortfolio).performClick()
        // nextStartedActivity removes the recorded intent, so the next tap's check sees only the
        // intent that tap started.
        assertEquals(BalanceActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        page.requireView().findViewById<View>(R.id.homeLeftAction).performClick()
        assertEquals(DailyBonusActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
