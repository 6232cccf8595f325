/*
 * Creates a new DealDialogFragment on each invoke. The order side, symbol code, lot size and
 * tutorial flag go into its argument bundle under fixed string keys.
 */
package app.deal.dialog

import androidx.fragment.app.Fragment
import app.model2.OrderSide
import java.math.BigDecimal
import androidx.core.os.bundleOf

class DealFragmentFactory(
    private val direction: OrderSide,
    private val symbolCode: String,
    private val lotSize: BigDecimal,
    private val needTutorial: Boolean,
) : () -> Fragment {
    override fun invoke(): Fragment = DealDialogFragment().apply {
        // Every call builds a fresh fragment and bundle, so one factory can be invoked repeatedly.
        arguments = bundleOf(
            "DIRECTION" to direction,
            "EXTRA_SYMBOL_CODE" to symbolCode,
            "EXTRA_LOT_SIZE" to lotSize,
            "EXTRA_NEED_TO_SHOW_TUTORIAL" to needTutorial
        )
    }
}
