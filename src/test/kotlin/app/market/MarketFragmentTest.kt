package app.market

import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.rows
import app.trading.TradingHost.texts
import ads.UniversalBannerFragment
import app.trading.nav.TradingNavigationFragment
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import org.robolectric.Robolectric
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The trading tab of the main screen lists the market's symbols with live prices; a row opens the symbol. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MarketFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun marketShowsEverySymbolWithMovingPricesAndOpensTheTappedOne() {
        SignedInUser.signIn()
        val main = TradingHost.openTradingTab()
        click(main.window.decorView, R.id.marketChip)

        val codes = StandInServer.trading.market.symbols.map { it.code }
        // await retries until its block gives non-null; takeIf turns any count other than
        // codes.size (for example 0 before the first load) into null, so the wait goes on.
        await("the market rows") { rows(main.window.decorView, R.id.marketRecyclerView).adapter?.itemCount?.takeIf { it == codes.size } }
        // A row shows the symbol's price and day change, e.g. "$43,012.15" and "0.03%".
        val row = rows(main.window.decorView, R.id.marketRecyclerView).getChildAt(0)
        val first = texts(row)
        // The texts list is passed as the message, so a failure prints what the row showed.
        assertTrue(first.toString(), first.contains("BTC/USD") && first.any { it.startsWith("$") } && first.any { it.endsWith("%") })
        // The stand-in moves its prices every second; the row follows.
        await("a new BTC price") { texts(rows(main.window.decorView, R.id.marketRecyclerView).getChildAt(0)).takeIf { it != first } }

        // Row 0 is the row asserted above as BTC/USD, so the started screen must carry that code.
        rows(main.window.decorView, R.id.marketRecyclerView).getChildAt(0).performClick()
        // The pump comes between the tap and the read of nextStartedActivity, so work the tap
        // queues has its turn first.
        TradingHost.pump()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SymbolDetailsActivity::class.java.name, next.component?.className)
        assertEquals("BTC/USD", next.getStringExtra("EXTRA_SYMBOL_CODE"))
    }

    @Test
    fun theTradingPageShowsOneBannerAfterTheScreenIsRecreated() {
        SignedInUser.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Selecting the bottom bar item shows the trading page, as a user's tap would.
        main.get().binding.value.navigationBar.selectedItemId = R.id.navigation_trading
        TradingHost.pump()
        // A rotation: the page is rebuilt with its saved child fragments, the banner among them.
        main.recreate()
        TradingHost.pump()
        // single() fails if recreation leaves no trading page or more than one, so it checks that
        // as well.
        val page = main.get().supportFragmentManager.fragments.filterIsInstance<TradingNavigationFragment>().single()
        // A count of 2 would mean the restored banner and a newly added one both sit in the page.
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<UniversalBannerFragment>().size)
    }
}
