/*
 * Builds one of three values for the symbol details screen, chosen by kind: resetting the pending
 * reward event and marking the symbol loaded, inflating and checking the screen's view binding, or
 * reading the symbol code from the launching intent. Each instance is a no-argument function that
 * yields its value when invoked, and SymbolDetailsHandler creates one with kind 0 as a rewarded
 * ad's dismiss action. Only the binding branch can throw, and it does so when the inflated layout
 * lacks a required child view.
 */
package symbol.details

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.viewpager2.widget.ViewPager2
import android.widget.LinearLayout
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import one.cryptoguru.cryptotradingacademy.R
import app.binding.ActivitySymbolDetailsBinding
import app.intent.requireStringExtra
import android.view.View
import androidx.viewbinding.ViewBindings

// kind selects the result: 0 reward granted, 1 inflated binding, otherwise the symbol code extra
class SymbolDetailsFactory(
    private val activity: SymbolDetailsActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val model = activity.viewModel
                // Sets the reward event to null, then marks the symbol loaded; returning Unit lets
                // this branch still yield a value of type Any?.
                model.rewardedEvent.value = null
                model.hasLoadedSymbol = true
                return Unit
            }
            1 -> {
                val id = R.layout.activity_symbol_details
                val inflater = activity.layoutInflater
                // Inflated with no parent and without attaching, so the root view gets no layout
                // params from a container.
                val view = inflater.inflate(id, null, false)
                // missingId is advanced just before each lookup, so when a lookup returns null it
                // names the first absent view; for example, if the toolbar is missing, missingId
                // holds R.id.toolbar when the chain falls through.
                var missingId = R.id.activeOrdersChip
                if ((ViewBindings.findChildViewById<View>(view, R.id.activeOrdersChip) as Chip?) != null) {
                    missingId = R.id.appBarLayout
                    if ((ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                        missingId = R.id.dealsChip
                        if ((ViewBindings.findChildViewById<View>(view, R.id.dealsChip) as Chip?) != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                missingId = R.id.tradingChip
                                if ((ViewBindings.findChildViewById<View>(view, R.id.tradingChip) as Chip?) != null) {
                                    missingId = R.id.tradingChipGroup
                                    val group = ViewBindings.findChildViewById<View>(view, R.id.tradingChipGroup) as ChipGroup?
                                    if (group != null) {
                                        missingId = R.id.viewPager
                                        val pager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager2?
                                        if (pager != null) {
                                            // The three chips and the app bar are only checked for
                                            // presence; the binding keeps just the root, toolbar,
                                            // chip group and pager, and the cast requires the
                                            // layout's root to be a LinearLayout.
                                            return ActivitySymbolDetailsBinding(view as LinearLayout, toolbar, group, pager)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null, and the exception message carries
                // that view ID's resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> return activity.intent.requireStringExtra("EXTRA_SYMBOL_CODE")
        }
    }
}
