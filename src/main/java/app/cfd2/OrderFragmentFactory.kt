/*
 * Builds, for one order, the dialog fragment chosen by kind: 0 gives the CFD order details, 1 the
 * tournament order editor, 2 OrderDetailsFragment, and any other value EditOrderFragment. Kinds 0
 * and 2 get the order under ARG_CFD_ORDER and the rest under EXTRA_CFD_ORDER. The key has to match
 * the one the created fragment reads, as OrderLazyProvider does for kind 0.
 */
package app.cfd2

import androidx.fragment.app.DialogFragment
import app.tourney.EditTourneyOrderFragment
import app.base2.OrderDetailsFragment
import app.orderedit.EditOrderFragment
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import androidx.core.os.bundleOf

class OrderFragmentFactory(val order: CfdOrder, val kind: Int) : () -> DialogFragment {
    override fun invoke(): DialogFragment = createFragment()

    fun createFragment(): DialogFragment = when (kind) {
        0 -> {
            CfdOrderDetailsFragment().apply {
                // The qualified this@OrderFragmentFactory is needed: inside apply, a bare order
                // would resolve to the fragment's own order property, which reads the very
                // arguments being set here.
                arguments = bundleOf(
                    Pair("ARG_CFD_ORDER", this@OrderFragmentFactory.order)
                )
            }
        }
        1 -> {
            EditTourneyOrderFragment().apply {
                arguments = bundleOf(
                    Pair("EXTRA_CFD_ORDER", order)
                )
            }
        }
        2 -> {
            OrderDetailsFragment().apply {
                arguments = bundleOf(
                    Pair("ARG_CFD_ORDER", order)
                )
            }
        }
        else -> EditOrderFragment().apply {

            arguments = bundleOf(
                Pair("EXTRA_CFD_ORDER", order)
            )
        }
    }
}
