/*
 * Both tests join a tournament, open the hub on its orders tab, open a 1-lot BTC long plus a take
 * profit at 50,000, and wait for the order's row. A tap on the row shows CfdOrderDetailsFragment,
 * whose edit button adds EditTourneyOrderFragment. Each wait is for the fragment's view, not only
 * the fragment, because its binding is read right after. The second test also takes the activity
 * through pause, stop, start and resume before continuing, and the price typed before that must be
 * the one sent.
 */
package app.tourney

import androidx.recyclerview.widget.RecyclerView
import app.cfd2.CfdOrderDetailsFragment
import app.coin.CurrencyFormatter
import app.tourney2.TourneyPlayer
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import app.tourney2.TourneyPlayer.idleUntil
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A tournament stop order from the hub's Active orders tab: its details, then a new price in
 * the edit sheet moves the order on the stand-in's trading socket.
 */
@RunWith(RobolectricTestRunner::class)
class EditTourneyOrderFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun detailsThenEditMovesTheTakeProfitToTheNewPrice() {
        TourneyPlayer.joined()
        // The tag string opens the hub on a given tab, and the waits below expect its orders list.
        val hub = Robolectric.buildActivity(
            PrineMexActivity::class.java, PrineMexActivity.newIntent(RuntimeEnvironment.getApplication(), "ORDERS_TAG")
        ).setup().get()
        val orders = SignedInUser.component.tourneyOrderRepository.get()
        // The market buy comes first, so the take profit that sells one lot has a long position to
        // close.
        orders.openOrder("BTC/USD", null, 1, CfdAction.BID, CfdOrderType.MARKET)
        orders.openOrder("BTC/USD", BigDecimal("50000.00"), 1, CfdAction.ASK, CfdOrderType.TAKE_PROFIT)
        idleUntil("the take profit") { "Take profit" in texts(hub.findViewById(R.id.fragmentContainerView)) }

        hub.findViewById<RecyclerView>(R.id.ordersRecyclerView).getChildAt(0).performClick()
        idleUntil("the order details") { hub.supportFragmentManager.fragments.any { it is CfdOrderDetailsFragment && it.view != null } }
        val details = hub.supportFragmentManager.fragments.first { it is CfdOrderDetailsFragment } as CfdOrderDetailsFragment
        // The expected text goes through the same CurrencyFormatter, so the check does not depend
        // on the format it uses.
        assertEquals(CurrencyFormatter.formatFiatAmount(BigDecimal("50000")), details.binding!!.orderPriceTextView.text.toString())
        details.binding!!.editOrderButton.performClick()
        idleUntil("the edit sheet") { hub.supportFragmentManager.fragments.any { it is EditTourneyOrderFragment && it.view != null } }
        val edit = hub.supportFragmentManager.fragments.first { it is EditTourneyOrderFragment } as EditTourneyOrderFragment
        val sheet = edit.binding!!
        // A take profit shows only its own price.
        assertFalse(sheet.stopLossTextInputLayout.isShown)
        // startsWith, since the field may show decimals after "50,000".
        assertTrue(sheet.takeProfitInput.text.toString().startsWith("50,000"))

        // The field gets focus before setText, as a user's tap would leave it.
        sheet.takeProfitInput.requestFocus()
        sheet.takeProfitInput.setText("51000")
        sheet.continueButton.performClick()

        idleUntil("the moved take profit") {
            "Sold at ${CurrencyFormatter.formatFiatAmount(BigDecimal("51000"))}" in texts(hub.findViewById(R.id.fragmentContainerView))
        }
        // By the time the list shows the new price, the sheet has been removed.
        assertFalse(edit.isAdded)
    }

    @Test
    fun aNewPriceTypedBeforeLeavingTheAppIsTheOneSent() {
        TourneyPlayer.joined()
        val controller = Robolectric.buildActivity(
            PrineMexActivity::class.java, PrineMexActivity.newIntent(RuntimeEnvironment.getApplication(), "ORDERS_TAG")
        ).setup()
        val hub = controller.get()
        val orders = SignedInUser.component.tourneyOrderRepository.get()
        orders.openOrder("BTC/USD", null, 1, CfdAction.BID, CfdOrderType.MARKET)
        orders.openOrder("BTC/USD", BigDecimal("50000.00"), 1, CfdAction.ASK, CfdOrderType.TAKE_PROFIT)
        idleUntil("the take profit") { "Take profit" in texts(hub.findViewById(R.id.fragmentContainerView)) }
        hub.findViewById<RecyclerView>(R.id.ordersRecyclerView).getChildAt(0).performClick()
        idleUntil("the order details") { hub.supportFragmentManager.fragments.any { it is CfdOrderDetailsFragment && it.view != null } }
        (hub.supportFragmentManager.fragments.first { it is CfdOrderDetailsFragment } as CfdOrderDetailsFragment).binding!!.editOrderButton.performClick()
        idleUntil("the edit sheet") { hub.supportFragmentManager.fragments.any { it is EditTourneyOrderFragment && it.view != null } }
        val sheet = (hub.supportFragmentManager.fragments.first { it is EditTourneyOrderFragment } as EditTourneyOrderFragment).binding!!
        sheet.takeProfitInput.requestFocus()
        sheet.takeProfitInput.setText("51000")

        // The user leaves the app and comes back to the open sheet.
        controller.pause().stop().start().resume()
        // The click uses the views taken before the pause, and the order must still move to 51,000
        // rather than the 50,000 the sheet opened with.
        sheet.continueButton.performClick()

        idleUntil("the moved take profit") {
            "Sold at ${CurrencyFormatter.formatFiatAmount(BigDecimal("51000"))}" in texts(hub.findViewById(R.id.fragmentContainerView))
        }
    }
}
