/*
 * Wraps a bonus-number row's root ConstraintLayout together with its image view and two text
 * views. It is built either directly through one of three constructors or by bind() from an
 * already inflated root. Every constructor passes its arguments on to the primary one, so the
 * three fields are the only state. The imageView, titleTextView and valueTextView getters return
 * those same three fields.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import one.cryptoguru.cryptotradingacademy.R

class BonusNumberBinding(
    val rootView: ConstraintLayout,
    val bonusImageView: ImageView,
    val numberDescTextView: TextView,
    val numberTextView: TextView
) {
    /**
     * Takes the description TextView before the ImageView and puts them back in primary order. The
     * parameter types alone decide which of the two four-argument constructors Kotlin picks for a
     * call.
     */
    constructor(
        rootView: ConstraintLayout,
        numberDescTextView: TextView,
        bonusImageView: ImageView,
        numberTextView: TextView
    ) : this(rootView, bonusImageView, numberDescTextView, numberTextView)

    /**
     * Form the row adapters build with; [variant] names the row type and binds the same views.
     */
    constructor(
        rootView: ConstraintLayout,
        bonusImageView: ImageView,
        numberDescTextView: TextView,
        numberTextView: TextView,
        variant: Int
    ) : this(rootView, bonusImageView, numberDescTextView, numberTextView)

    // Names the list rows read the same three views by.
    val imageView: ImageView get() = bonusImageView
    val titleTextView: TextView get() = numberDescTextView
    val valueTextView: TextView get() = numberTextView

    companion object {
        /**
         * Looks up each child by ID under root and throws NullPointerException, naming the
         * resource, for the first one that is missing. root must itself be a ConstraintLayout, or
         * the final cast throws ClassCastException after all three children have been found.
         */
        fun bind(root: View): BonusNumberBinding {
            val bonusImageView = ViewBindings.findChildViewById<View>(root, R.id.bonusImageView) as ImageView?
                ?: throw missingView(root, R.id.bonusImageView)
            val numberDescTextView = ViewBindings.findChildViewById<View>(root, R.id.numberDescTextView) as TextView?
                ?: throw missingView(root, R.id.numberDescTextView)
            val numberTextView = ViewBindings.findChildViewById<View>(root, R.id.numberTextView) as TextView?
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
