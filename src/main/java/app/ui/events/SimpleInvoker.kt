/*
 * Offers two shared callbacks, FIRST and SECOND, each taking a view and its accessibility node
 * info; the private constructor makes these the only instances, told apart by kind.
 */
package app.ui.events

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class SimpleInvoker private constructor(private val kind: Int) : (View, AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(view: View, value: AccessibilityNodeInfoCompat) {


        when (kind) {
            0->{

            }
            else -> {

            }
        }
    }

    companion object {
        val FIRST = SimpleInvoker(0)
        val SECOND = SimpleInvoker(1)
    }
}
