package app.tourney.dispatch

import android.widget.Button
import app.coin.CurrencyFormatter
import app.tourney2.TourneyPlayer
import app.tourney2.TourneyPlayer.idleUntil
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity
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
import org.robolectric.annotation.Config
import standin.StandInServer
import standin.StandInState

/**
 * The tournament symbol screen's Buy/Sell and the new-order sheet, against the stand-in's
 * trading socket: a market order with its take profit and stop loss, and the sheet's rules.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: the sheet's lower fields get no room on the default small screen.
@Config(qualifiers = "w411dp-h891dp")
class TournamentDealFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private lateinit var symbol: ElveRaDetailsActivity

    private fun button(id: Int) = symbol.findViewById<Button>(id)

    /** The BTC/USD screen of a tournament player, with its quote on the Sell and Buy buttons. */
    private fun openSymbol(): StandInState.Account {
        val account = TourneyPlayer.joined()
        symbol = Robolectric.buildActivity(
            ElveRaDetailsActivity::class.java, ElveRaDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "BTC/USD")
        ).setup().get()
        idleUntil("the quote") { button(R.id.buyButton)?.text?.startsWith("$") == true }
        return account
    }

    private fun openSheet(buttonId: Int): TournamentDealFragment {
        button(buttonId).performClick()
        idleUntil("the order sheet") {
            val sheet = symbol.supportFragmentManager.findFragmentByTag("TournamentDealFragment") as TournamentDealFragment?
            sheet?.binding != null && sheet.binding!!.amountInputHintTextView.text.startsWith("Max: ") && sheet.viewModel.price.value != null
        }
        return symbol.supportFragmentManager.findFragmentByTag("TournamentDealFragment") as TournamentDealFragment
    }

    /** A tap on the field, then the text typed (the field formats it while it has the focus). */
    private fun type(field: android.widget.EditText, text: String) {
        assertTrue(field.requestFocus())
        field.setText(text)
    }

    @Test
    fun buyWithTakeProfitAndStopLossOpensThePositionAndTwoSellOrders() {
        openSymbol()
        val sheet = openSheet(R.id.buyButton)
        val deal = sheet.binding!!

        type(deal.lotCountEditText, "2")
        type(deal.takeProfitTextInputEditText, "50000")
        type(deal.stopLossTextInputEditText, "30000")
        idleUntil("a valid order") { deal.buyButton.isEnabled }
        deal.buyButton.performClick()

        idleUntil("the sheet to close") { !sheet.isAdded }
        idleUntil("the position") { "2 lots • 0.002 BTC • " in texts(symbol.window.decorView) }
        symbol.binding.tradingChipGroup.check(R.id.activeOrdersChip)
        // Both stop orders close the long position, so both sell.
        idleUntil("the take profit and the stop loss") {
            texts(symbol.window.decorView).containsAll(listOf(
                "Take profit", "Sold at ${CurrencyFormatter.formatFiatAmount(BigDecimal("50000"))}",
                "Stop loss", "Sold at ${CurrencyFormatter.formatFiatAmount(BigDecimal("30000"))}"))
        }
    }

    @Test
    fun aTakeProfitOfZeroWithDecimalsPlacesNoTakeProfit() {
        val account = openSymbol()
        val sheet = openSheet(R.id.buyButton)
        val deal = sheet.binding!!

        type(deal.lotCountEditText, "2")
        type(deal.takeProfitTextInputEditText, "0.00")
        type(deal.stopLossTextInputEditText, "30000")
        idleUntil("a valid order") { deal.buyButton.isEnabled }
        deal.buyButton.performClick()

        idleUntil("the sheet to close") { !sheet.isAdded }
        symbol.binding.tradingChipGroup.check(R.id.activeOrdersChip)
        // A take profit at 0 would sell at the next tick: the position would close and the stop
        // loss go void.
        idleUntil("the stop loss") { "Sold at ${CurrencyFormatter.formatFiatAmount(BigDecimal("30000"))}" in texts(symbol.window.decorView) }
        StandInServer.trading.tick()
        assertTrue(synchronized(StandInServer.state) { account.tournamentInPositions.signum() > 0 })
        assertFalse("Take profit" in texts(symbol.window.decorView))
    }

    @Test
    fun eachSideIsPricedAtItsQuoteAndTakesOneLotUpToTheMaximum() {
        openSymbol()
        val sheet = openSheet(R.id.buyButton)
        val deal = sheet.binding!!
        // A buy pays the ask, the quote on the screen's Buy button (both follow the same ticks).
        idleUntil("the ask on the sheet") { deal.buyButton.text.toString() == "Buy at ${button(R.id.buyButton).text}" }
        val max = deal.amountInputHintTextView.text.removePrefix("Max: ").toString().toLong()
        assertTrue(max > 0)

        for ((lots, valid) in listOf(0L to false, 1L to true, max to true, max + 1 to false)) {
            type(deal.lotCountEditText, lots.toString())
            idleUntil("$lots lots") { sheet.viewModel.quantity.value == lots }
            assertEquals("$lots lots", valid, deal.buyButton.isEnabled)
        }
        type(deal.lotCountEditText, "3")
        idleUntil("3 lots") { sheet.viewModel.quantity.value == 3L }
        // Total = lot size × lots × price: 0.001 BTC a lot.
        idleUntil("the total of 3 lots") {
            val total = BigDecimal("0.001").multiply(BigDecimal(3)).multiply(sheet.viewModel.price.value!!)
            deal.dealAmountTextView.text.toString() == "Total: ${CurrencyFormatter.formatFiatAmount(total)}"
        }

        deal.tabRadioGroup.check(R.id.downTabRadioButton)
        idleUntil("the sell side") { deal.sellButton.isShown && deal.sellButton.text.startsWith("Sell at") }
        assertFalse(deal.buyButton.isShown)
        // A sell gets the bid, the quote on the screen's Sell button.
        idleUntil("the bid on the sheet") { deal.sellButton.text.toString() == "Sell at ${button(R.id.sellButton).text}" }
    }
}
