/*
 * Handles a tutorial tip click for one of three hosts chosen by variant: 0 is DealDialogFragment
 * (flow basic.3), 1 is HomeFragment (basic.1), and any other value is TradingFragment (basic.2).
 * When isFirstStep is true, the click ends the tutorial: it dismisses the spotlight or tip manager
 * and logs tutorialComplete. Otherwise it logs tutorialStepContinue for step, shows stepIndex + 1
 * and logs tutorialStepPresent for step + 1. The host must match the variant, or the cast throws.
 */
package app.deal.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.dashboard.HomeFragment
import app.trading.ui.TradingFragment
import one.cryptoguru.cryptotradingacademy.R

class TutorialClickListener(private val isFirstStep: Boolean, private val host: Fragment, private val step: Int, private val variant: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        var arg = step
        when (variant) {
            0 -> {
                val frag = host as DealDialogFragment
                if (isFirstStep) {
                    frag.spotlight.dismiss()
                    frag.analyticsInteractor.trackEvent("tutorialComplete", mapOf("flow" to "basic.3"))
                } else {
                    frag.analyticsInteractor.trackEvent("tutorialStepContinue", mapOf("flow" to "basic.3", "step" to arg))
                    val inst = frag.spotlight
                    // The next step comes from the spotlight's own stepIndex, while step only
                    // labels the events. For example, step 2 logs continue 2 and present 3.
                    inst.showStep(inst.stepIndex + 1)
                    frag.analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.3", "step" to (arg + 1)))
                }
            }
            1 -> {
                val frag = host as HomeFragment
                if (isFirstStep) {
                    frag.spotlight.dismiss()
                    frag.analyticsInteractor.trackEvent("tutorialComplete", mapOf("flow" to "basic.1"))
                    // Ending basic.1 reveals the banner and gives the scroll view a bottom margin
                    // of large_banner_height, so its content ends above the banner.
                    frag.binding.bannerContainerView.visibility = View.VISIBLE
                    val lp = frag.binding.scrollView.layoutParams as FrameLayout.LayoutParams
                    lp.setMargins(0, 0, 0, frag.resources.getDimensionPixelOffset(R.dimen.large_banner_height))
                    frag.binding.scrollView.layoutParams = lp
                } else {
                    val frag2 = host as HomeFragment
                    frag2.analyticsInteractor.trackEvent("tutorialStepContinue", mapOf("flow" to "basic.1", "step" to arg))
                    val st = frag2.spotlight
                    st.showStep(st.stepIndex + 1)
                    frag2.analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.1", "step" to (arg + 1)))
                }
            }
            else -> {
                val frag = host as TradingFragment
                if (isFirstStep) {
                    // tipManager is cleared after dismissal. A later non-final click with a null
                    // tipManager skips showStep but still logs both events.
                    frag.tipManager?.dismiss()
                    frag.tipManager = null
                    frag.analyticsInteractor.trackEvent("tutorialComplete", mapOf("flow" to "basic.2"))
                } else {
                    frag.analyticsInteractor.trackEvent("tutorialStepContinue", mapOf("flow" to "basic.2", "step" to arg))
                    val st2 = frag.tipManager
                    st2?.showStep(st2.stepIndex + 1)
                    frag.analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.2", "step" to (arg + 1)))
                }
            }
        }
    }
}
