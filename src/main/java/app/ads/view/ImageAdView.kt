/*
 * Hosts one ImageView that fills this RelativeLayout and is centred in it. Every constructor calls
 * initView, so the child exists before getMainImage or destroy can run. After destroy clears and
 * detaches the child, getMainImage still returns that same detached view.
 */
package app.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class ImageAdView : RelativeLayout {
    private lateinit var imageView: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        imageView = ImageView(context)

        var mainLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mainLayoutParams.addRule(CENTER_IN_PARENT)
        imageView.layoutParams = mainLayoutParams
        // adjustViewBounds lets the ImageView resize its bounds to keep the drawable's aspect
        // ratio.
        imageView.adjustViewBounds = true
        this.addView(imageView)

        requestLayout()
    }

    fun destroy() {
        // The drawable is cleared before the child is detached, so the detached view no longer
        // holds the image.
        imageView.setImageDrawable(null)
        if (imageView.parent != null) {
            val viewGroup = imageView.parent as ViewGroup
            viewGroup.removeView(imageView)
        }
    }

    internal fun getMainImage(): ImageView {
        return imageView
    }

}
