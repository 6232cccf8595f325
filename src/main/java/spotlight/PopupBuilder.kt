package spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.Effect
import com.takusemba.spotlight.effet.EmptyEffect

/**
 * Builds a tip of FragmentNavigationHome's tutorial (a Spotlight target): the point it highlights
 * (the anchor view's centre), its effect and the view shown with it.
 */
class PopupBuilder {
    var anchor = PointF(0f, 0f)
    val offset: Effect = EmptyEffect()
    var contentView: View? = null

    fun setAnchor(view: View) {
        anchor = Target.Builder().setAnchor(view).build().anchor
    }
}

/** Ends the tutorial. */
fun Spotlight.dismiss() = finish()
