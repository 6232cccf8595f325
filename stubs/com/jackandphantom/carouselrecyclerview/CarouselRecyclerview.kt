// Stand-in for com.github.sparrow007:carouselrecyclerview (JitPack, not served by the registries):
// the carousel RecyclerView the lucky spin and the slots reels use. It lays its items out in one
// row (or column) with a linear layout manager; infinite mode, flat mode and the interval ratio
// are kept as settings. Only the members the built code calls.
package com.jackandphantom.carouselrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val carouselLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private var infiniteMode = false

    private var flatMode = false

    private var itemIntervalRatio = 0.5f

    private var scrollingOn = true

    init {
        layoutManager = carouselLayoutManager
    }

    fun setInfinite(isInfinite: Boolean) {
        infiniteMode = isInfinite
    }

    fun setFlat(isFlat: Boolean) {
        flatMode = isFlat
    }

    fun setIntervalRatio(ratio: Float) {
        itemIntervalRatio = ratio
    }

    fun setIsScrollingEnabled(isScrollingEnabled: Boolean) {
        scrollingOn = isScrollingEnabled
        isNestedScrollingEnabled = isScrollingEnabled
    }

    /**
     * 0 lays the items out horizontally, 1 vertically.
     */
    fun setOrientation(orientation: Int) {
        carouselLayoutManager.orientation = if (orientation == 1) VERTICAL else HORIZONTAL
    }
}
