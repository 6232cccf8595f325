/*
 * Hosts FragmentNavigationProfile in a MainActivity by adding it to the content container, then
 * checks what it shows for the signed-in user from StandInServer. The name, balance and item count
 * must appear, and the referral entry must be gone. It then taps the voucher title, the balance
 * layout and the profile layout. Waits come before assertions because the page fills
 * asynchronously. The main looper is idled after each click, so posted work such as the toast or
 * the activity launch has run before it is checked.
 */
package com.soldetra.cryptotradingacademy.feature.profile.own

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The other version's own-profile page, hosted by the test (no screen of the program holds it). */
@RunWith(RobolectricTestRunner::class)
class FragmentNavigationProfileTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * requireView throws if the fragment has no view yet, so this works only after the fragment is
     * attached.
     */
    private fun FragmentNavigationProfile.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheUsersBalanceAndItemsAndOpensItsScreens() {
        val me = SignedInUser.signIn("PageOwner")
        // The items are added before the fragment is created, so its first load already sees two
        // of them.
        synchronized(StandInServer.state) { me.ownedItems += listOf("yacht", "desk_pro") }
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val page = FragmentNavigationProfile()
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        waitUntil { page.text(R.id.fragmentNavName) == "PageOwner" && page.text(R.id.profileBalanceText) == "$10,000" }
        waitUntil { page.requireView().findViewById<RecyclerView>(R.id.fragmentNavRecyclerView).adapter!!.itemCount == 2 }
        assertEquals("2", page.text(R.id.fragmentNavNfts))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.paymentReferral).visibility)

        // The voucher button is enabled directly before the title tap, which is expected to show
        // the pending-feature toast.
        page.requireView().findViewById<View>(R.id.withdrawVoucherButton).isEnabled = true
        page.requireView().findViewById<View>(R.id.vouchersTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.feature_pending_desc), ShadowToast.getTextOfLatestToast())

        page.requireView().findViewById<View>(R.id.balanceLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // launch made by the following click.
        assertEquals(BalanceActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        page.requireView().findViewById<View>(R.id.fragmentNavProfileLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PreferencesActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
