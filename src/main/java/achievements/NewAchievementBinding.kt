package achievements

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.soldetra.cryptotradingacademy.R

/**
 * Two sections of the other version's dashboard page (FragmentNavigationHome), written by hand:
 * view binding is not generated in this build. The games section holds its list as [root], its
 * game [card], three actions and its challenge card as [bottomCard]; the top bar (bind) holds its
 * button as [leftAction] and its balance text as [rightAction].
 */
class NewAchievementBinding(
    val root: Any,
    val card: Any?,
    val leftAction: Any,
    val middleAction: Any?,
    val rightAction: Any,
    val bottomCard: Any?,
) {
    companion object {
        fun bind(view: View) = NewAchievementBinding(
            view as ConstraintLayout, null, view.findViewById(R.id.homeTopBarButton), null, view.findViewById(R.id.homeTopBarBalance), null,
        )
    }
}
