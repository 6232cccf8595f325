/*
 * Feeds each animated float into a ProgressView, setting progress or highlight depending on kind,
 * then schedules a redraw on the next animation frame.
 */
package app.animation

import android.animation.ValueAnimator

class FloatAnimatorUpdater(
	private val owner: ProgressView,
	private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener
{
	override fun onAnimationUpdate(animator: ValueAnimator) {
		// Any nonzero kind updates highlight instead.
		if (kind == 0) {
			owner.let { view ->
				animator.animatedValue.let {
					view.progress = it as Float
				}
			}
			owner.postInvalidateOnAnimation()
		} else {
			owner.let { view ->
				(animator.animatedValue as Float).let {
					view.highlight = it
				}
			}
			owner.postInvalidateOnAnimation()
		}
	}
}
