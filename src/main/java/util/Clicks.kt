package util

import android.view.View
import app.storage.Utils2

/**
 * Sends the view's clicks to action, one per second at most (the app's throttled click).
 */
fun clicks(action: (View?) -> Unit, view: View) {
    Utils2.setClickHandler({ clicked: View? -> action(clicked) }, view)
}
