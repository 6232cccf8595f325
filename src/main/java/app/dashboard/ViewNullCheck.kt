package app.dashboard

import android.view.View

// Click handler that does nothing.
internal object ViewNullCheck : (View) -> Unit {
    /**
     * Accepts any view and ignores it, so a tap has no effect.
     */
    override fun invoke(p1: View) {}
}
