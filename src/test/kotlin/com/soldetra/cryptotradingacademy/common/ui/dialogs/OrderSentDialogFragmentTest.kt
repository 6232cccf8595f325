/*
 * Shows OrderSentDialogFragment over a resumed MainActivity of a signed-in user, fills it from a
 * SentOrder argument, and checks its texts and the fragment result it posts. The result listener
 * is registered on the activity's fragment manager before the dialog is shown. The looper is idled
 * after show and again after the click, so that the transaction and the result delivery both run
 * before the checks.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import app.model2.OrderSide
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.models.SentOrder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The other version's order-sent dialog (nothing in the program opens it), shown over the main screen. */
@RunWith(RobolectricTestRunner::class)
class OrderSentDialogFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun showsTheSentOrderAndReportsTheWayToThePortfolio() {
        SignedInUser.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // This stays null until a result arrives, so the last check fails if the click posts no
        // result at all, not only if it posts true.
        var dismissedWithoutNavigation: Boolean? = null
        main.supportFragmentManager.setFragmentResultListener("ORDER_SENT_REQUEST_KEY", main) { _, result ->
            dismissedWithoutNavigation = result.getBoolean("RESULT_DISMISSED_WITHOUT_NAVIGATION")
        }
        val dialog = OrderSentDialogFragment().apply {
            // The SentOrder fields feed the texts checked below: the name builds the title, the
            // crypto and USD amounts are shown as given, and the price and the SELL side build the
            // subtitle.
            arguments = bundleOf(ARG_ORDER to SentOrder("BTC", "Bitcoin", "0.002 BTC", "$60", "$30,000", OrderSide.SELL))
        }
        dialog.show(main.supportFragmentManager, "orderSent")
        shadowOf(Looper.getMainLooper()).idle()
        fun text(id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()

        assertEquals("You sold Bitcoin", text(R.id.title))
        assertEquals("0.002 BTC", text(R.id.cryptoValue))
        assertEquals("$60", text(R.id.usdValue))
        assertEquals("Your order to sell Bitcoin at $30,000 is placed", text(R.id.subtitle2))

        dialog.requireView().findViewById<TextView>(R.id.buttonOpenPortfolio).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the portfolio button must report false under
        // RESULT_DISMISSED_WITHOUT_NAVIGATION.
        assertEquals(false, dismissedWithoutNavigation)
    }
}
