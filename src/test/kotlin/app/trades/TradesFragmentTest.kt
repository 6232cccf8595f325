/*
 * Tests the trading page's deals list and a symbol screen's deals section under Robolectric,
 * opening trades for the signed-in account through the app's socket client. The first test relies
 * on its order of steps: 41 positions fill one page of 40 and leave one older trade, and a BTC/USD
 * position opened before the refresh must come first on the reloaded page. TradingHost.await pumps
 * the main looper until its lambda returns non-null, so each takeIf turns a condition into that
 * signal.
 */
package app.trades

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.dialogView
import app.trading.TradingHost.rows
import app.trading.TradingHost.texts
import app.trading.nav.TradingNavigationFragment
import ads.UniversalBannerFragment
import app.model2.TradingSection
import com.google.firebase.analytics.FirebaseAnalytics
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The deals tab of the trading page: the trade history by pages of 40, newest first, the next
 * page when the list is scrolled to its end, pull to refresh, and a tap shows the trade.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TradesFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun historyLoadsOlderPagesBelowAndRefreshesFromTheNewest() {
        SignedInUser.signIn()
        // 41 is one more than the page size of 40, so the second page holds exactly one trade.
        repeat(41) { TradingHost.openPosition("ETH/USD", 1) }
        val main = TradingHost.openTradingTab()
        click(main.window.decorView, R.id.dealsChip)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<TradingNavigationFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<TradesFragment>().single()
        val list = rows(main.window.decorView, R.id.tradesRecyclerView)
        await("the first page") { list.adapter?.itemCount?.takeIf { it == 40 } }

        // Scrolling to the last row of the first page, index 39, makes the list load the next
        // page.
        list.scrollToPosition(39)
        await("the second page") { list.adapter?.itemCount?.takeIf { it == 41 } }
        // Trade ids grow with time: newest first, the older page after the newer one.
        val numbers = fragment.viewModel.getHistoryContent().trades.map { it.tradeId.substringAfterLast("-").toInt() }
        assertEquals(numbers.sortedDescending(), numbers)

        TradingHost.openPosition("BTC/USD", 1)
        val refresh = TradingHost.shown(main.window.decorView, R.id.swipeRefreshLayout) as SwipeRefreshLayout
        // The refresh listener sits in the private field mListener; calling onRefresh runs the
        // fragment's refresh without simulating a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await("the newest page again") {
            // A count back at 40 rather than 42 shows the refresh replaced the list with the
            // newest page.
            list.adapter?.itemCount?.takeIf { it == 40 && fragment.viewModel.getHistoryContent().trades.first().symbolCode == "BTC/USD" }
        }

        list.scrollToPosition(0)
        // The pump lets the list lay out its top rows, so child 0 is the newest trade, BTC/USD.
        TradingHost.pump()
        list.getChildAt(0).performClick()
        val details = texts(dialogView(main))
        assertTrue(details.toString(), details.containsAll(listOf("Buy", "BTC/USD", "1 lot\n(0.001 BTC)")))
        assertEquals("tradingTradesDidTap", FirebaseAnalytics.loggedEvents.last { it.name.endsWith("DidTap") }.name)
    }

    @Test
    fun theSymbolsDealsPageKeepsOneBannerWhenTheAppReturnsFromTheBackground() {
        SignedInUser.signIn()
        val screen = TradingHost.openSymbol("BTC/USD", TradingSection.DEALS)
        val fragment = await("the deals page") { screen.get().supportFragmentManager.fragments.filterIsInstance<TradesFragment>().firstOrNull() }
        // The screen goes to the background and back twice; a new banner added on each restart
        // would make the count 3.
        repeat(2) { screen.pause().stop().restart().start().resume(); TradingHost.pump() }
        assertEquals(1, fragment.childFragmentManager.fragments.filterIsInstance<UniversalBannerFragment>().size)
    }
}
