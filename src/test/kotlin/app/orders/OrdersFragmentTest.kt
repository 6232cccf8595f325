/*
 * guardedPosition signs in, opens a 2-lot BTC position and places a take profit at 120% and a stop
 * loss at 80% of the current price. It then opens the symbol's active orders page and waits until
 * both rows show. row finds a laid-out row by its type text. The tests cancel the stop loss from
 * its details dialog, or show a completed order directly to see which buttons appear;
 * EditOrderFragmentTest uses the same two helpers.
 */
package app.orders

import android.view.View
import app.base2.OrderDetailsFragment
import app.model2.TradingSection
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.dialogView
import app.trading.TradingHost.rows
import app.trading.TradingHost.shown
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderCreator
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The active SL/TP orders of a symbol; a tap shows the order, whose Cancel sends ORDER_CANCEL. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrdersFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    companion object {
        /** A long BTC position guarded by a take profit and a stop loss, on the symbol's orders page. */
        fun guardedPosition(): SymbolDetailsActivity {
            SignedInUser.signIn()
            val price = TradingHost.price("BTC/USD")
            TradingHost.openPosition("BTC/USD", 2)
            // Worked: a price of 43012.15 × 1.2 = 51614.58, cut by toBigInteger to 51614, a
            // whole-dollar price above the market.
            TradingHost.placeStop("BTC/USD", price.multiply(BigDecimal("1.2")).toBigInteger().toBigDecimal(), 2, CfdOrderType.TAKE_PROFIT)
            // Likewise 43012.15 × 0.8 = 34409.72 becomes 34409, below the market.
            TradingHost.placeStop("BTC/USD", price.multiply(BigDecimal("0.8")).toBigInteger().toBigDecimal(), 2, CfdOrderType.STOP_LOSS)
            val activity = TradingHost.openSymbol("BTC/USD", TradingSection.ACTIVE_ORDERS).get()
            await("both orders") { texts(activity.window.decorView).takeIf { it.containsAll(listOf("Take profit", "Stop loss")) } }
            return activity
        }

        fun row(activity: SymbolDetailsActivity, type: String): View {
            val list = rows(activity.window.decorView, R.id.ordersRecyclerView)
            // Only laid-out children are searched, and first throws NoSuchElementException when
            // none shows the text.
            return (0 until list.childCount).map(list::getChildAt).first { texts(it).contains(type) }
        }
    }

    @Test
    fun cancelRemovesTheOrderFromTheActiveOnes() {
        val activity = guardedPosition()
        row(activity, "Stop loss").performClick()
        val details = dialogView(activity)
        // "2 lots (0.002 BTC)" matches the two lots opened, at 0.001 BTC a lot; "Sell" is the side
        // that closes the long.
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Active", "Stop loss", "Sell", "2 lots (0.002 BTC)")))

        click(details, R.id.cancelOrderButton)
        // The wait ends only once no view in the activity window shows "Stop loss".
        val left = await("the list without the stop loss") { texts(activity.window.decorView).takeIf { !it.contains("Stop loss") } }
        assertTrue(left.toString(), left.contains("Take profit"))
    }

    @Test
    fun onlyAnActiveOrderOffersEditAndCancel() {
        val activity = guardedPosition()
        // A COMPLETED order built by hand and never placed; showOrder puts its details over the
        // guarded position's screen.
        val done = CfdOrder("done", "BTC/USD", BigDecimal("40000"), 1, BigDecimal("0.001"), BigDecimal("40"),
            CfdAction.ASK, CfdOrderType.STOP_LOSS, CfdOrderStatus.COMPLETED, 0L, 0L, CfdOrderCreator.USER)
        OrderDetailsFragment.showOrder(activity, done)
        val details = dialogView(activity)
        assertTrue(texts(details).contains("Completed"))
        assertNull(shown(details, R.id.editOrderButton))
        // Checking the texts rather than a view id catches any button labelled Cancel.
        assertFalse(texts(details).contains("Cancel"))
    }
}
