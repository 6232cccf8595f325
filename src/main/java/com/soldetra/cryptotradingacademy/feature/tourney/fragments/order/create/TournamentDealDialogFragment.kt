/*
 * Shows a deal dialog for placing a tournament order, with `TournamentDealViewModel` holding all
 * of its state. Listeners set in onCreateView push each user edit into the view model, and
 * observers added in onStart draw the view model's LiveData back into the binding. onResume opens
 * the order and price streams and restarts the ad countdown. submitOrder reads the view model to
 * place a market order, then optional take-profit and stop-loss orders, logs analytics and sends a
 * SentOrder event. showRewardedAd closes the dialog and hands the view model's token grant to the
 * rewarded-ad flow.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create

import ads.showRewarded
import ah.n_2
import analytics.AnalyticsInteractor
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.Slider
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.models.SentOrder
import databinding.DealDialogBinding
import extensions.formatAmount
import extensions.setSafeOnClickListener
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import rewarded.RewardedPlacement
import rewarded.RewardedProvider
import tourneyorder.TournamentDealViewModel
import tracking.logOnDismiss
import trading.OrderSide

class TournamentDealDialogFragment : Hilt_TournamentDealDialogFragment() {
    val viewModel: TournamentDealViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; every `binding!!` below relies on
     * running inside that window.
     */
    private var binding: DealDialogBinding? = null

    // Shared by both amount sliders
    private val sliderChangeListener = Slider.OnChangeListener { _, value, fromUser ->
        if (fromUser) {
            // Only drags by the user reach the view model. The float is truncated, so a slider
            // value of 12.9 sets an amount of 12.
            viewModel.setAmount(value.toLong())
        }
    }

    @Inject lateinit var rewardedProvider: RewardedProvider
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance, so recreating the view
        // does not add a second dismiss logger.
        logOnDismiss("newOrderDidDismiss", analyticsInteractor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DealDialogBinding.inflate(inflater, container)

        // The cast throws if the host is not a BaseActivity. The activity is the lifecycle owner
        // of the result listener, so the order-sent message can still show after this dialog has
        // dismissed itself in submitOrder. A later registration for the same key replaces this
        // one.
        val parent = requireActivity() as BaseActivity
        parent.supportFragmentManager.setFragmentResultListener(
            "ORDER_SENT_REQUEST_KEY",
            parent
        ) { _, result ->
            parent.showOrderSentMessage(result)
        }

        // Preloads the ad for the same placement that showRewardedAd later plays.
        rewardedProvider.load(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)

        with(binding!!) {
            // Styling waits for layout. All five input layouts get the same small secondary hint
            // style and gold hint colour.
            orderInputLayout.doOnLayout {
                orderInputLayout.setHintTextAppearance(R.style.Gold_TextAppearance_Secondary_Small)
                orderInputLayout.defaultHintTextColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.gold_primary)
                )
            }
            amountUsdInputLayout.doOnLayout {
                amountUsdInputLayout.setHintTextAppearance(R.style.Gold_TextAppearance_Secondary_Small)
                amountUsdInputLayout.defaultHintTextColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.gold_primary)
                )
            }
            amountInputLayout.doOnLayout {
                amountInputLayout.setHintTextAppearance(R.style.Gold_TextAppearance_Secondary_Small)
                amountInputLayout.defaultHintTextColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.gold_primary)
                )
            }
            takeProfitInputLayout.doOnLayout {
                takeProfitInputLayout.setHintTextAppearance(R.style.Gold_TextAppearance_Secondary_Small)
                takeProfitInputLayout.defaultHintTextColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.gold_primary)
                )
            }
            stopLossInputLayout.doOnLayout {
                stopLossInputLayout.setHintTextAppearance(R.style.Gold_TextAppearance_Secondary_Small)
                stopLossInputLayout.defaultHintTextColor = ColorStateList.valueOf(
                    requireContext().getColor(R.color.gold_primary)
                )
            }
            dealSubmitButton.setSafeOnClickListener { submitOrder() }
            watchAdsButton.setSafeOnClickListener { showRewardedAd() }
            orderBuyButton.setOnClickListener { viewModel.setDirection(OrderSide.BUY) }
            orderSellButton.setOnClickListener { viewModel.setDirection(OrderSide.SELL) }
            addTakeProfitSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setAddStopLossAndTakeProfit(isChecked)
            }
            // A cleared amount field arrives as null and is sent as 0.
            amountEditText.setOnValueChangeListener { number ->
                viewModel.setAmount(number ?: 0L)
            }
            amountUsdEditText.setOnValueChangeListener { value ->
                viewModel.setAmountUsd(value)
            }
            amountSlider.addOnChangeListener(sliderChangeListener)
            amountUsdSlider.addOnChangeListener(sliderChangeListener)
            // Take-profit and stop-loss prices accept at most 8 decimal places.
            takeProfitEditText.setMaxDecimal(8)
            takeProfitEditText.setOnValueChangeListener { v -> viewModel.setTakeProfit(v) }
            stopLossEditText.setMaxDecimal(8)
            stopLossEditText.setOnValueChangeListener { v -> viewModel.setStopLoss(v) }
            // Doubling passes the factor as a BigDecimal, while halving has its own method on the
            // view model.
            amountMultiplyByTwo.setSafeOnClickListener {
                viewModel.multiplyAmount(
                    BigDecimal.valueOf(2)
                )
            }
            divisionByTwo.setSafeOnClickListener { viewModel.divisionByTwo() }
            rightBtn.setSafeOnClickListener { viewModel.changeAmount(false) }
            leftBtn.setSafeOnClickListener { viewModel.changeAmount(true) }
            amountByTicker.setSafeOnClickListener { viewModel.switchAmountByTicker() }
            maxAmountButton.setSafeOnClickListener { viewModel.setMaxAmount() }
            minAmountButton.setSafeOnClickListener { viewModel.setMinAmount() }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. The observers are tied to viewLifecycleOwner, so they stop
        // before binding becomes null.
        binding = null
    }

    fun submitOrder() {
        // dismiss() only schedules the dialog's removal, so the view model is still readable for
        // the rest of this call.
        dismiss()
        val savedState = viewModel.savedState
        val analytics = viewModel.analyticsInteractor
        val symbol = viewModel.symbol
        // When amount is null, the dialog is already closed but no order is placed and nothing is
        // logged.
        val amount = viewModel.amount.value ?: return
        // The direction must already be in saved state under "DIRECTION", or `!!` throws.
        val isBuy = savedState.get<OrderSide>("DIRECTION")!! == OrderSide.BUY
        analytics.logEvent(
            if (isBuy) "newOrderDidSelectBuy" else "newOrderDidSelectSell",
            mapOf("isTournament" to true, "symbol" to symbol)
        )
        // Market order with a null price, placed in the direction given by orderAction().
        viewModel.orderInteractor.placeOrder(
            viewModel.symbol,
            null,
            amount,
            viewModel.orderAction(),
            CfdOrderType.MARKET
        )
        // Blocks the calling thread, which is the main thread when this runs from the submit
        // button, for 200 ms before any protective order is sent.
        Thread.sleep(200L)
        // Only an explicit false clears the values. If the LiveData is null, the take-profit and
        // stop-loss values entered earlier are kept.
        if (viewModel.takeProfitStopLossEnabled.value == false) {
            viewModel.takeProfitValue = BigDecimal.ZERO
            viewModel.stopLossValue = BigDecimal.ZERO
        }
        // Take profit and stop loss close the position, so they go the opposite way
        if (viewModel.takeProfitValue?.signum() != 0) {
            // signum() ignores scale, so any zero, such as 0.00, skips this order.
            val closeAction = if (viewModel.orderAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK
            // For example, a market order placed as ASK gets its take profit placed as BID, for
            // the same amount.
            viewModel.orderInteractor.placeOrder(
                viewModel.symbol,
                viewModel.takeProfitValue,
                amount,
                closeAction,
                CfdOrderType.TAKE_PROFIT
            )
        }
        // Same rule as take profit: a zero value places no stop-loss order, and the closing side
        // is the opposite of orderAction().
        if (viewModel.stopLossValue?.signum() != 0) {
            // orderAction() is called again here, so it must still give the side used for the
            // market order.
            val closeAction = if (viewModel.orderAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK
            viewModel.orderInteractor.placeOrder(
                viewModel.symbol,
                viewModel.stopLossValue,
                amount,
                closeAction,
                CfdOrderType.STOP_LOSS
            )
        }
        // Logged after the clearing step, so take profit and stop loss that were switched off show
        // as zero.
        analytics.logEvent(
            "newOrderDidSend",
            mapOf(
                "isTournament" to true,
                "symbol" to symbol,
                "amount" to amount,
                "takeProfit" to viewModel.takeProfitValue,
                "stopLoss" to viewModel.stopLossValue
            )
        )
        // Missing coin code, coin name or USD amount become empty strings. The direction is read
        // again from saved state and throws there if it is missing.
        viewModel.sentOrderEvent.sendEvent(
            SentOrder(
                n_2.M0(symbol, "/"),
                n_2.M0(viewModel.quote, "/"),
                viewModel.firstCoinCode.value ?: "",
                viewModel.firstCoinName.value ?: "",
                viewModel.dealAmountUsd.value?.formatAmount(null) ?: "",
                savedState.get<OrderSide>("DIRECTION")!!
            )
        )
    }

    fun showRewardedAd() {
        // The dialog closes before the ad is shown. The second callback is the only place in this
        // method that clears showLoading.
        dismissFromActivity()
        viewModel.showLoading.value = true
        showRewarded(
            rewardedProvider,
            RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW,
            { viewModel.addTokens() },
            { viewModel.showLoading.value = false }
        )
    }

    override fun onStart() {
        super.onStart()
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        viewModel.buttonBuyVisibility.observe(viewLifecycleOwner) { visible ->
            binding!!.dealSubmitButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.orderInfoVisibility.observe(viewLifecycleOwner) { visible ->
            binding!!.orderInputLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.orderInfoTitle.observe(viewLifecycleOwner) { title ->
            binding!!.orderInputLayout.editText?.setText(title)
        }
        viewModel.dealAmount.observe(viewLifecycleOwner) { amount ->
            binding!!.amountEditText.cleanSetLong(amount)
        }
        viewModel.firstCoinCode.observe(viewLifecycleOwner) { code ->
            binding!!.amountInputLayout.suffixText = code
        }
        viewModel.firstCoinName.observe(viewLifecycleOwner) { name ->
            binding!!.amountInputLayout.hint = name
        }
        viewModel.tokenAmountInfo.observe(viewLifecycleOwner) { info ->
            binding!!.amountUsdInputLayout.helperText = info
        }
        viewModel.stopLoss.observe(viewLifecycleOwner) { stopLoss ->
            binding!!.stopLossEditText.cleanSetBigDecimal(stopLoss)
        }
        viewModel.takeProfit.observe(viewLifecycleOwner) { takeProfit ->
            binding!!.takeProfitEditText.cleanSetBigDecimal(takeProfit)
        }
        viewModel.editOrderVisibility.observe(viewLifecycleOwner) { visible ->
            binding!!.addTakeProfitSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.dealButtonState.observe(viewLifecycleOwner) { enabled ->
            binding!!.dealSubmitButton.isEnabled = enabled
            // Setting both enabled and clickable ensures a disabled submit button ignores taps.
            binding!!.dealSubmitButton.isClickable = enabled
        }
        viewModel.amountState.observe(viewLifecycleOwner) { error ->
            binding!!.amountInputLayout.error = error
        }
        viewModel.takeProfitState.observe(viewLifecycleOwner) { error ->
            binding!!.takeProfitInputLayout.error = error
        }
        viewModel.stopLossState.observe(viewLifecycleOwner) { error ->
            binding!!.stopLossInputLayout.error = error
        }
        viewModel.takeProfitAndStopLossVisibility.observe(viewLifecycleOwner) { visible ->
            binding!!.stopLossInputLayout.visibility = if (visible) View.VISIBLE else View.GONE
            binding!!.takeProfitInputLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.sellButtonColor.observe(viewLifecycleOwner) { color ->
            binding!!.orderSellButton.setBackgroundColor(color)
        }
        viewModel.buyButtonColor.observe(viewLifecycleOwner) { color ->
            binding!!.orderBuyButton.setBackgroundColor(color)
        }
        // Both sliders share one upper bound. The Long maximum is converted to Float for the
        // slider.
        viewModel.maxAmount.observe(viewLifecycleOwner) { max ->
            binding!!.amountSlider.valueTo = max.toFloat()
            binding!!.amountUsdSlider.valueTo = max.toFloat()
        }
        // A markup value of 10, for example, shows the prefix "x10".
        viewModel.markupValue.observe(viewLifecycleOwner) { value ->
            binding!!.amountUsdInputLayout.prefixText = "x${value}"
        }
        // Logged on every onStart, so returning to the dialog logs it again.
        viewModel.analyticsInteractor.logEvent(
            "newOrderDidPresent",
            mapOf("isTournament" to true, "symbol" to viewModel.symbol)
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.orderInteractor.connect()
        // Subscribes using the current orderAction(), so the side chosen before the dialog was
        // paused is the one used.
        viewModel.orderInteractor.subscribe(viewModel.symbol, viewModel.orderAction())
        viewModel.priceStream.connect()
        viewModel.priceStream.subscribe()
        // Any previous countdown is cancelled first, so at most one job runs. If no time is left,
        // adTimeLeft is set to 0 and no job starts.
        viewModel.timerJob?.cancel()
        val timeLeft = viewModel.adTimer.timeLeft()
        viewModel.adTimeLeft.value = timeLeft
        if (timeLeft > 0L) {
            // Launched in viewModelScope, so the countdown lives as long as the view model and not
            // just the view.
            viewModel.timerJob = viewModel.viewModelScope.launch {
                viewModel.runAdTimer(timeLeft)
            }
        }
    }
}
