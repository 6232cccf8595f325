/*
 * Opens PrineMexActivity for an account that TourneyPlayer.joined has entered in a tournament, and
 * reads its fragment container's texts through TradingHost.texts. Orders go through the tournament
 * order repository. Each effect is awaited with idleUntil on the shown texts before the next tab
 * is chosen. The other tests check that a price set on StandInServer reaches the market row, and
 * that a portfolio error shows one dialog across a trip to the background.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coin.CurrencyFormatter
import app.tourney.portfolio.TourneyPortfolioFragment
import app.tourney2.TourneyPlayer
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import app.tourney2.TourneyPlayer.idleUntil
import app.trading.TradingHost
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * The tournament trading hub's four tabs with the tournament account's data from the
 * stand-in's trading socket.
 */
@RunWith(RobolectricTestRunner::class)
class PrineMexActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun tabsShowTheMarketAndTheTournamentAccountsPositionDealsAndOrders() {
        val account = TourneyPlayer.joined()
        val hub = Robolectric.buildActivity(PrineMexActivity::class.java, PrineMexActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Reads the container's texts afresh on every call, so it follows tab changes.
        fun shown() = texts(hub.findViewById(R.id.fragmentContainerView))
        idleUntil("the empty portfolio") { "No open positions yet" in shown() }

        // A buy of two lots with its take profit, on the tournament account's socket.
        val orders = SignedInUser.component.tourneyOrderRepository.get()
        // A market buy of two lots, then a take-profit sell of two lots at 50000.00.
        orders.openOrder("BTC/USD", null, 2, CfdAction.BID, CfdOrderType.MARKET)
        orders.openOrder("BTC/USD", BigDecimal("50000.00"), 2, CfdAction.ASK, CfdOrderType.TAKE_PROFIT)

        // The position reads two lots as 0.002 BTC, that is 0.001 BTC a lot.
        idleUntil("the position") { "2 lots • 0.002 BTC" in shown() }
        hub.findViewById<View>(R.id.dealsChip).performClick()
        idleUntil("the deal") { shown().any { it.startsWith("Bought at $") } }
        hub.findViewById<View>(R.id.activeOrdersChip).performClick()
        // The sell price is formatted by CurrencyFormatter, so the expected text follows its
        // format.
        idleUntil("the take profit") { "Take profit" in shown() && "Sold at ${CurrencyFormatter.formatFiatAmount(BigDecimal("50000"))}" in shown() }
        // The main account's wallet did not pay for it.
        assertEquals(0, synchronized(StandInServer.state) { account.inPositions.signum() })

        hub.findViewById<View>(R.id.marketChip).performClick()
        val list = hub.findViewById<RecyclerView>(R.id.marketRecyclerView)
        // The stand-in's eight symbols, the first rows on screen, Bitcoin's with its price (its
        // row shows before the socket's first price reaches it).
        fun bitcoin() = (0 until list.childCount).map { list.getChildAt(it) }.first { "BTC/USD" in texts(it) }
        idleUntil("the market") { list.adapter?.itemCount == 8 && shown().containsAll(listOf("Bitcoin", "BTC/USD", "Ethereum", "ETH/USD")) }
        idleUntil("Bitcoin's price") { texts(bitcoin()).any { it.startsWith("$") } }
        bitcoin().performClick()
        // peek leaves the intent in place; the next line takes it.
        idleUntil("the symbol screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val symbol = shadowOf(hub).nextStartedActivity
        assertEquals(ElveRaDetailsActivity::class.java.name, symbol.component?.className)
        // The symbol code is passed as an intent extra.
        assertEquals("BTC/USD", symbol.getStringExtra("EXTRA_SYMBOL_CODE"))
    }

    @Test
    fun marketPricesFollowTheTickers() {
        TourneyPlayer.joined()
        val hub = Robolectric.buildActivity(
            PrineMexActivity::class.java, PrineMexActivity.newIntent(RuntimeEnvironment.getApplication(), "MARKET_TAG")
        ).setup().get()
        val list = hub.findViewById<RecyclerView>(R.id.marketRecyclerView)
        // Null until Bitcoin's row is on screen and shows a text starting with $.
        fun bitcoinPrice() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "BTC/USD" in texts(it) }
            ?.let { row -> texts(row).firstOrNull { it.startsWith("$") } }
        val first = TradingHost.await("Bitcoin's price") { bitcoinPrice() }

        // Raises the server's Bitcoin price by 5%, for example from 60000 to 63000.
        StandInServer.trading.setPrice("BTC/USD", TradingHost.price("BTC/USD").multiply(BigDecimal("1.05")))
        // Done once the row's price text differs from the first one read.
        idleUntil("Bitcoin's new price") { bitcoinPrice().let { it != null && it != first } }
    }

    @Test
    fun aPortfolioErrorIsShownOnceWhenTheAppReturnsFromTheBackground() {
        TourneyPlayer.joined()
        val hub = Robolectric.buildActivity(PrineMexActivity::class.java, PrineMexActivity.newIntent(RuntimeEnvironment.getApplication())).setup()
        idleUntil("the empty portfolio") { "No open positions yet" in texts(hub.get().findViewById(R.id.fragmentContainerView)) }
        // single throws unless exactly one portfolio fragment is attached.
        val portfolio = TradingHost.fragments(hub.get().supportFragmentManager).filterIsInstance<TourneyPortfolioFragment>().single()

        // The error is set straight on the view model's LiveData.
        portfolio.portfolioViewModel.mutableError.value = IllegalStateException("Positions are not available")
        idleUntil("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // Pausing, stopping, starting and resuming the same activity acts as a return from the
        // background.
        hub.pause().stop().start().resume()
        TradingHost.pump()
        // The dismissed first dialog still counts among those shown, so a second one after
        // resuming would make two.
        assertEquals(1, ShadowDialog.getShownDialogs().count {
            it.findViewById<TextView>(android.R.id.message)?.text == "Positions are not available" })
    }
}
