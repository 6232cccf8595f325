/*
 * Handles taps on the two action buttons of CfdOrderDetailsFragment, with kind choosing the
 * action: 0 opens EditTourneyOrderFragment for the shown order and any other value cancels it.
 * Being a (View) -> Unit function, it can be handed to setClickHandler directly.
 */
package app.cfd2

import android.view.View
import app.base.BaseActivity
import app.tourney.EditTourneyOrderFragment
import app.trading.model.CfdTradeController
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class OrderDetailsClickListener(
    val fragment: CfdOrderDetailsFragment,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) = onClick(p1)

    fun onClick(view: View): Unit {
        when (kind) {
            // The host activity must be a BaseActivity, or this cast throws.
            0 -> EditTourneyOrderFragment.companion.show(fragment.requireActivity() as BaseActivity, fragment.order)
            else -> {
                (fragment.viewModel.value.ordersInteractor as CfdTradeController).repository.cancelPendingOrder(fragment.order.orderId)
                // The result is set before dismiss, so a listener registered for
                // EXTRA_IS_ORDER_UPDATED is told that the order was changed.
                fragment.setFragmentResult("EXTRA_IS_ORDER_UPDATED", bundleOf("EXTRA_IS_ORDER_UPDATED" to true))
                return fragment.dismiss()
            }
        }
    }
}
