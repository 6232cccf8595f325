/*
 * Drives the deal dialog opened by the buy and sell buttons of the BTC/USD symbol screen, using
 * TradingHost's helpers to click, type and wait. openDeal signs a user in, waits for quotes, opens
 * the dialog on the chosen side and clicks through the new-deal tutorial before returning the
 * activity and the dialog's view. Tests then fill lots, take profit and stop loss, check the total
 * and the button states, and place the deal. Finally they read the resulting position and its
 * closing orders from the symbol screen's texts, with activeOrders listing the orders.
 */
package app.deal.dialog

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.dialogView
import app.trading.TradingHost.shown
import app.trading.TradingHost.texts
import app.trading.TradingHost.type
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import java.math.BigDecimal
import java.math.RoundingMode
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The deal dialog of the symbol screen: direction, lots within the account's limit, TP and
 * SL, total; placing sends the market order, then the closing orders on the opposite side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DealDialogFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Turns shown money such as "$1,234.56" into 1234.56 by dropping the dollar sign and the
     * thousands commas.
     */
    private fun money(text: CharSequence) = BigDecimal(text.toString().removePrefix("$").replace(",", ""))

    private fun openDeal(buy: Boolean): Pair<SymbolDetailsActivity, View> {
        SignedInUser.signIn()
        val activity = TradingHost.openSymbol("BTC/USD").get()
        // The buy button's text starts with $ once quotes have arrived.
        await("the quotes") { activity.findViewById<Button>(R.id.buyButton).text.takeIf { it.startsWith("$") } }
        click(activity.window.decorView, if (buy) R.id.buyButton else R.id.sellButton)
        val dialog = dialogView(activity)
        // The first deal of a user runs the new-deal tutorial: five tips, then the dialog.
        assertTrue(texts(dialog).contains("Choose how many lots to trade."))
        // Five continue clicks end the tutorial; the check below confirms no further tip is shown.
        repeat(5) { click(dialog, R.id.continueButton) }
        assertNull(shown(dialog, R.id.continueButton))
        return activity to dialog
    }

    private fun activeOrders(activity: SymbolDetailsActivity): List<String> {
        click(activity.window.decorView, R.id.activeOrdersChip)
        // Waits until the list shows a stop loss, which every test that calls this has placed.
        return await("the active orders") { texts(activity.window.decorView).takeIf { it.contains("Stop loss") } }
    }

    @Test
    fun longDealWithTakeProfitAndStopLossOpensThePositionAndItsClosingOrders() {
        val (activity, dialog) = openDeal(buy = true)
        val price = TradingHost.price("BTC/USD")
        type(dialog.findViewById(R.id.lotCountEditText), "2")
        // Take profit is 10% above and stop loss 10% below the current price, in whole dollars
        // rounded down. For example, a price of 50 000 gives 55 000 and 45 000.
        type(dialog.findViewById(R.id.takeProfitTextInputEditText), price.multiply(BigDecimal("1.1")).setScale(0, RoundingMode.DOWN).toPlainString())
        type(dialog.findViewById(R.id.stopLossTextInputEditText), price.multiply(BigDecimal("0.9")).setScale(0, RoundingMode.DOWN).toPlainString())
        // Total = lot size (0.001 BTC) × lots × the price a buy takes (the ask).
        val ask = money(dialog.findViewById<TextView>(R.id.priceTextView).text)
        val total = money(dialog.findViewById<TextView>(R.id.totalCostTextView).text)
        // Two lots of 0.001 BTC make 0.002 BTC, so an ask of 50 000 gives a total of 100. The
        // one-cent tolerance absorbs the rounding of the shown values.
        assertEquals(ask.multiply(BigDecimal("0.002")).toDouble(), total.toDouble(), 0.01)
        assertEquals("Buy", dialog.findViewById<Button>(R.id.buyButton).text)

        click(dialog, R.id.buyButton)
        // Placing the deal closes the dialog.
        assertTrue(TradingHost.dialogs(activity).isEmpty())
        // Waits for the two-lot long row of the symbol screen.
        await("the position") { texts(activity.window.decorView).firstOrNull { it == "2 lots • 0.002 BTC • " } }
        // Both closing orders sell (a long closes on the bid side).
        val orders = activeOrders(activity)
        assertTrue(orders.toString(), orders.containsAll(listOf("Take profit", "Stop loss")))
        // Both the take profit and the stop loss sell, so two rows start with "Sold at".
        assertEquals(2, orders.count { it.startsWith("Sold at") })
    }

    @Test
    fun lotsMustBeBetweenOneAndTheAccountsLimit() {
        val (_, dialog) = openDeal(buy = true)
        val buy = dialog.findViewById<Button>(R.id.buyButton)
        val lots = dialog.findViewById<EditText>(R.id.lotCountEditText)
        type(lots, "1")
        // One lot is affordable, so the button reads Buy.
        await("a valid lot count") { buy.text.takeIf { it == "Buy" } }
        // 10 000 dollars buy about 230 lots of 0.001 BTC: the limit AVAILABLE_ORDER_LIMIT gives.
        type(lots, "5000")
        // 5000 lots exceed the limit and the button's label changes.
        assertEquals("Not enough money", buy.text)
        // Zero lots get the same label, so the lower bound is one.
        type(lots, "0")
        assertEquals("Not enough money", buy.text)
    }

    @Test
    fun shortDealFromSellPlacesItsOrderAndSkipsALevelLeftAtZero() {
        val (activity, dialog) = openDeal(buy = false)
        // Opening from sell preselects the down tab and hides the buy button.
        assertEquals(R.id.downTabRadioButton, dialog.findViewById<RadioGroup>(R.id.tabRadioGroup).checkedRadioButtonId)
        assertFalse(dialog.findViewById<Button>(R.id.buyButton).isShown)
        val price = TradingHost.price("BTC/USD")
        type(dialog.findViewById(R.id.lotCountEditText), "1")
        // "0.00" leaves the take profit unset, as "0" does.
        type(dialog.findViewById(R.id.takeProfitTextInputEditText), "0.00")
        type(dialog.findViewById(R.id.stopLossTextInputEditText), price.multiply(BigDecimal("1.1")).setScale(0, RoundingMode.DOWN).toPlainString())
        // Waits until one lot is accepted.
        await("a valid lot count") { dialog.findViewById<Button>(R.id.sellButton).text.takeIf { it == "Sell" } }

        click(dialog, R.id.sellButton)
        // The short row shows negative lots and size.
        await("the short position") { texts(activity.window.decorView).firstOrNull { it == "-1 lot • -0.001 BTC • " } }
        // Only the stop loss, and it buys (a short closes on the ask side).
        val orders = activeOrders(activity)
        assertFalse(orders.toString(), orders.contains("Take profit"))
        // Keeps only order rows containing " at " and cuts each at " $", so a lone stop loss
        // leaves just "Bought at".
        assertEquals(listOf("Bought at"), orders.filter { it.contains(" at ") }.map { it.substringBefore(" $") })
    }

    @Test
    fun sellIsEnabledOnlyForLotsWithinTheAccountsLimit() {
        val (_, dialog) = openDeal(buy = false)
        val sell = dialog.findViewById<Button>(R.id.sellButton)
        val lots = dialog.findViewById<EditText>(R.id.lotCountEditText)
        type(lots, "1")
        // The button must both read Sell and be enabled.
        await("a valid lot count") { sell.takeIf { it.text == "Sell" && it.isEnabled } }
        type(lots, "5000")
        assertEquals("Not enough money", sell.text)
        // Over the limit, the button is disabled as well as relabelled.
        assertFalse(sell.isEnabled)
    }
}
