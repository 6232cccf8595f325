/*
 * Joins a tournament, opens the hub, waits for an empty portfolio and then places 41 market buys
 * through the tournament order repository. The deals chip shows the trade list, and each scroll to
 * its end must bring the next page: first 40 items, then 41, with the 5-lot trade last.
 */
package app.rx

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tourney2.TourneyPlayer
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import app.tourney2.TourneyPlayer.idleUntil
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hub's tournament trade history pages on as the list is scrolled to its end. */
@RunWith(RobolectricTestRunner::class)
class TourneyTradesFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun theNextPageOfOlderTradesComesAfterTheNewerOnes() {
        TourneyPlayer.joined()
        val hub = Robolectric.buildActivity(PrineMexActivity::class.java, PrineMexActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Waiting for the empty portfolio means the hub has loaded before any trade is placed.
        idleUntil("the portfolio") { "No open positions yet" in texts(hub.findViewById(R.id.fragmentContainerView)) }
        // 41 trades: the oldest of 5 lots, then 40 (one page) of one lot.
        val orders = SignedInUser.component.tourneyOrderRepository.get()
        orders.openOrder("BTC/USD", null, 5, CfdAction.BID, CfdOrderType.MARKET)
        repeat(40) { orders.openOrder("BTC/USD", null, 1, CfdAction.BID, CfdOrderType.MARKET) }
        // 5 + 40 × 1 = 45 lots and 45 × 0.001 = 0.045 BTC, so this text appears only once all 41
        // orders count.
        idleUntil("the position") { "45 lots • 0.045 BTC" in texts(hub.findViewById(R.id.fragmentContainerView)) }

        hub.findViewById<View>(R.id.dealsChip).performClick()
        val list = hub.findViewById<RecyclerView>(R.id.tradesRecyclerView)
        idleUntil("the first page") { list.adapter?.itemCount == 40 }
        // A scroll far past any list height reaches the last row, which asks for the next page.
        list.scrollBy(0, 1_000_000)
        idleUntil("the second page") { list.adapter?.itemCount == 41 }
        list.scrollBy(0, 1_000_000)
        idleUntil("the oldest trade last") {
            // 5 lots × 0.001 BTC = 0.005 BTC marks the oldest trade; the second scroll brings it
            // into view as the last laid-out child.
            list.childCount > 0 && "0.005 BTC" in texts(list.getChildAt(list.childCount - 1))
        }
    }
}
