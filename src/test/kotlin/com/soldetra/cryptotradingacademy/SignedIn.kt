package com.soldetra.cryptotradingacademy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer
import standin.StandInState

/**
 * The host of the bonus-game screens' tests: a signed-in account set up as a test needs, screens
 * opened and shown as on a device, the main looper and its clock run while the stand-in answers on
 * its own threads (spins and countdowns take seconds), and the dialogs in front.
 */
object SignedIn {

    /** SignedInUser's account, first set up as the test needs. */
    fun account(setup: (StandInState.Account) -> Unit = {}): StandInState.Account =
        SignedInUser.signIn().also { synchronized(StandInServer.state) { setup(it) } }

    /** Starts the screen as the system does, up to resumed and visible. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Robolectric's legacy graphics leave the window hidden (views' getWindowVisibility() is
        // GONE, so drawables such as Lottie's never play); a device shows it.
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after 20 s. */
    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun balance(account: StandInState.Account): Int = synchronized(StandInServer.state) { account.balance }.toInt()

    fun showingDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The texts of the dialog in front; none without one. */
    fun dialogTexts(): List<String> = showingDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    fun texts(view: View): List<String> = Screens.visibleTexts(view).map { it.substringAfter(": ") }

    /** Clicks the visible, enabled view whose text is text, or the nearest of its parents that takes clicks. */
    fun click(root: View, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text && view.isEnabled -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target = find(root) ?: error("no '$text' on screen")
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks a button of the dialog in front. */
    fun clickInDialog(text: String) = click(showingDialog()!!.window!!.decorView, text)
}
