package app.trading

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.SignedInUser
import app.model2.TradingSection
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import java.math.BigDecimal
import java.time.Duration
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/**
 * Host of the trading tests (beside SignedInUser): the signed-in account's orders, the main looper
 * run in step with the clock while the socket answers, and finders for what a person sees.
 */
object TradingHost {

    /** Runs the main looper, and its clock, for [millis] of real time. */
    fun pump(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            pump(40)
            value()?.let { return it }
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** A market order of the signed-in account, sent over the app's own socket client. */
    fun openPosition(symbol: String, lots: Long, buy: Boolean = true) =
        SignedInUser.component.liveTradingGateway.get().submitOrder(symbol, null, lots, if (buy) CfdAction.BID else CfdAction.ASK, CfdOrderType.MARKET)

    fun placeStop(symbol: String, price: BigDecimal, lots: Long, type: CfdOrderType) =
        SignedInUser.component.liveTradingGateway.get().submitOrder(symbol, price, lots, CfdAction.ASK, type)

    fun price(symbol: String): BigDecimal = synchronized(StandInServer.state) { StandInServer.trading.market.symbol(symbol)!!.price }

    /** The launcher's way to the main screen (the splash sends a signed-in user there), on its trading tab. */
    fun openTradingTab(): FragmentActivity {
        val launch = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).create().get()
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_trading
        pump()
        return main
    }

    /** The symbol screen as the market row opens it. */
    fun openSymbol(symbol: String, section: TradingSection = TradingSection.TRADING): ActivityController<SymbolDetailsActivity> {
        val intent = SymbolDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), symbol, section)
        return Robolectric.buildActivity(SymbolDetailsActivity::class.java, intent).setup()
    }

    fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get() as FragmentActivity

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    fun shown(root: View, id: Int): View? = find(root) { it.id == id && it.isShown }

    fun click(root: View, id: Int) {
        (shown(root, id) ?: error("no view ${root.resources.getResourceEntryName(id)} shown")).performClick()
        pump()
    }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun rows(root: View, listId: Int): RecyclerView = shown(root, listId) as RecyclerView

    /** The fragments of [fm] and, in turn, of their own child managers. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The dialogs on screen, of the activity and of its fragments. */
    fun dialogs(activity: FragmentActivity): List<DialogFragment> =
        fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    fun dialogView(activity: FragmentActivity): View = await("a dialog") { dialogs(activity).lastOrNull() }.dialog!!.window!!.decorView

    /** Typing into a focused field, as a person does (the money fields format only while focused). */
    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText("")
        field.text.append(text)
        pump(100)
    }
}
