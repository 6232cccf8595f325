/*
 * Accessibility delegate for an AccessibleRecyclerView that reports its host as a Button and, each
 * time node info is built, shows or hides the host depending on the owner's accessibilityEnabled
 * flag.
 */
package app.ui.events

import android.view.View
import android.widget.Button

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

internal class ButtonAccessibilityDelegate
/** Creates accessibility delegate for a view. */(
    private val owner: AccessibleRecyclerView) : RecyclerViewAccessibilityDelegate(owner) {
    /**
     * Initializes an [AccessibilityNodeInfoCompat] with information about the
     * host view.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName(Button::class.qualifiedName)
        // When disabled, NO_HIDE_DESCENDANTS hides the host's children as well.
        host.setImportantForAccessibility(if (owner.accessibilityEnabled) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }
}
