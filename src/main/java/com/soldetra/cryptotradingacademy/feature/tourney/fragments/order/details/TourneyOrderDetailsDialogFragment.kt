/*
 * Shows a read-only summary of one tournament CFD order taken from the fragment arguments.
 * onCreateView reads the order and currency code lazily, fills each label and the status icon once
 * from the order fields, and wires the edit and close buttons. The volume line joins a plural of
 * the integer size with the currency-formatted volume. Edit clicks go to OrderDetailsViewModel,
 * whose loader is started after the views are filled. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrderDetailsBinding
import drawables.asDrawable
import extensions.getFormattedOrderDateForShow
import extensions.getFormattedPrice
import extensions.getFormattedVolume
import extensions.getFormattedVolumeUsd
import extensions.setThrottledClickListener
import orderdetails.OrderDetailsViewModel

@AndroidEntryPoint
class TourneyOrderDetailsDialogFragment : Hilt_TourneyOrderDetailsDialogFragment() {

    private var binding: OrderDetailsBinding? = null

    private val viewModel: OrderDetailsViewModel by viewModels()

    /**
     * Read on first access and then cached. requireNotNull throws IllegalArgumentException if
     * "ORDER_ARG" is absent, so the fragment must be created with that parcelable. NONE skips
     * locking, and the shown code reads it only from onCreateView.
     */
    private val order: CfdOrder by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "ORDER_ARG", CfdOrder::class.java)
        )
    }

    /**
     * Follows the same rule for "CORE_CURRENCY_ARG": a missing string, or no arguments at all,
     * throws when the volume text is built.
     */
    private val currencyCode: String by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(
            arguments?.getString("CORE_CURRENCY_ARG")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OrderDetailsBinding.inflate(inflater, container, false)

        val b = binding!!
        val context = requireContext()

        // Status icon
        b.ivStatus.setImageDrawable(
            when (order.orderStatus) {
                // Any status other than ACTIVE or CLOSED falls to the cancelled icon, and the same
                // split picks the status text below.
                CfdOrderStatus.ACTIVE -> {
                    R.drawable.ic_flag_grey_24dp
                }

                CfdOrderStatus.CLOSED -> {
                    R.drawable.ic_order_closed_24dp
                }

                else -> {
                    R.drawable.ic_order_cancelled_24dp
                }
            }.asDrawable(context)
        )

        b.tvStatus.text = getString(
            when (order.orderStatus) {
                CfdOrderStatus.ACTIVE -> R.string.tt_order_active
                CfdOrderStatus.CLOSED -> R.string.tt_order_closed
                else -> R.string.tt_order_cancelled
            }
        )

        // Order action
        b.tvAction.text = getString(
            if (order.orderAction == CfdAction.ASK) R.string.tt_assets_order_sell
            else R.string.tt_assets_order_buy
        )

        // Datetime
        b.tvDate.text = order.updateDate.getFormattedOrderDateForShow()

        // Volume
        b.tvVolume.text =
            "${
                resources.getQuantityString(
                    R.plurals.assets_quantity,
                    order.size.toInt(),
                    order.size.toInt()
                )
            }\n(${
                order.volume.getFormattedVolume(
                    currencyCode
                )
            })"

        // Volume USD
        b.tvVolumeUsd.text = order.volumeUsd.getFormattedVolumeUsd()

        // Order type
        b.tvOrderType.text = getString(
            when (order.orderType) {
                // There is no else branch, so this when must cover every CfdOrderType. A new type
                // will not compile until it gets a label here.
                CfdOrderType.MARKET -> {
                    R.string.tt_assets_order_market_order_type
                }

                CfdOrderType.LIMIT -> {
                    R.string.tt_assets_order_limit_order_type
                }

                CfdOrderType.STOP_LOSS -> {
                    R.string.tt_assets_order_stop_loss_order_type
                }

                CfdOrderType.TAKE_PROFIT -> {
                    R.string.tt_assets_order_take_profit_order_type
                }
            }
        )

        // Price title
        b.tvPriceTitle.text = getString(
            if (order.orderAction == CfdAction.ASK) R.string.tt_assets_order_open
            else R.string.tt_assets_order_close
        )

        // Price
        b.tvPrice.text = order.price.getFormattedPrice()

        // Symbol
        b.tvSymbol.text = order.symbolCode

        // Edit button setup
        setThrottledClickListener({ viewModel.onEditOptionsClicked() }, b.editButton)

        // Close button
        setThrottledClickListener({ dismiss() }, b.closeButton)

        // Edit and close buttons are shown only for active orders
        val isActive = order.orderStatus == CfdOrderStatus.ACTIVE
        // Both buttons are hidden, not just disabled, for closed or cancelled orders. Their
        // listeners stay attached, but hidden views receive no clicks.
        b.editButton.isVisible = isActive
        b.closeButton.isVisible = isActive

        // The loader starts after the views are filled, once per view creation.
        viewModel.loader.load()

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, so binding must not be used after this point.
        binding = null
    }
}
