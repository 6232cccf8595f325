/*
 * Tests Go-to-Pro on the BTC/USD symbol screen. A first click starts nothing, while a click after
 * 1100 ms of pumping starts ProTradingActivity with the chart page loaded, and Buy there opens the
 * deal dialog with BUY and the symbol in its arguments. With the rewarded ad taken away
 * beforehand, the click shows an error dialog and nothing starts. A recreated pro activity does
 * not bring a dismissed deal dialog back.
 */
package com.soldetra.cryptotradingacademy.feature.trading.pro

import ads.reward.RewardedPlacement
import android.webkit.WebView
import app.model2.OrderSide
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The symbol screen's Go-to-Pro unlocks the pro chart with a rewarded video; its Buy and Sell open the deal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProTradingActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun aWatchedVideoUnlocksTheProChartWhoseBuyOpensTheDeal() {
        SignedInUser.signIn()
        val symbol = TradingHost.openSymbol("BTC/USD").get()
        await("the symbol") { symbol.findViewById<android.widget.Button>(R.id.buyButton).text.takeIf { it.startsWith("$") } }
        click(symbol.window.decorView, R.id.goToProChartButton)
        assertNull("locked: the video plays first", shadowOf(symbol).nextStartedActivity)

        // Only after these 1100 ms does the same click start an activity; the click above started
        // none.
        TradingHost.pump(1100)
        click(symbol.window.decorView, R.id.goToProChartButton)
        val intent = shadowOf(symbol).nextStartedActivity
        assertEquals(ProTradingActivity::class.java.name, intent.component?.className)
        val pro = TradingHost.start(intent)
        // StandInServer.start() gives the base, and chartNew takes the symbol with its slash
        // unescaped, language en and interval 5M.
        assertEquals("${StandInServer.start()}/chartNew?symbol=BTC/USD&lang=en&interval=5M",
            shadowOf(pro.findViewById<WebView>(R.id.chartWebView)).lastLoadedUrl)

        // Buy works once the symbol's state has arrived.
        val deal = await("the deal dialog") {
            // Each attempt with no dialog yet clicks Buy again, pumps 800 ms and then yields null;
            // the first dialog found is returned.
            TradingHost.dialogs(pro).firstOrNull() ?: run { click(pro.window.decorView, R.id.buyButton); TradingHost.pump(800); null }
        }
        assertEquals(OrderSide.BUY, deal.requireArguments().getSerializable("DIRECTION"))
        assertEquals("BTC/USD", deal.requireArguments().getString("EXTRA_SYMBOL_CODE"))
    }

    @Test
    fun withNoVideoReadyThePathStaysLockedAndSaysSo() {
        SignedInUser.signIn()
        val symbol = TradingHost.openSymbol("BTC/USD").get()
        await("the symbol") { symbol.findViewById<android.widget.Button>(R.id.buyButton).text.takeIf { it.startsWith("$") } }
        // Taking the PRO_CHART_REWARDED ad beforehand leaves none for the click below, which then
        // shows the error dialog.
        SignedInUser.component.rewardedAdProvider.get().takeAd(RewardedPlacement.PRO_CHART_REWARDED)
        symbol.findViewById<android.view.View>(R.id.goToProChartButton).performClick()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertTrue(texts(alert.window!!.decorView).contains("The video could not be loaded. Please try again later."))
        // The same 1100 ms that unlock the chart in the first test start nothing here.
        TradingHost.pump(1100)
        click(symbol.window.decorView, R.id.goToProChartButton)
        assertNull(shadowOf(symbol).nextStartedActivity)
    }

    @Test
    fun aRecreatedProChartDoesNotReopenTheDeal() {
        SignedInUser.signIn()
        val pro = Robolectric.buildActivity(ProTradingActivity::class.java,
            ProTradingActivity.newIntent(RuntimeEnvironment.getApplication(), "BTC/USD")).setup()
        await("the deal dialog") {
            TradingHost.dialogs(pro.get()).firstOrNull() ?: run { click(pro.get().window.decorView, R.id.buyButton); TradingHost.pump(800); null }
        }.dismissNow()

        pro.recreate()
        TradingHost.pump(800)
        assertEquals(emptyList<Any>(), TradingHost.dialogs(pro.get()))
    }
}
