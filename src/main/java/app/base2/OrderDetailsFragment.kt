/*
 * Shows a sheet with the details of one order and lets the user edit or cancel it while it is
 * active. showOrder stores the order in the arguments, and the lazy order property reads it back
 * from there. onCreateView fills the views from that order, wires both buttons and asks the view
 * model to refresh orders. Cancelling posts a fragment result under EXTRA_IS_ORDER_UPDATED, and
 * the binding lives only between onCreateView and onDestroyView.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.BaseActivity
import app.orderedit.EditOrderFragment
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details.OrderDetailsViewModel
import app.coin.RtlUtils
import app.binding.DialogHistoryOrderBinding
import androidx.core.content.ContextCompat as CornerTreatment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import extensions.setClickHandler
import one.cryptoguru.cryptotradingacademy.R

class OrderDetailsFragment : BaseHiltFragment() {

    companion object {
        /**
         * Bundle key shared by showOrder, which stores the order, and the lazy order property,
         * which reads it back.
         */
        const val ARG_CFD_ORDER = "ARG_CFD_ORDER"

        /**
         * Opens the details sheet of [order] (a tap on an active order of the orders list).
         */
        fun showOrder(activity: FragmentActivity, order: CfdOrder) {
            OrderDetailsFragment().apply {
                arguments = bundleOf(ARG_CFD_ORDER to order)
            }.show(activity.supportFragmentManager, "OrderDetailsFragment")
        }
    }

    /**
     * Tells the orders list that the order changed (result key EXTRA_IS_ORDER_UPDATED).
     */
    private fun sendResult(result: Bundle) = setFragmentResult("EXTRA_IS_ORDER_UPDATED", result)

    private var binding: DialogHistoryOrderBinding? = null
    private val viewModel: OrderDetailsViewModel by viewModels()
    /**
     * Read from the arguments on first access, so it must not be touched before they are set; NONE
     * means no locking, so first access should come from one thread.
     */
    private val order: CfdOrder by lazy(LazyThreadSafetyMode.NONE) { RtlUtils.getArgument(arguments, ARG_CFD_ORDER) }
    /**
     * Base part of the symbol, e.g. BTC/USD gives BTC; a code without a slash is used whole.
     */
    private val volumeUnit: String by lazy(LazyThreadSafetyMode.NONE) { order.symbolCode.substringBefore("/") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHistoryOrderBinding.inflate(inflater, container)

        binding?.let {
            it.orderStatusImageView.setImageDrawable(
                CornerTreatment.getDrawable(
                    requireContext(),
                    when (order.orderStatus) {
                        // Any status other than ACTIVE or COMPLETED falls to the rejected icon;
                        // the status text below follows the same mapping.
                        CfdOrderStatus.ACTIVE -> R.drawable.ic_order_active_vector
                        CfdOrderStatus.COMPLETED -> R.drawable.ic_order_completed_vector
                        else -> R.drawable.ic_order_rejected_vector
                    }
                )
            )
            it.orderStatusTextView.text =
                getString(
                    when (order.orderStatus) {
                        CfdOrderStatus.ACTIVE -> R.string.trading_history_order_status_active
                        CfdOrderStatus.COMPLETED -> R.string.trading_history_order_status_completed
                        else -> R.string.trading_history_order_status_rejected
                    }
                )
            // ASK is shown as sell; every other action counts as buy.
            it.orderDirectionTextView.text =
                getString(
                    if (order.orderAction == CfdAction.ASK) R.string.trading_history_direction_sell else R.string.trading_history_direction_buy
                )
            it.dateTimeTextView.text = order.updateDate.formatDate()
            // The plural form comes from size.toInt(), which drops any fraction, so 2.5 lots shows
            // as 2; the volume and its base unit follow in parentheses.
            it.orderVolumeTextView.text =
                "${resources.getQuantityString(R.plurals.trading_history_detail_lots, order.size.toInt(), order.size.toInt())} (${
                    order.volume.formatWithScale(volumeUnit)
                })"
            it.paymentAssetVolumeTextView.text = order.volumeUsd.formatFiatAmount()
            // With no else branch, a new CfdOrderType value stops this when expression compiling
            // until it is mapped.
            it.orderTypeTextView.text = when (order.orderType) {
                CfdOrderType.LIMIT -> getString(R.string.order_type_limit)
                CfdOrderType.MARKET -> getString(R.string.order_type_market)
                CfdOrderType.STOP_LOSS -> getString(R.string.order_type_stopLoss)
                CfdOrderType.TAKE_PROFIT -> getString(R.string.order_type_takeProfit)
            }
            it.orderPriceTitleTextView.text =
                if (order.orderAction == CfdAction.ASK) getString(R.string.trading_history_orders_price_ask_title) else getString(
                    R.string.trading_history_orders_price_bid_title
                )
            it.orderPriceTextView.text = order.price.formatFiatAmount()
            it.orderSymbolTextView.text = order.symbolCode
            it.editOrderButton.setClickHandler {
                // The host must be a BaseActivity or the cast throws; the sheet is dismissed after
                // the edit screen is requested.
                EditOrderFragment.openEditOrder(requireActivity() as BaseActivity, order)
                dismiss()
            }
            it.cancelOrderButton.setClickHandler {
                // The result is posted as soon as cancelOrder returns, so the list hears of a
                // change without waiting for any later outcome.
                viewModel.cancelOrder(order.orderId).also { sendResult(bundleOf("EXTRA_IS_ORDER_UPDATED" to true)) }
                dismiss()
            }
            // Only active orders can be cancelled or edited, so both buttons are hidden otherwise.
            it.cancelOrderButton.visibility =
                if (order.orderStatus == CfdOrderStatus.ACTIVE) View.VISIBLE else View.GONE
            it.editOrderButton.visibility =
                if (order.orderStatus == CfdOrderStatus.ACTIVE) View.VISIBLE else View.GONE
        }
        // Runs on each view creation, including recreation after the view was destroyed.
        viewModel.refreshOrders()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; onCreateView builds a fresh one.
        binding = null
    }
}
