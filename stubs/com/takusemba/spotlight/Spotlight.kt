// Stand-in for the Spotlight tutorial library (com.takusemba:spotlight, not served by any registry
// here): shows each target's overlay view, one after the other, on a dimmed layer over the activity.
// The highlight hole of the real library is not drawn.
package com.takusemba.spotlight

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<Target>,
    backgroundColor: Int,
) {
    private val layer = FrameLayout(container.context).apply {
        setBackgroundColor(backgroundColor)
        // The layer takes the touches, as the real library's overlay does.
        isClickable = true
    }
    private var currentIndex = -1

    fun start() {
        if (layer.parent == null) {
            container.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        show(0)
    }

    /**
     * Shows the target at [index]; an index past the last target finishes the spotlight.
     */
    fun show(index: Int) {
        if (index !in targets.indices) {
            finish()
            return
        }
        targets.getOrNull(currentIndex)?.listener?.onEnded()
        layer.removeAllViews()
        currentIndex = index
        val target = targets[index]
        target.overlay?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            layer.addView(overlay)
        }
        target.listener?.onStarted()
    }

    fun next() = show(currentIndex + 1)

    fun previous() = show(currentIndex - 1)

    fun finish() {
        targets.getOrNull(currentIndex)?.listener?.onEnded()
        currentIndex = -1
        layer.removeAllViews()
        (layer.parent as? ViewGroup)?.removeView(layer)
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var container: ViewGroup? = null
        private var backgroundColor: Int = DEFAULT_OVERLAY_COLOR

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets.toList() }

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setBackgroundColor(backgroundColor: Int): Builder = apply { this.backgroundColor = backgroundColor }

        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun build(): Spotlight =
            Spotlight(container ?: activity.window.decorView as ViewGroup, targets, backgroundColor)
    }

    companion object {
        private const val DEFAULT_OVERLAY_COLOR = 0x6F000000
    }
}
