package app.trading.ui

import android.widget.Button
import app.trading.TradingHost
import app.trading.TradingHost.await
import app.trading.TradingHost.click
import app.trading.TradingHost.texts
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The trading page's video bonus: a rewarded video credits $300 on the server, then a cooldown "(mm:ss)". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TradingFragmentTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun videoBonusIsCreditedAndTheButtonCountsTheCooldown() {
        val account = SignedInUser.signIn()
        val controller = TradingHost.openSymbol("BTC/USD")
        val activity = controller.get()
        val button = activity.findViewById<Button>(R.id.videoBonusButton)
        // The label ends with a space, and it is matched exactly.
        assertEquals("Get $300 for a video ", button.text)

        click(activity.window.decorView, R.id.videoBonusButton)
        val alert = await("the reward dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(listOf("Bonus received", "You received $300 for watching the video.", "Ok"), texts(alert.window!!.decorView))
        // compareTo ignores scale, so 10300.00 passes as well; the balance must show the $300
        // credit.
        assertEquals(0, synchronized(StandInServer.state) { account.balance }.compareTo(BigDecimal("10300")))
        alert.dismiss()

        // Back from the video's own screen, the button counts the five minutes down.
        controller.pause().resume()
        // 04 or 05 minutes remain, depending on how many seconds have passed since the reward.
        await("the cooldown") { button.text.toString().takeIf { Regex("""Get \$300 for a video \(0[45]:\d\d\)""").matches(it) } }
        assertFalse(button.isEnabled)
    }

    @Test
    fun theEndOfTheCooldownFreesTheButton() {
        SignedInUser.signIn()
        val preferences = SignedInUser.component.preferencesContainer.get()
        // (5 * 60 - 2) * 1000 = 298000 ms ago, which leaves 2 s of cooldown.
        preferences.getPreferences().lastTimeRewardedViewed = System.currentTimeMillis() - (5 * 60 - 2) * 1000L
        val button = TradingHost.openSymbol("BTC/USD").get().findViewById<Button>(R.id.videoBonusButton)
        await("the countdown") { button.text.takeIf { it.endsWith("(00:01)") } }
        assertFalse(button.isEnabled)
        // Once the last second runs out, the button turns enabled with its plain label.
        await("the free button") { button.takeIf { it.isEnabled && it.text == "Get $300 for a video " } }
    }
}
