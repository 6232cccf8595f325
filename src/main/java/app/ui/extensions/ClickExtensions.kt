package app.ui.extensions

import android.view.View
import app.storage.Utils2

/**
 * Runs action on a click, at most one per second (the app's throttled click).
 */
fun View.setOnClickThrottled(action: (View) -> Unit) {
    Utils2.setClickHandler({ view: View -> action(view) }, this)
}
