package app.cfd

import android.os.Looper
import app.di.ApplicationComponent
import app.trading.model.ActiveSymbolHandler
import app.trading.model.CfdTradeController
import app.trading.model.ConnectionController
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.StandInState

/**
 * The main account's trading interactors over the socket client the app's DI builds
 * (CfdTradingClient over the WebSocket), against the stand-in's trading socket. The DI's
 * CfdRepositoryWrapper around the client only adds the Realm cache, whose native library exists
 * for linux-x86_64 alone, so the interactors are built here on the client itself.
 */
@RunWith(RobolectricTestRunner::class)
class TradingSocketTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private lateinit var component: ApplicationComponent

    @Before
    fun setUp() {
        // The server must be running before the component's clients are used.
        StandInServer.start()
        val application = RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>
        component = application.generatedComponent() as ApplicationComponent
        val account = synchronized(StandInServer.state) { StandInServer.state.createAccount() }
        // The token is written before the test takes the gateway, so the interactors built later
        // act as this account.
        component.preferencesContainer.get().getPreferences().restToken = account.token
    }

    /** Runs the main looper (where the interactors deliver) until the condition holds. */
    private fun <T> await(what: String, value: () -> T?): T {
        // Ten-second deadline. When it passes, fail throws; the throw after it only lets the
        // function end without a value of T.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the deliveries posted to it before the value is read.
            shadowOf(Looper.getMainLooper()).idle()
            // A null result means not ready yet; the first non-null one ends the wait.
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    @Test
    fun marketOrderOpensPositionMovesBalanceAndItsStopOrdersAreActive() {
        val client = component.liveTradingGateway.get()
        val schedulers = component.appSchedulers.get()
        val orders = CfdTradeController(client, schedulers)
        val positions = ActiveSymbolHandler(client, schedulers)
        val balance = ConnectionController(client, schedulers)
        // connect and loadHistory start the balance stream, and onStart with setSymbol starts the
        // position stream for BTC/USD. The waits below depend on both.
        balance.connect()
        balance.loadHistory()
        positions.onStart()
        positions.setSymbol("BTC/USD")
        // A free balance equal to START_BALANCE shows the connection has delivered before any
        // order goes out. compareTo ignores BigDecimal scale, where equals would not.
        await("the opening balance") {
            (balance.updates.value as TradeBalance?)?.takeIf { it.balanceFree.compareTo(StandInState.START_BALANCE) == 0 }
        }

        // A market bid of two lots with no price opens a long position.
        orders.openOrder("BTC/USD", null, 2, CfdAction.BID, CfdOrderType.MARKET)

        val position = await("the position") { (positions.positions.value as List<*>?)?.firstOrNull() as CfdPosition? }
        assertEquals("LONG", position.direction)
        assertEquals(2L, position.size)
        // The cost of the two lots leaves the free balance and is held by the position.
        val after = await("the balance after the fill") {
            (balance.updates.value as TradeBalance?)?.takeIf { it.balanceActive.signum() > 0 }
        }
        // The held balance must equal the position's USD volume, and the free balance the start
        // minus that volume. For example, a volume of 200 taken from 10 000 would leave 9 800
        // free.
        assertEquals(0, position.volumeUsd.compareTo(after.balanceActive))
        assertEquals(0, (StandInState.START_BALANCE - position.volumeUsd).compareTo(after.balanceFree))

        val price = StandInServer.trading.market.symbol("BTC/USD")!!.price
        orders.openOrder("BTC/USD", price.multiply(BigDecimal("1.2")), 2, CfdAction.ASK, CfdOrderType.TAKE_PROFIT)
        orders.openOrder("BTC/USD", price.multiply(BigDecimal("0.8")), 2, CfdAction.ASK, CfdOrderType.STOP_LOSS)
        // loadOrders fills orders.orders for BTC/USD, which the next wait polls.
        orders.loadOrders("BTC/USD")

        // Waits until exactly two CfdOrder items are listed.
        val active = await("the active SL/TP orders") {
            (orders.orders.value as List<*>?)?.filterIsInstance<CfdOrder>()?.takeIf { it.size == 2 }
        }
        // Only the set of types is checked, not the order of the list.
        assertEquals(setOf(CfdOrderType.TAKE_PROFIT, CfdOrderType.STOP_LOSS), active.map { it.orderType }.toSet())
        active.forEach {
            assertEquals(CfdOrderStatus.ACTIVE, it.orderStatus)
            assertEquals(CfdAction.ASK, it.orderAction)
        }
    }
}
