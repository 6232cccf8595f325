// Stand-in for the Spotlight tutorial library (com.takusemba:spotlight): one step of a spotlight -
// where it points, the highlight's shape and the overlay view shown for it.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.effet.Effect
import com.takusemba.spotlight.effet.EmptyEffect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class Target(
    val anchor: PointF,
    val shape: Shape,
    val effect: Effect,
    val overlay: View?,
    val listener: OnTargetListener? = null,
) {

    class Builder {
        private var anchor: PointF = PointF(0f, 0f)
        private var shape: Shape = Circle(100f)
        private var effect: Effect = EmptyEffect()
        private var overlay: View? = null
        private var listener: OnTargetListener? = null

        /**
         * Points at the centre of [view] on screen.
         */
        fun setAnchor(view: View): Builder = apply {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            anchor = PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
        }

        fun setAnchor(x: Float, y: Float): Builder = apply { anchor = PointF(x, y) }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setEffect(effect: Effect): Builder = apply { this.effect = effect }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun setOnTargetListener(listener: OnTargetListener): Builder = apply { this.listener = listener }

        fun build(): Target = Target(anchor, shape, effect, overlay, listener)
    }
}

interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
