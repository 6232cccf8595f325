/*
 * Kotlin entry points that forward to Utils2 for trimmed input text and click handlers.
 */
package app.viewutils

import android.view.View
import app.storage.Utils2
import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.getTrimmedText(): String = Utils2.getTrimmedText(this)

fun setSafeClickListener(action: (View) -> Any?, view: View) = Utils2.setClickHandler(action, view)
