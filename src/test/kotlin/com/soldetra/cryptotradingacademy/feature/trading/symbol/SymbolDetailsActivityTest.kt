/*
 * Opens the BTC/USD symbol screen with a 2-lot position and waits for its toolbar title, chart
 * URL, Sell and Buy prices and position line. It checks that the bid is below the ask and that the
 * ROI text matches a percent-then-dollars pattern. A second test builds the screen from an intent
 * carrying page index 1 and checks that the view pager and the chip group both land on the deals
 * page.
 */
package com.soldetra.cryptotradingacademy.feature.trading.symbol

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.texts
import com.google.android.material.chip.ChipGroup
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The symbol screen's trading page: chart, bid and ask on Sell and Buy, the own position and its ROI. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SymbolDetailsActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Drops one leading dollar sign and every comma before parsing, e.g. "$27,350.50" gives
     * 27350.50. A minus in front of the dollar sign, as in "-$0.02", would make BigDecimal throw.
     */
    private fun money(text: CharSequence) = BigDecimal(text.toString().removePrefix("$").replace(",", ""))

    @Test
    fun tradingPageShowsChartQuotesAndTheOwnPosition() {
        SignedInUser.signIn()
        TradingHost.openPosition("BTC/USD", 2)
        val activity = TradingHost.openSymbol("BTC/USD").get()
        val root = activity.window.decorView

        assertEquals("Bitcoin", await("the title") { activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).title?.toString()?.takeIf { it.isNotEmpty() } })
        // The chart page comes from the backend setting's server (the stand-in serves it).
        assertEquals("${StandInServer.start()}/?symbol=Coinchart:BTC/USD&lang=en&interval=5",
            shadowOf(activity.findViewById<WebView>(R.id.chartWebView)).lastLoadedUrl)

        // Sell shows the bid and Buy the ask: the bid is below the ask.
        val sell = await("the bid") { activity.findViewById<android.widget.Button>(R.id.sellButton).text.takeIf { it.startsWith("$") } }
        val buy = activity.findViewById<android.widget.Button>(R.id.buyButton).text
        // Compared as numbers, so "$9,999" below "$10,000" holds where a text comparison would
        // fail.
        assertTrue("$sell < $buy", money(sell) < money(buy))

        val position = await("the position") { texts(root).firstOrNull { it.startsWith("2 lots") } }
        assertEquals("2 lots • 0.002 BTC • ", position)
        // ROI in percent of the position's USD volume, then the PnL: e.g. "-0.02% (-$0.02)".
        val roi = activity.findViewById<android.widget.TextView>(R.id.positionChangeTextView).text.toString()
        assertTrue(roi, Regex("""-?[\d.]+% \(-?\$[\d.,]+\)""").matches(roi))
    }

    @Test
    fun anIntentWithThePagesIndexOpensThatPage() {
        SignedInUser.signIn()
        val intent = SymbolDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "BTC/USD", 1)
        val activity = Robolectric.buildActivity(SymbolDetailsActivity::class.java, intent).setup().get()
        TradingHost.pump()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Page 1 must select the deals chip, so the pager and the chip group agree.
        assertEquals(R.id.dealsChip, activity.findViewById<ChipGroup>(R.id.tradingChipGroup).checkedChipId)
    }
}
