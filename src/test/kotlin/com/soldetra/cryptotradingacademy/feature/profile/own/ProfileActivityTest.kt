/*
 * Launches ProfileActivity for a freshly signed-in user who owns one item. It waits until the
 * name, balance, item list, chart data and unread-notification count have arrived from
 * StandInServer. It then taps the gear, the bonus card and the rating label, checking the activity
 * each tap starts. Each check removes the intent it reads, so taps and checks must stay paired in
 * this order.
 */
package com.soldetra.cryptotradingacademy.feature.profile.own

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.sign.AuthTab
import com.github.mikephil.charting.charts.LineChart
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The other version's own-profile screen, started by an intent, filled from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private fun ProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheProfileFromTheServerAndOpensSettingsRatingAndSignUp() {
        val me = SignedInUser.signIn("OwnProfile")
        // One owned item, matched by the itemCount == 1 wait below.
        synchronized(StandInServer.state) { me.ownedItems += "yacht" }
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()

        waitUntil { profile.text(R.id.usernameTextView) == "OwnProfile" && profile.text(R.id.balanceTextView) == "$10,000" }
        // The chart counts as loaded once its data is no longer null.
        waitUntil { profile.binding.itemsRecyclerView.adapter!!.itemCount == 1 && profile.findViewById<LineChart>(R.id.chart).data != null }
        // The expected count is taken from the server's own notifications whose read is still
        // null, so the test does not depend on how many sign-in created.
        val unread = synchronized(StandInServer.state) { me.notifications.count { it.read == null } }
        waitUntil { profile.text(R.id.notificationsTextView) == unread.toString() }
        assertEquals("0", profile.text(R.id.dealsCountTextView))
        // The bonus card is visible for this user, and its tap below leads to sign-up.
        assertEquals(View.VISIBLE, profile.binding.bonusItem.root.visibility)

        profile.binding.userInfoItem.gearImageView.performClick()
        assertEquals(PreferencesActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        profile.binding.bonusItem.root.performClick()
        val signUp = shadowOf(profile).nextStartedActivity
        assertEquals(SignActivity::class.java.name, signUp.component?.className)
        // EXTRA_STATE set to SIGN_UP makes the sign screen open on its sign-up tab.
        assertEquals(AuthTab.SIGN_UP, signUp.getSerializableExtra("EXTRA_STATE"))
        profile.binding.userInfoItem.ratingTextView.performClick()
        assertEquals(RatingActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }
}
