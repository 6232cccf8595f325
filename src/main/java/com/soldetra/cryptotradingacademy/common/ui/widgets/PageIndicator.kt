/*
 * Draws a centred horizontal row of dots, one per page, with the selected dot widened and tinted
 * differently. setupIndicator rebuilds every dot and selects the first one. setSelectedDot shrinks
 * the dot at the remembered page and grows the new one, both through animateDot. animateDot
 * animates the width over 300 ms and switches the tint at once. currentPage is the only state kept
 * between calls, and it starts at NO_INDEX.
 */
package com.soldetra.cryptotradingacademy.common.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.soldetra.cryptotradingacademy.R

class PageIndicator(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Kept in step with the child views so that a dot can be looked up by page index.
     */
    private val dots = mutableListOf<View>()
    private var currentPage = NO_INDEX

    private val dotColor = context.getColor(R.color.normal300)

    private val selectedDotColor = context.getColor(R.color.currentColor)

    private val dotHeight = context.resources.getDimensionPixelSize(R.dimen.space32)

    private val dotWidth = context.resources.getDimensionPixelSize(R.dimen.space8)

    private val selectedDotWidth = context.resources.getDimensionPixelSize(R.dimen.space24)

    private val dotSpacing = context.resources.getDimensionPixelSize(R.dimen.space6)


    fun setupIndicator(count: Int) {
        // Clearing both the children and the list lets setup run again with a new count without
        // leaving stale dots.
        removeAllViews()
        dots.clear()
        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        repeat(count) {
            val dot = View(context).apply {
                isVisible = true
                // Every dot starts at the unselected width, with a margin on both sides, so
                // neighbours sit two spacings apart.
                layoutParams = LayoutParams(dotWidth, dotHeight).apply {
                    setMarginStart(dotSpacing)
                    setMarginEnd(dotSpacing)
                }
                background = ContextCompat.getDrawable(context, R.drawable.indicator_background)
                backgroundTintList = ColorStateList.valueOf(dotColor)
            }
            addView(dot)
            dots.add(dot)
        }
        // With count 0 this call returns early on the empty check. currentPage is not reset here,
        // so after a rebuild the dot at the old index is also animated to the unselected state.
        setSelectedDot(0)
    }

    fun setSelectedDot(index: Int) {
        // An index past the last dot is not rejected: getOrNull skips its animation, but
        // currentPage still takes the value.
        if (index == NO_INDEX || dots.isEmpty()) {
            return
        }

        // On the first call currentPage is NO_INDEX, so getOrNull returns null and no dot is
        // shrunk.
        dots.getOrNull(currentPage)?.let { previousDot -> animateDot(previousDot, false) }
        dots.getOrNull(index)?.let { newDot -> animateDot(newDot, true) }

        currentPage = index
    }

    fun animateDot(dot: View, isSelected: Boolean) {
        val targetWidth = if (isSelected) selectedDotWidth else dotWidth
        val targetColor = if (isSelected) selectedDotColor else dotColor

        // Starts from the dot's current width, so a dot caught mid-animation carries on from its
        // present size.
        val animator = ValueAnimator.ofInt(dot.layoutParams.width, targetWidth)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val params = dot.layoutParams
            params.width = value
            // Reassigning layoutParams requests a new layout; changing the width field alone would
            // not resize the view.
            dot.layoutParams = params
        }
        animator.duration = 300
        animator.start()

        dot.backgroundTintList = ColorStateList.valueOf(targetColor)
    }

    companion object {
        const val NO_INDEX = -1
    }
}
