/*
 * Inflates the order history dialog layout and binds its views into a ViewBinding whose fields are
 * all set once by inflate(). Each required ID is looked up under the inflated root in turn. The
 * first missing one throws a NullPointerException carrying its resource name. Two title text views
 * are checked but not kept, and the constructor does no lookups of its own.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import one.cryptoguru.cryptotradingacademy.R

/**
 * The field order matches the constructor call at the end of inflate(). Many parameters share the
 * TextView type, so swapping two of them would still compile but would put values in the wrong
 * view.
 */
class DialogHistoryOrderBinding(
    val rootView: ConstraintLayout,
    val cancelOrderButton: Button,
    val dateTimeTextView: TextView,
    val editOrderButton: Button,
    val orderDirectionTextView: TextView,
    val orderPriceTextView: TextView,
    val orderPriceTitleTextView: TextView,
    val orderStatusImageView: ImageView,
    val orderStatusTextView: TextView,
    val orderSymbolTextView: TextView,
    val orderTypeTextView: TextView,
    val orderVolumeTextView: TextView,
    val paymentAssetVolumeTextView: TextView,
    val volumeBackground: View
) : ViewBinding {
    /**
     * Returns the ConstraintLayout root, narrowed from ViewBinding's View type.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DialogHistoryOrderBinding {
            // attachToRoot is false, so the caller attaches the returned root. parent only
            // provides layout parameters and may be null.
            val root = inflater.inflate(R.layout.dialog_history_order, parent, false)
            // Lookups run in this fixed order and stop at the first absent ID. An ID bound to a
            // view of another type fails the cast with ClassCastException.
            val cancelOrderButton = ViewBindings.findChildViewById<View>(root, R.id.cancelOrderButton) as Button?
                ?: throw missingView(root, R.id.cancelOrderButton)
            val dateTimeTextView = ViewBindings.findChildViewById<View>(root, R.id.dateTimeTextView) as TextView?
                ?: throw missingView(root, R.id.dateTimeTextView)
            val editOrderButton = ViewBindings.findChildViewById<View>(root, R.id.editOrderButton) as Button?
                ?: throw missingView(root, R.id.editOrderButton)
            val orderDirectionTextView = ViewBindings.findChildViewById<View>(root, R.id.orderDirectionTextView) as TextView?
                ?: throw missingView(root, R.id.orderDirectionTextView)
            val orderPriceTextView = ViewBindings.findChildViewById<View>(root, R.id.orderPriceTextView) as TextView?
                ?: throw missingView(root, R.id.orderPriceTextView)
            val orderPriceTitleTextView = ViewBindings.findChildViewById<View>(root, R.id.orderPriceTitleTextView) as TextView?
                ?: throw missingView(root, R.id.orderPriceTitleTextView)
            val orderStatusImageView = ViewBindings.findChildViewById<View>(root, R.id.orderStatusImageView) as ImageView?
                ?: throw missingView(root, R.id.orderStatusImageView)
            val orderStatusTextView = ViewBindings.findChildViewById<View>(root, R.id.orderStatusTextView) as TextView?
                ?: throw missingView(root, R.id.orderStatusTextView)
            val orderSymbolTextView = ViewBindings.findChildViewById<View>(root, R.id.orderSymbolTextView) as TextView?
                ?: throw missingView(root, R.id.orderSymbolTextView)
            // The symbol title must exist as a TextView but is not kept in any field, so it cannot
            // be reached through this binding.
            ViewBindings.findChildViewById<View>(root, R.id.orderSymbolTitleTextView) as TextView?
                ?: throw missingView(root, R.id.orderSymbolTitleTextView)
            val orderTypeTextView = ViewBindings.findChildViewById<View>(root, R.id.orderTypeTextView) as TextView?
                ?: throw missingView(root, R.id.orderTypeTextView)
            // Like the symbol title, this view is checked and then discarded.
            ViewBindings.findChildViewById<View>(root, R.id.orderTypeTitleTextView) as TextView?
                ?: throw missingView(root, R.id.orderTypeTitleTextView)
            val orderVolumeTextView = ViewBindings.findChildViewById<View>(root, R.id.orderVolumeTextView) as TextView?
                ?: throw missingView(root, R.id.orderVolumeTextView)
            val paymentAssetVolumeTextView =
                ViewBindings.findChildViewById<View>(root, R.id.paymentAssetVolumeTextView) as TextView?
                    ?: throw missingView(root, R.id.paymentAssetVolumeTextView)
            // Casting to View? adds no type check, so any view under this ID is accepted and only
            // its absence throws.
            val volumeBackground = ViewBindings.findChildViewById<View>(root, R.id.volumeBackground) as View?
                ?: throw missingView(root, R.id.volumeBackground)

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every child check has already passed.
            return DialogHistoryOrderBinding(
                root as ConstraintLayout, cancelOrderButton, dateTimeTextView, editOrderButton,
                orderDirectionTextView, orderPriceTextView, orderPriceTitleTextView,
                orderStatusImageView, orderStatusTextView, orderSymbolTextView,
                orderTypeTextView, orderVolumeTextView, paymentAssetVolumeTextView, volumeBackground
            )
        }

        // Error raised when a required child view is absent from the inflated layout
        private fun missingView(root: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

}
