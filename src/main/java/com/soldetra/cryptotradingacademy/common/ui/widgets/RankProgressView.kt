package com.soldetra.cryptotradingacademy.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The rank threshold bar of the profile page: a horizontal bar whose masterProgress is its progress.
 */
class RankProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    var masterProgress: Int
        get() = progress
        set(value) {
            progress = value
        }
}
