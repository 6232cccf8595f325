package app.callbacks2

import android.view.View

/**
 * A click listener on [view] that calls [action] with the clicked view.
 */
fun setOnClickListener(view: View, action: (View) -> Unit) {
    view.setOnClickListener { action(it) }
}
