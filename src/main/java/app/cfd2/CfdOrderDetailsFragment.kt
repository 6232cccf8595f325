/*
 * Shows a dialog with the details of one CFD order taken from the fragment arguments, and offers
 * edit and cancel actions while that order is active. The order is read lazily from the arguments
 * through OrderLazyProvider kind 0. Its base currency comes through kind 1, which reads the order
 * in turn. Both need the arguments set first and, having no lazy locking, should be read from one
 * thread. onCreateView fills the views from that order once, wires OrderDetailsClickListener kinds
 * 0 and 1 to the edit and cancel buttons, and asks the view model's CfdTradeController to refresh
 * orders.
 */
package app.cfd2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.DialogHistoryOrderBinding
import app.coin.CurrencyFormatter
import app.preferences.FragmentCompanion
import app.trading.model.CfdTradeController
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import extensions.setClickHandler
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details.TourneyOrderDetailsViewModel
import datetime.formatDateTime
import one.cryptoguru.cryptotradingacademy.R

class CfdOrderDetailsFragment : HiltFragmentBase() {

    companion object {
        @JvmField
        val companion = FragmentCompanion(20, 0)

        /**
         * Opens the details sheet of a tournament [order] (a tap on the tournament orders list).
         */
        fun show(activity: FragmentActivity, order: CfdOrder) = companion.show(activity, order)
    }
    var binding: DialogHistoryOrderBinding? = null

    /**
     * Created on first read by viewModels() and scoped to this fragment; its ordersInteractor is
     * cast to CfdTradeController here and in the cancel handler, so it must be one or the cast
     * throws.
     */
    val viewModel: Lazy<TourneyOrderDetailsViewModel> = viewModels()

    /**
     * Lazy with no locking: the first read decodes the order from the arguments, and later reads
     * return that same instance.
     */
    val orderLazy = lazy(LazyThreadSafetyMode.NONE, OrderLazyProvider(this, 0))

    // base currency of the order's symbol, e.g. the part before "/"
    val viewModel4 = lazy(LazyThreadSafetyMode.NONE, OrderLazyProvider(this, 1))

    /**
     * Casts the untyped lazy value, so a missing ARG_CFD_ORDER argument fails at this point
     * instead of yielding a null order.
     */
    val order: CfdOrder
        get() = orderLazy.value as CfdOrder

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val h = DialogHistoryOrderBinding.inflate(inflater, group)
        val f0 = h.apply {
            binding = this
        }

        // ACTIVE and COMPLETED have their own icons, and every other status falls back to the
        // rejected one; the status text below uses the same three-way split.
        val drawable = ContextCompat.getDrawable(
                requireContext(),
                when (order.orderStatus) {
                    CfdOrderStatus.ACTIVE -> R.drawable.ic_order_active_vector
                    CfdOrderStatus.COMPLETED -> R.drawable.ic_order_completed_vector
                    else -> R.drawable.ic_order_rejected_vector
                }
        )
        f0.orderStatusImageView.setImageDrawable(drawable)
        f0.orderStatusTextView.text = getString(
                when (order.orderStatus) {
                    CfdOrderStatus.ACTIVE -> R.string.trading_history_order_status_active
                    CfdOrderStatus.COMPLETED -> R.string.trading_history_order_status_completed
                    else -> R.string.trading_history_order_status_rejected
                }
        )
        // Only ASK reads as a sell, and any other action is shown as a buy; the price title below
        // follows the same rule.
        f0.orderDirectionTextView.text = getString(
                if (order.orderAction == CfdAction.ASK) R.string.trading_history_direction_sell
                else R.string.trading_history_direction_buy
        )

        f0.dateTimeTextView.text = formatDateTime(order.updateDate)
        // The volume is formatted against the base currency from viewModel4, so for symbol BTC/USD
        // it is scaled for BTC.
        val volume = "${CurrencyFormatter.formatWithScale(order.volume, viewModel4.value as String)}"
        // size.toInt() both picks the plural form and fills the count, dropping any fraction: a
        // size of 2.7 shows as 2 lots, followed by the formatted volume in brackets.
        f0.orderVolumeTextView.text = ("${resources.getQuantityString(
            R.plurals.trading_history_detail_lots,
            order.size.toInt(),
            order.size.toInt()
        )} ($volume)")
        f0.paymentAssetVolumeTextView.text = CurrencyFormatter.formatFiatAmount(order.volumeUsd)
        // This when has no else branch, so it compiles only while it covers every CfdOrderType; a
        // new order type needs a new string here.
        f0.orderTypeTextView.text = getString(
                when (order.orderType) {
                    CfdOrderType.LIMIT -> R.string.order_type_limit
                    CfdOrderType.MARKET -> R.string.order_type_market
                    CfdOrderType.STOP_LOSS -> R.string.order_type_stopLoss
                    CfdOrderType.TAKE_PROFIT -> R.string.order_type_takeProfit
                }
        )
        f0.orderPriceTitleTextView.text = getString(
                if (order.orderAction == CfdAction.ASK) R.string.trading_history_orders_price_ask_title
                else R.string.trading_history_orders_price_bid_title
        )
        f0.orderPriceTextView.text = CurrencyFormatter.formatFiatAmount(order.price)
        f0.orderSymbolTextView.text = order.symbolCode

        // Kind 0 opens the edit dialog and kind 1 cancels the order.
        setClickHandler(OrderDetailsClickListener(this, 0), f0.editOrderButton)
        setClickHandler(OrderDetailsClickListener(this, 1), f0.cancelOrderButton)

        // Both buttons are shown only for an ACTIVE order; GONE also removes the space they would
        // take.
        f0.editOrderButton.visibility = if(order.orderStatus == CfdOrderStatus.ACTIVE) View.VISIBLE else View.GONE
        f0.cancelOrderButton.visibility = if(order.orderStatus == CfdOrderStatus.ACTIVE) View.VISIBLE else View.GONE

        (viewModel.value.ordersInteractor as CfdTradeController).refreshOrders()
        // binding was assigned through f0 above, so the non-null assertion holds here.
        return binding!!.root
    }


    // clear the binding object
    override fun onDestroyView() {
        // The fragment can outlive its view, so dropping the binding lets the destroyed view
        // hierarchy be collected; any later read of binding sees null.
        super.onDestroyView()
        binding = null
    }
}
