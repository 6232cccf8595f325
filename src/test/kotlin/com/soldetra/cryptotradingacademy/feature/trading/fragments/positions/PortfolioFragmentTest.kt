/*
 * Signs in, opens a 2-lot long BTC/USD and a 3-lot short ETH/USD position, then the trading tab,
 * and waits until both show their lot and coin amounts. After StandInServer raises both prices by
 * 5 %, it finds each row by name, waits for the expected sign in its change text, and checks green
 * for the long and red for the short.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions

import android.widget.TextView
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.rows
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The portfolio tab lists the open positions under letter headers, with their PnL in green or red. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PortfolioFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun portfolioShowsEachPositionWithTheSignOfItsPnl() {
        SignedInUser.signIn()
        TradingHost.openPosition("BTC/USD", 2)
        TradingHost.openPosition("ETH/USD", 3, buy = false)
        val main = TradingHost.openTradingTab()
        await("both positions") { texts(main.window.decorView).takeIf { it.containsAll(listOf("B", "Bitcoin", "E", "Ethereum")) } }
        val shown = texts(main.window.decorView)
        // 2 lots read 0.002 BTC and 3 short lots read -0.03 ETH, so one lot is 0.001 BTC or 0.01
        // ETH, and a short shows both amounts negative.
        assertTrue(shown.toString(), shown.contains("2 lots • 0.002 BTC") && shown.contains("-3 lots • -0.03 ETH"))

        // Prices 5 % up: the long gains, the short loses.
        for (code in listOf("BTC/USD", "ETH/USD")) StandInServer.trading.setPrice(code, TradingHost.price(code).multiply(BigDecimal("1.05")))
        val list = rows(main.window.decorView, R.id.recyclerView)
        // Yields null until the row exists and its change text starts with a minus for Ethereum,
        // or with a digit from 1 to 9 otherwise, so a leading 0 such as 0.00% does not pass.
        fun change(name: String) = await("the PnL of $name") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(name) }
                ?.findViewById<TextView>(R.id.changeTextView)?.takeIf { if (name == "Ethereum") it.text.startsWith("-") else it.text.first() in '1'..'9' }
        }
        // PnL in percent of the position's USD volume, then in dollars, e.g. "4.95% ($4.26)".
        assertEquals(main.getColor(R.color.positive_green), change("Bitcoin").currentTextColor)
        assertEquals(main.getColor(R.color.negative_red), change("Ethereum").currentTextColor)
    }
}
