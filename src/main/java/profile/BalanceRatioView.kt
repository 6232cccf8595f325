/*
 * Draws a horizontal bar whose left part, in the free-funds colour, has the width share of
 * availableFunds, and whose rest is in the positions colour. Setting balance schedules a redraw.
 */
package profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import one.cryptoguru.cryptotradingacademy.R

/**
 * A bar split in two: the share of free funds and the share held in positions.
 */
class BalanceRatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val freePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.funds_free) }
    private val positionsPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.funds_positions) }

    var balance: FundsBreakdown? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shares = balance ?: return
        // The share is clamped to 0..1, so width 200 with availableFunds 0.3 gives a split at 60,
        // and 1.5 fills the whole bar. A null balance draws nothing past the base view.
        val split = width * shares.availableFunds.coerceIn(0f, 1f)
        canvas.drawRect(0f, 0f, split, height.toFloat(), freePaint)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), positionsPaint)
    }
}
