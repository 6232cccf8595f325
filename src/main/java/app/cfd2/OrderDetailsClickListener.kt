package app.cfd2

import android.view.View
import app.base.BaseActivity
import app.tourney.EditTourneyOrderFragment
import app.trading.model.CfdTradeController
import cf.d_2
import tasks.h0_2

class OrderDetailsClickListener(
    val fragment: CfdOrderDetailsFragment,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) = onClick(p1)

    fun onClick(view: View): Unit {
        // Kind 0 opens the edit screen. Any other kind cancels the order, then sends the update
        // flag, then dismisses.
        when (kind) {
            // Throws unless the host activity is a BaseActivity.
            0 -> EditTourneyOrderFragment.companion.show(fragment.requireActivity() as BaseActivity, fragment.order)
            else -> {
                (fragment.viewModel.value.ordersInteractor as CfdTradeController).repository.cancelOrder(fragment.order.orderId)
                d_2.S2(h0_2.p(Pair("EXTRA_IS_ORDER_UPDATED", true)), fragment)
                return fragment.dismiss()
            }
        }
    }
}
