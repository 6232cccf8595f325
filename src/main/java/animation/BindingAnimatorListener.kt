/*
 * Listener that, when an animator finishes, asks the staking portfolio fragment to hide its splash
 * view.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioFragment
import portfoliobinding.StakingPortfolioBinding

/**
 * The end of the portfolio's collect animation (kind 2) hides it again.
 */
class BindingAnimatorListener(
    private val kind: Int,
    private val binding: StakingPortfolioBinding,
    private val fragment: StakingPortfolioFragment,
) : AnimatorListenerAdapter() {

    /**
     * Also runs after cancel(), since Android calls onAnimationEnd for cancelled animators too.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.hideSplash()
    }
}
