package common

import bindings.CardBinding
import com.soldetra.cryptotradingacademy.feature.home.FragmentNavigationHome

/** A timer of FragmentNavigationHome (kind 20: the next lesson's) shown on the lesson card. */
class TimerHandler(val fragment: FragmentNavigationHome, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (fragment.binding!!.learnSection.card as CardBinding).caption.text = value?.toString()
    }
}
