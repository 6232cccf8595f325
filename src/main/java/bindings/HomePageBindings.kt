package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.soldetra.cryptotradingacademy.R

// The view bindings of the other version's dashboard page (FragmentNavigationHome, layout
// fragment_navigation_home.xml), written by hand: view binding is not generated in this build.
// The page looks its sections up itself and hands them in.

class FragmentNavigationHomeBinding(
    private val rootView: ConstraintLayout,
    val portfolio: StakingPortfolioBinding,
    val zNavigationGame: FragmentContainerView,
    val header: HeaderBinding,
    val content: LinearLayout,
    val learnSection: sections.SectionBinding,
    val gamesSection: achievements.NewAchievementBinding,
    val topBar: achievements.NewAchievementBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The portfolio card: its value (shimmering until it is known), title and change line. */
class StakingPortfolioBinding(
    private val rootView: LinearLayout,
    val shimmer: ShimmerFrameLayout,
    val title: TextView,
    val value: TextView,
    val change: TextView,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

/** The page's header: the user's name and a line under it. */
class HeaderBinding(private val rootView: View, val title: TextView, val subtitle: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = HeaderBinding(view, view.findViewById(R.id.homeHeaderTitle), view.findViewById(R.id.homeHeaderSubtitle))
    }
}

/** A card of the page (home_card.xml): the lesson, the game and the challenge. */
class CardBinding(val container: View, val title: TextView, val caption: TextView) : ViewBinding {
    override fun getRoot(): View = container

    companion object {
        private fun bind(view: View, title: Int) =
            CardBinding(view, view.findViewById<TextView>(R.id.homeCardTitle).apply { setText(title) }, view.findViewById(R.id.homeCardCaption))

        fun bindLessonCard(view: View) = bind(view, R.string.home_lesson)

        fun bindGameCard(view: View) = bind(view, R.string.home_lucky_spin)

        fun bindChallengeCard(view: View) = bind(view, R.string.home_challenges)
    }
}
