package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bar insets on the chosen sides, on top of the padding it has from
 * its layout. [sides] is a bit set: 1 top, 2 bottom, 4 start and end (7 = all). With [consume]
 * the insets stop here and the children don't see them.
 */
fun View.applyInsets(sides: Int, consume: Boolean) {
    val start = paddingLeft
    val top = paddingTop
    val end = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            if (sides and 4 != 0) start + bars.left else start,
            if (sides and 1 != 0) top + bars.top else top,
            if (sides and 4 != 0) end + bars.right else end,
            if (sides and 2 != 0) bottom + bars.bottom else bottom
        )
        if (consume) WindowInsetsCompat.CONSUMED else windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Java-style entry to [applyInsets].
 */
object InsetsApplier {
    @JvmStatic
    fun applyInsets(view: View, sides: Int, consume: Boolean) = view.applyInsets(sides, consume)
}
