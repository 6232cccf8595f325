package tutorial

import android.view.View
import com.soldetra.cryptotradingacademy.feature.home.FragmentNavigationHome

/**
 * The skip button of a tip of FragmentNavigationHome's tutorial (the tip's title is [titleRes];
 * [hideSkip] is the tip's own flag): the tutorial ends as skipped.
 */
class SpotlightClick(
    val hideSkip: Boolean,
    val fragment: FragmentNavigationHome,
    val titleRes: Int,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) = fragment.finishTutorial(true)
}
