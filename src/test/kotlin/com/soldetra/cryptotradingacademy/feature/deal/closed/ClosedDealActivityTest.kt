/*
 * Builds ClosedDealActivity and DealCloseActivity directly from explicit intents with Robolectric
 * and checks the text each one shows. The first ImageButton inside the toolbar is treated as the
 * navigation button, and a tap on it must finish the closed-deal screen. The fixed screen
 * qualifiers make every run lay the screens out at the same size and density.
 */
package com.soldetra.cryptotradingacademy.feature.deal.closed

import android.content.Intent
import android.widget.ImageButton
import app.trading.TradingHost
import app.trading.TradingHost.texts
import com.google.android.material.appbar.MaterialToolbar
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.feature.deal.close.DealCloseActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The closed-deal and deal-close screens, which nothing in the program opens, started from the host. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ClosedDealActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun closedDealClosesOnBackAndDealCloseShowsItsMessage() {
        val closed = Robolectric.buildActivity(ClosedDealActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ClosedDealActivity::class.java)).setup().get()
        assertTrue(texts(closed.window.decorView).contains("Deal closed"))
        val toolbar = closed.findViewById<MaterialToolbar>(R.id.toolbar)
        // TradingHost.find returns the first matching view under the toolbar; the !! fails the
        // test if the toolbar holds no ImageButton.
        TradingHost.find(toolbar) { it is ImageButton }!!.performClick()
        assertTrue(closed.isFinishing)

        val close = Robolectric.buildActivity(DealCloseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DealCloseActivity::class.java)).setup().get()
        // containsAll passes whatever order the two strings appear in, and whatever other text the
        // window shows.
        assertTrue(texts(close.window.decorView).containsAll(listOf("Close the deal", "You can always open a new deal from the market.")))
    }
}
