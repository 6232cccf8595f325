package utils

import android.view.View
import extensions.setClickHandler

/**
 * A click handler that ignores taps repeated in quick succession (the app's throttled click).
 */
fun onSafeClick(action: (View) -> Any?, view: View) {
    setClickHandler(action, view)
}
