/*
 * Starts HomeActivity for a user signed in as HomeOwner and checks the dashboard that server data
 * fills: name, balance, an activated daily bonus tile and a visible bonus item. A tap on the video
 * bonus tile pays 300, taking the balance from $10,000 to $10,300, and disables the tile. A tap on
 * the daily bonus tile starts DailyBonusActivity. Every check on a server-fed view goes through
 * waitUntil, because the values arrive after setup returns.
 */
package com.soldetra.cryptotradingacademy.feature.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The other version's dashboard screen, started by an intent, filled from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheDashboardFromTheServerAndPaysTheVideoBonus() {
        SignedInUser.signIn("HomeOwner")
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()

        waitUntil { home.text(R.id.nameTextView) == "HomeOwner" && home.text(R.id.balanceTextView) == "$10,000" }
        // A new account can take today's daily reward, and has no email yet (the sign-up bonus).
        waitUntil { home.binding.gridItemFirstRow.dailyBonusView.isActivated }
        // The bonus item is visible; the comment above ties this to the account having no email.
        assertEquals(View.VISIBLE, home.binding.bonusItem.root.visibility)

        home.binding.gridItemFirstRow.videoBonusView.performClick()
        // $10,000 + 300 from the video bonus = $10,300.
        waitUntil { home.text(R.id.balanceTextView) == "$10,300" }
        // Once paid, the video tile cannot be tapped a second time.
        assertTrue(!home.binding.gridItemFirstRow.videoBonusView.isEnabled)

        home.binding.gridItemFirstRow.dailyBonusView.performClick()
        assertEquals(DailyBonusActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
