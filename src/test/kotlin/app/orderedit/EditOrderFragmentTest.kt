/*
 * Reuses OrdersFragmentTest's guarded BTC position, opens the take profit's details, goes through
 * its edit button to the sheet, types a price and continues. It then checks that no dialog remains
 * and that the list shows the new sell price with the stop loss still there.
 */
package app.orderedit

import app.orders.OrdersFragmentTest
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.dialogView
import app.trading.TradingHost.texts
import app.trading.TradingHost.type
import com.soldetra.cryptotradingacademy.CloseAfterTest
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Edit on an order's details opens the SL/TP sheet; a new price is sent (ORDER_MOVE) and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EditOrderFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun newTakeProfitPriceMovesTheOrder() {
        val activity = OrdersFragmentTest.guardedPosition()
        OrdersFragmentTest.row(activity, "Take profit").performClick()
        click(dialogView(activity), R.id.editOrderButton)
        val sheet = dialogView(activity)
        type(sheet.findViewById(R.id.takeProfitInput), "99000")
        click(sheet, R.id.continueButton)

        // Checked right after the tap, before any wait, so the sheet must close on the tap itself.
        assertTrue(TradingHost.dialogs(activity).isEmpty())
        val orders = await("the moved order") { texts(activity.window.decorView).takeIf { it.contains("Sold at $99,000") } }
        // Moving the take profit must leave the other order of the pair in place.
        assertTrue(orders.toString(), orders.contains("Stop loss"))
    }
}
