/*
 * A dialog for editing an order, driven by EditOrderViewModel. onCreateView inflates the binding,
 * preloads a rewarded ad and wires the sell and close clicks and the buy and price value
 * listeners. onStart registers LiveData observers once per view lifecycle owner. onResume starts
 * and refreshes the order stream and restarts the expiry countdown, and onPause stops the stream
 * and cancels the countdown. State shared across these callbacks is observedOwner and
 * viewModel.countdownJob.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit

import ads.RewardedPlacement
import ads.RewardedProvider
import callbacks.EditOrderLambda
import databinding.EditOrderBinding
import editorder.EditOrderCallbackLambda
import editorder.EditOrderValueListener
import editorder.EditOrderViewModel
import editorder.ExpiryCountdown
import livedata.LiveDataObserverWrapper
import utils.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText

import kotlinx.coroutines.launch

public class EditOrderDialogFragment : Hilt_EditOrderDialogFragment() {
  private var binding: EditOrderBinding? = null

  /**
   * Holds the owner the observers were registered with, so a later onStart for the same view adds
   * no second set; cleared in onDestroyView so a new view gets fresh observers.
   */
  private var observedOwner: LifecycleOwner? = null

  public val viewModel: EditOrderViewModel by viewModels()

  /**
   * Must be assigned before onCreateView, which calls preload on it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var rewardedProvider: RewardedProvider

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    this.binding = EditOrderBinding.inflate(inflater, container)
    rewardedProvider.preload(RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW)
    val binding = this.binding!!
    val sell = binding.sellButton as Button
    val buy = binding.buyInput as CurrencyEditText
    val price = binding.priceInput as CurrencyEditText
    val close = binding.closeButton as Button
    val scrollView = binding.root as ScrollView
    ViewUtils.setOnClick(EditOrderCallbackLambda(this, 11), sell)
    // The buy and price inputs get the same limit of 6 and the same listener class, with a
    // different final argument for each.
    buy.setMaxDecimal(6)
    buy.setOnValueChangeListener(EditOrderValueListener(this, binding, 1))
    price.setMaxDecimal(6)
    price.setOnValueChangeListener(EditOrderValueListener(this, binding, 0))
    ViewUtils.setOnClick(EditOrderCallbackLambda(this, 1), close)
    return scrollView
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    observedOwner = null
  }

  public override fun onResume() {
    super.onResume()
    viewModel.screenEvents.onShown()
    val stream = viewModel.orderStream
    stream.start()
    stream.refresh()
    val orderViewModel = viewModel
    val countdownJob = orderViewModel.countdownJob
    // Any earlier countdown is cancelled first, so at most one job updates expiryState. Cancelling
    // a job that onPause already cancelled does nothing.
    if (countdownJob != null) {
      countdownJob.cancel(null)
    }
    // expiryState is updated even when the expiry time is zero or negative, but a countdown starts
    // only when it is positive. For example, with 0 the state gets 0 and countdownJob keeps its
    // old, cancelled job.
    val expiryDate = orderViewModel.expiryProvider.expiryTime()
    orderViewModel.expiryState.update(expiryDate)
    if (expiryDate > 0L) {
      // Runs in viewModelScope, which outlives the fragment's resumed state, so onPause must
      // cancel it explicitly to stop it while the dialog is in the background.
      orderViewModel.countdownJob = orderViewModel.viewModelScope.launch(
              block = ExpiryCountdown(expiryDate, orderViewModel, null))
    }

  }

  public override fun onStart() {
    super.onStart()
    val owner = getViewLifecycleOwner()
    // onStart runs after every stop and start; this check skips re-registering while the view, and
    // so its owner, is unchanged.
    if (observedOwner === owner) return
    observedOwner = owner
    viewModel.orderState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 0), 26))
    viewModel.errorEvent.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 4), 26))
    viewModel.priceState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 5), 26))
    viewModel.sizeState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 6), 26))
    viewModel.volumeState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 7), 26))
    viewModel.closeEvent.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 8), 26))
    viewModel.loadingState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 9), 26))
    viewModel.buttonState.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderCallbackLambda(this, 10), 26))
    viewModel.rewardEvent.observe(getViewLifecycleOwner(),
        LiveDataObserverWrapper(EditOrderLambda(this, 12), 26))
  }

  public override fun onPause() {
    super.onPause()
    // Mirrors onResume: the stream is stopped and the countdown cancelled, while
    // viewModel.countdownJob keeps its reference to the cancelled job.
    viewModel.orderStream.stop()
    val countdownJob = viewModel.countdownJob
    if (countdownJob != null) {
      countdownJob.cancel(null)
    }
  }
}
