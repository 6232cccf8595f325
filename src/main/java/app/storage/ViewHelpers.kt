package app.storage

import android.view.View
import com.google.android.material.textfield.TextInputEditText

// Kotlin forms of the Utils2 helpers.

fun View.setClickHandler(action: (View) -> Any?) = Utils2.setClickHandler(action, this)

fun TextInputEditText.getTrimmedText(): String = Utils2.getTrimmedText(this)
