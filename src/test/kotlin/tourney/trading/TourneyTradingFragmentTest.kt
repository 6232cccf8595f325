/*
 * Tests a joined tournament player's BTC/USD screen and its pro chart. openSymbol builds the
 * screen, keeps its controller for pausing and resuming, and idles until Buy shows a dollar price.
 * The bonus test clicks the video bonus with no recent reward and expects $300 in the tournament
 * balance but not the main one, then a disabled countdown, then the button back once the stored
 * time is a full cooldown old. The other tests open the pro chart: Sell opens the sell-only order
 * sheet, and recreation does not bring a dismissed sheet back.
 */
package tourney.trading

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.tourney.dispatch.TournamentDealFragment
import app.tourney2.TourneyPlayer
import app.trading.TradingHost
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import app.tourney2.TourneyPlayer.idleUntil
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingActivity
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity
import config.TradingConfig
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * The tournament symbol's trading page: the $300 video bonus with its cooldown, and the pro
 * chart that a rewarded ad unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class TourneyTradingFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * Set by openSymbol; since it is lateinit, reading it before then throws.
     */
    private lateinit var controller: ActivityController<ElveRaDetailsActivity>

    private fun openSymbol(): ElveRaDetailsActivity {
        controller = Robolectric.buildActivity(
            ElveRaDetailsActivity::class.java, ElveRaDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "BTC/USD")
        ).setup()
        val symbol = controller.get()
        idleUntil("the quote") { symbol.findViewById<Button>(R.id.buyButton)?.text?.startsWith("$") == true }
        return symbol
    }

    @Test
    fun videoBonusCreditsTheTournamentWalletThenWaitsOutTheCooldown() {
        val account = TourneyPlayer.joined()
        val preferences = SignedInUser.component.preferencesContainer.get().getPreferences()
        // A zero timestamp puts the last reward far before now, so the bonus starts enabled.
        preferences.lastTimeRewardedViewed = 0L
        val bonus = openSymbol().findViewById<Button>(R.id.videoBonusButton)
        assertTrue(bonus.isEnabled)

        bonus.performClick()
        // The ad covers the screen while it plays.
        controller.pause()
        // Read under the state lock; 10300 is 10000 plus the $300 bonus, while the main balance
        // checked below must stay at 10000.
        idleUntil("the bonus") { synchronized(StandInServer.state) { account.tournamentBalance.compareTo(BigDecimal("10300")) == 0 } }
        controller.resume()

        idleUntil("the reward dialog") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("$300"))
        assertEquals(0, synchronized(StandInServer.state) { account.balance.compareTo(BigDecimal("10000")) })
        // The label must end in a bracketed time from 04:00 to 05:59, e.g. "(04:58)", while the
        // button is disabled.
        idleUntil("the cooldown") { !bonus.isEnabled && Regex(".*\\(0[45]:[0-5][0-9]\\)").matches(bonus.text) }

        // Five minutes later the bonus is offered again.
        preferences.lastTimeRewardedViewed = System.currentTimeMillis() - TradingConfig.COOL_DOWN_MILLIS
        controller.pause().resume()
        idleUntil("the bonus again") { bonus.isEnabled && !bonus.text.contains("(") }
    }

    @Test
    fun proChartOpensAfterTheRewardedUnlockAndTradesThroughTheOrderSheet() {
        TourneyPlayer.joined()
        val symbol = openSymbol()

        symbol.findViewById<Button>(R.id.goToProChartButton).performClick()
        // Unlike nextStartedActivity, peekNextStartedActivity leaves the intent queued for the
        // next lines.
        idleUntil("the pro chart") { org.robolectric.Shadows.shadowOf(symbol).peekNextStartedActivity() != null }
        assertTrue(symbol.viewModel.isPro)
        val pro = TourneyPlayer.started(symbol, TourneyProTradingActivity::class.java)
        assertEquals("BTC/USD", pro.intent.getStringExtra("EXTRA_SYMBOL_CODE"))
        idleUntil("the symbol") { TradingHost.texts(pro.window.decorView).contains("Bitcoin/US Dollar") }

        pro.findViewById<Button>(R.id.sellButton).performClick()
        idleUntil("the order sheet") { pro.supportFragmentManager.findFragmentByTag("TournamentDealFragment")?.view != null }
        val sheet = pro.supportFragmentManager.findFragmentByTag("TournamentDealFragment") as TournamentDealFragment
        assertEquals("BTC/USD", sheet.viewModel.symbolCode)
        // isShown needs the button and every ancestor to be visible, so only Sell is on screen in
        // a sheet opened by Sell.
        assertTrue(sheet.binding!!.sellButton.isShown)
        assertFalse(sheet.binding!!.buyButton.isShown)
    }

    @Test
    fun aRecreatedProChartDoesNotReopenTheOrderSheet() {
        TourneyPlayer.joined()
        val pro = Robolectric.buildActivity(TourneyProTradingActivity::class.java,
            TourneyProTradingActivity.createIntent(RuntimeEnvironment.getApplication(), "BTC/USD")).setup()
        idleUntil("the symbol") { TradingHost.texts(pro.get().window.decorView).contains("Bitcoin/US Dollar") }
        pro.get().findViewById<Button>(R.id.buyButton).performClick()
        idleUntil("the order sheet") { pro.get().supportFragmentManager.findFragmentByTag("TournamentDealFragment")?.view != null }
        (pro.get().supportFragmentManager.findFragmentByTag("TournamentDealFragment") as TournamentDealFragment).dismissNow()

        pro.recreate()
        idleUntil("the symbol again") { TradingHost.texts(pro.get().window.decorView).contains("Bitcoin/US Dollar") }
        // Null rather than a hidden fragment: after the dismissNow above, recreation restores no
        // sheet.
        assertEquals(null, pro.get().supportFragmentManager.findFragmentByTag("TournamentDealFragment"))
    }
}
