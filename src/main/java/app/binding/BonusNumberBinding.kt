package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import one.cryptoguru.cryptotradingacademy.R

/**
 * Binds to a view tree that already exists, unlike the inflate-based bindings.
 */
class BonusNumberBinding(
    val rootView: ConstraintLayout,
    val bonusImageView: ImageView,
    val numberDescTextView: TextView,
    val numberTextView: TextView
) {
    /**
     * Takes the description view before the image view and forwards them in primary order. This
     * works because the two signatures differ in parameter types.
     */
    constructor(
        rootView: ConstraintLayout,
        numberDescTextView: TextView,
        bonusImageView: ImageView,
        numberTextView: TextView
    ) : this(rootView, bonusImageView, numberDescTextView, numberTextView)

    companion object {
        // The root must itself be a ConstraintLayout. Its three children are looked up beneath it.
        fun bind(root: View): BonusNumberBinding {
            val bonusImageView = kotlin.jvm.internal.k_2.k(root, R.id.bonusImageView) as ImageView?
                ?: throw missingView(root, R.id.bonusImageView)
            val numberDescTextView = kotlin.jvm.internal.k_2.k(root, R.id.numberDescTextView) as TextView?
                ?: throw missingView(root, R.id.numberDescTextView)
            val numberTextView = kotlin.jvm.internal.k_2.k(root, R.id.numberTextView) as TextView?
                ?: throw missingView(root, R.id.numberTextView)

            return BonusNumberBinding(
                root as ConstraintLayout,
                bonusImageView, numberDescTextView, numberTextView
            )
        }

        // Error raised when a required child view is absent from the bound layout
        private fun missingView(root: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
