/*
 * Drives LowBalanceDialogFragment over MainActivity. Tapping the second card runs a rewarded ad,
 * the reward claim goes to StandInServer, and a counter shown as n/3 advances. The first test
 * takes the counter from 0/3 to 3/3, checking after each step that the account's balance rose by
 * 300. It then closes the dialog through the third card and reopens it to show the steps were
 * kept. The second test puts a route in front of the server's own routes that answers false to the
 * claim, and checks that no step is counted.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs.lowbalance

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.SignedInUser.waitUntil
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInRoute
import standin.StandInServer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The low-balance offer, shown over the main screen and run through its rewarded ads. */
@RunWith(RobolectricTestRunner::class)
class LowBalanceDialogFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * show only commits a transaction, so the looper is idled to create the view before callers
     * read it.
     */
    private fun open(main: MainActivity): LowBalanceDialogFragment {
        val dialog = LowBalanceDialogFragment()
        dialog.show(main.supportFragmentManager, "lowBalance")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Each call looks the view up again, so checks see the dialog's current view.
     */
    private fun LowBalanceDialogFragment.view(id: Int): View = requireView().findViewById(id)

    private fun LowBalanceDialogFragment.label() = (view(R.id.label) as TextView).text.toString()

    @Test
    fun eachWatchedAdIsCreditedAndSavedUntilTheOfferIsDone() {
        val me = SignedInUser.signIn("LowOnMoney")
        // The balance is read under the server state's lock, because the server changes it on
        // other threads.
        val start = synchronized(StandInServer.state) { me.balance }
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val dialog = open(main)
        waitUntil { dialog.label() == "0/3" }
        // The closing third card stays disabled until all three steps are done.
        assertFalse(dialog.view(R.id.thirdOfferCard).isEnabled)

        for (step in 1..3) {
            // The card takes one tap a second.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            dialog.view(R.id.secondOfferCard).performClick()
            waitUntil { dialog.label() == "$step/3" }
            assertEquals(View.VISIBLE, dialog.view(R.id.badge).visibility)
            // compareTo is used rather than equals, because BigDecimal equality also compares
            // scale. After step 2, for example, the balance must equal start + 600.
            assertEquals(0, synchronized(StandInServer.state) { me.balance }.compareTo(start + BigDecimal(300 * step)))
        }
        // After the third step the ad card is hidden, and only the third card is left to close the
        // offer.
        assertEquals(View.GONE, dialog.view(R.id.secondOfferCard).visibility)
        assertTrue(dialog.view(R.id.thirdOfferCard).isEnabled)
        dialog.view(R.id.thirdOfferCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Either state counts as closed, since the removal may still be under way when it is
        // checked.
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        // The steps were saved: the offer opens again where it stopped.
        val again = open(main)
        // A fresh fragment reaching 3/3 shows the count was stored, not kept in the closed dialog.
        waitUntil { again.label() == "3/3" }
        assertTrue(again.view(R.id.thirdOfferCard).isEnabled)
        assertEquals(View.GONE, again.view(R.id.secondOfferCard).visibility)
    }

    @Test
    fun anAdRewardTheServerDidNotCreditSavesNoStep() {
        SignedInUser.signIn("LowOnMoneyRefused")
        // The server's thread increments this counter, and AtomicInteger makes the new value
        // visible to the test thread.
        val claims = AtomicInteger()
        val refused = object : StandInRoute {
            override fun matches(request: RecordedRequest) = request.path == "/v2/adReward/common"
            override fun dispatch(request: RecordedRequest): MockResponse {
                claims.incrementAndGet()
                return MockResponse().setBody("""{"payload":false}""")
            }
        }
        // Index 0 places this route ahead of the routes already listed, so it is checked first for
        // the reward path.
        StandInServer.routes.add(0, refused)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
            val dialog = open(main)
            waitUntil { dialog.label() == "0/3" }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            dialog.view(R.id.secondOfferCard).performClick()
            // The test waits for both the claim and the end of the progress indicator, so the
            // label is read only after the answer has been handled.
            waitUntil { claims.get() == 1 && dialog.view(R.id.progressBar).visibility != View.VISIBLE }
            assertEquals("0/3", dialog.label())
            assertEquals(View.VISIBLE, dialog.view(R.id.secondOfferCard).visibility)
        } finally {
            // The route is removed in finally so that it does not outlast this test, even when an
            // assertion fails.
            StandInServer.routes.remove(refused)
        }
    }
}
