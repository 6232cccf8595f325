/*
 * Supplies the lazy values of CfdOrderDetailsFragment: kind 0 decodes the order from the
 * arguments, and any other kind derives the symbol's base currency.
 */
package app.cfd2

import app.coin.getParcelableCompat
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder

class OrderLazyProvider(
    val fragment: CfdOrderDetailsFragment,
    val kind: Int
) : () -> Any {
    /**
     * The non-zero branch reads fragment.order, so it forces the kind 0 value first; BTC/USD
     * yields BTC, and a code without a slash comes back whole.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments.getParcelableCompat("ARG_CFD_ORDER") as CfdOrder
        else -> fragment.order.symbolCode.substringBefore("/")
    }
}
