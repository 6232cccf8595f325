package trade

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.orders.OrdersFragment
import app.trades.TradesFragment
import app.trading.ui.TradingFragment

/**
 * Pages of the symbol screen for one symbol: trading (chart, Buy/Sell), deals (trade history) and
 * active orders. The view models read ARG_SYMBOL_CODE and ARG_NEED_TO_SHOW_BANNER from the
 * fragment arguments.
 */
class SymbolDetailsPagerAdapter(
    hosting: FragmentActivity,
    private val symbolCode: String,
) : FragmentStateAdapter(hosting) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TradingFragment()
        1 -> TradesFragment()
        2 -> OrdersFragment()
        else -> throw IllegalStateException("Unexpected behavior")
    }.apply {
        arguments = bundleOf(
            "ARG_SYMBOL_CODE" to symbolCode,
            "ARG_NEED_TO_SHOW_BANNER" to true
        )
    }
}
