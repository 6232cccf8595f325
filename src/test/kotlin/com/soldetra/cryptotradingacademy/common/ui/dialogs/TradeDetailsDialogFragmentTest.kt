/*
 * Opens the trade-details dialog for a closed ETH/USD trade through TradeHistoryDialog.show. It
 * then finds the dialog again in MainActivity's fragment manager by its tag and checks each shown
 * field. The trade's action is CfdAction.ASK, and the dialog must show it as Sell.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs

import android.os.Looper
import android.widget.TextView
import app.ui.dialog.TradeHistoryDialog
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trade-details dialog, shown where the program shows a closed trade; a sell (ASK) shows as a sell. */
@RunWith(RobolectricTestRunner::class)
class TradeDetailsDialogFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun aClosedSellShowsItsCoinDirectionVolumeAndPrice() {
        SignedInUser.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The arguments line up with the checks: price 2000 shows as $2,000, 2 lots with 0.02 show
        // as "2 lots\n(0.02 ETH)", 40 shows as $40, and ETH/USD gives the coin ETH and is also
        // shown whole.
        val trade = CfdHistoryTrade("t-1", "ETH/USD", BigDecimal("2000"), 2, BigDecimal("0.02"), BigDecimal("40"), CfdAction.ASK, 0L)

        TradeHistoryDialog.show(main, trade)
        // The dialog's transaction runs on the main looper. Without idling, the tag lookup can
        // return null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("TradeDetailsDialogFragment") as TradeDetailsDialogFragment
        fun text(id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()

        assertEquals("ETH", text(R.id.text0))
        assertEquals("Sell", text(R.id.text1))
        assertEquals("2 lots\n(0.02 ETH)", text(R.id.label2))
        assertEquals("$40", text(R.id.label3))
        assertEquals("$2,000", text(R.id.label4))
        assertEquals("ETH/USD", text(R.id.text3))
    }
}
