package app.cfd2

import androidx.fragment.app.q_2
import app.tourney.EditTourneyOrderFragment
import app.base2.OrderDetailsFragment
import app.orderedit.EditOrderFragment
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import tasks.h0_2

class OrderFragmentFactory(val order: CfdOrder, val kind: Int) : () -> q_2 {
    override fun invoke(): q_2 = createFragment()

    /**
     * The argument key must match what each fragment reads: the details fragments take
     * "ARG_CFD_ORDER" and the edit fragments take "EXTRA_CFD_ORDER".
     */
    fun createFragment(): q_2 = when (kind) {
        0 -> {
            CfdOrderDetailsFragment().apply {
                arguments = h0_2.p(
                    Pair("ARG_CFD_ORDER", order)
                )
            }
        }
        1 -> {
            EditTourneyOrderFragment().apply {
                arguments = h0_2.p(
                    Pair("EXTRA_CFD_ORDER", order)
                )
            }
        }
        2 -> {
            OrderDetailsFragment().apply {
                arguments = h0_2.p(
                    Pair("ARG_CFD_ORDER", order)
                )
            }
        }
        else -> EditOrderFragment().apply {

            // Any kind besides 0, 1 and 2, for example 3 or -1, builds EditOrderFragment.
            arguments = h0_2.p(
                Pair("EXTRA_CFD_ORDER", order)
            )
        }
    }
}
