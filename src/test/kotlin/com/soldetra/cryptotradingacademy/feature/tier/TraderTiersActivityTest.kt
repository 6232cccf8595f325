/*
 * Builds TraderTiersActivity after signing in, waits for the four tiers and checks the account's
 * tier label. It then credits the account on StandInServer between two ticks and waits for the
 * tier-up dialog. A second test passes an error straight to the view model and reads the dialog it
 * shows.
 */
package com.soldetra.cryptotradingacademy.feature.tier

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Screens
import com.soldetra.cryptotradingacademy.SignedInUser.waitFor
import com.soldetra.cryptotradingacademy.SignedInUser.signIn
import com.soldetra.cryptotradingacademy.feature.tier.dialog.TraderTierUpdatedDialogFragment
import java.math.BigDecimal
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import tierscreen.TraderTiersViewModel

/** From the host: the tiers with the account's own marked; a tier update opens the tier-up dialog. */
@RunWith(RobolectricTestRunner::class)
class TraderTiersActivityTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun tiersShowAndATierUpdateOpensTheDialog() {
        val account = signIn()
        val activity = Robolectric.buildActivity(TraderTiersActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TraderTiersActivity::class.java)).setup().get()
        // Four tiers must be bound before the texts are read.
        waitFor { activity.findViewById<RecyclerView>(R.id.rvTiers).adapter?.itemCount?.takeIf { it == 4 } }
        // Each text carries its view class as a prefix, and the label is sought two entries after
        // the tier name.
        val texts = Screens.visibleTexts(activity.window.decorView)
        // The 10000 of a new account is the Trader tier's.
        assertEquals("MaterialTextView: Your tier", texts[texts.indexOf("MaterialTextView: Trader") + 2])

        val viewModel = ViewModelProvider(activity)[TraderTiersViewModel::class.java]
        // Waits for a first value of the tier updates before the balance changes.
        waitFor { viewModel.heaps.updates.value }
        StandInServer.trading.tick()
        // 10000 more makes 20000, which the dialog must show as Pro.
        synchronized(StandInServer.state) { StandInServer.state.credit(account, BigDecimal("10000"), "REWARD") }
        StandInServer.trading.tick()

        val dialog = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        assertTrue(dialog is TraderTierUpdatedDialogFragment)
        assertTrue(Screens.visibleTexts(dialog.requireView()).contains("MaterialTextView: Pro"))
    }

    @Test
    fun aFailedLoadIsShown() {
        signIn()
        val activity = Robolectric.buildActivity(TraderTiersActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TraderTiersActivity::class.java)).setup().get()
        // The error is handed to the view model directly, not raised by a load.
        ViewModelProvider(activity)[TraderTiersViewModel::class.java].handleError(IllegalStateException("Tiers are not available"))
        // Polls Robolectric's latest dialog until it is showing; its message is the error's text.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Tiers are not available", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
