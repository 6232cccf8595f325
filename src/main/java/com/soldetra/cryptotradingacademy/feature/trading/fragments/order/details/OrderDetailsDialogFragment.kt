/*
 * Shows the details of one CfdOrder in a dialog: status icon and text, buy or sell action, date,
 * size and volume, USD volume, order type, sign, price and symbol. The order and its volume unit
 * are resolved lazily the first time onCreateView reads them. Edit and cancel buttons get click
 * handlers but are shown only for ACTIVE orders. After every view is filled, the ViewModel's
 * openEvents is told the dialog opened.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details

import com.soldetra.cryptotradingacademy.R
import databinding.OrderDetailsBinding
import drawables.DrawableUtils
import orderdetails.OrderDetailsClickLambda
import orderdetails.OrderDetailsViewModel
import orderdetails.OrderLazyLambda
import utils.NumberFormatter
import utils.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderStatus
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType

public class OrderDetailsDialogFragment : Hilt_OrderDetailsDialogFragment() {
  private var binding: OrderDetailsBinding? = null

  private val viewModel: OrderDetailsViewModel by viewModels()

  /**
   * Resolved on the first read in onCreateView and cached for the life of the fragment instance;
   * NONE mode makes it main-thread only.
   */
  public val order: CfdOrder by lazy(LazyThreadSafetyMode.NONE, OrderLazyLambda(this, 0))

  private val volumeUnit: String by lazy(LazyThreadSafetyMode.NONE, OrderLazyLambda(this, 1))

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding = OrderDetailsBinding.inflate(inflater, container)
    this.binding = binding
    val cancelBtn = binding.cancelButton
    val editBtn = binding.editButton
    val status = binding.statusIcon as ImageView
    // ACTIVE and PENDING each have their own icon; every other status shares the fallback icon in
    // the else branch.
    status.setImageDrawable(
        DrawableUtils.getDrawable(
        when (order.orderStatus) {
          CfdOrderStatus.ACTIVE -> 2131231350
          CfdOrderStatus.PENDING -> 2131231351
          else -> 2131231352
        },
        requireContext()))
    // Same three-way split as the icon: any status that is not ACTIVE or PENDING gets the shared
    // else string.
    binding.statusText.setText(getString(
    when (order.orderStatus) {
      CfdOrderStatus.ACTIVE -> R.string.cc_order_status_active
      CfdOrderStatus.PENDING -> R.string.cc_order_status_pending
      else -> 2131952792
    }))
    binding.actionText.setText(getString(
    if (order.orderAction === CfdAction.ASK) {
      R.string.cc_sell
    }else {
      R.string.cc_buy
    }))
    // The volume text that follows passes order.size through toInt both to choose the plural form
    // and as the displayed count, so any fractional part is dropped. The formatted volume with
    // volumeUnit follows in parentheses on a new line.
    binding.dateText.setText(ViewUtils.formatDate(order.updateDate))
    (binding.volumeText as TextView).setText(resources.getQuantityString(R.plurals.cc_order_card_volume_holder,
        order.size.toInt(), order.size.toInt()) + "\n" + "(" + NumberFormatter.formatVolume(order.volume,
        volumeUnit) + ")")
    (binding.volumeUsdText as TextView).setText(NumberFormatter.formatUsd(order.volumeUsd))
    (binding.typeText as TextView).setText(getString(
    when (order.orderType) {
      // The when has no else branch, so it must cover every CfdOrderType; adding a constant to
      // that enum makes this fail to compile until a case is added.
      CfdOrderType.LIMIT -> R.string.cc_order_type_limit
      CfdOrderType.MARKET -> R.string.cc_order_type_market
      CfdOrderType.STOP_LOSS -> R.string.cc_order_type_stoploss
      CfdOrderType.TAKE_PROFIT -> R.string.cc_order_type_takeprofit
    }))
    binding.actionSignText.setText(getString(
    if (order.orderAction === CfdAction.ASK) {
      2131952796
    }else {
      2131952797
    }))
    binding.priceText.setText(NumberFormatter.formatPrice(order.price))
    binding.symbolText.setText(order.symbolCode)
    ViewUtils.setOnClick(OrderDetailsClickLambda(this, 0), editBtn)
    ViewUtils.setOnClick(OrderDetailsClickLambda(this, 1), cancelBtn)
    // Only ACTIVE orders can be changed. For all others both buttons are GONE, so they take no
    // layout space, although their click handlers are still attached.
    val canChangeOrder = order.orderStatus === CfdOrderStatus.ACTIVE
    editBtn.setVisibility(if (canChangeOrder) View.VISIBLE else View.GONE)
    cancelBtn.setVisibility(if (canChangeOrder) View.VISIBLE else View.GONE)
    // Runs on every view creation, after all fields are populated.
    viewModel.openEvents.onOpened()
    // Returns the root of the same binding that was inflated above and stored in the field.
    return this.binding!!.root
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
}
