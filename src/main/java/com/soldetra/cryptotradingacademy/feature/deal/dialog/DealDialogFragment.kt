/*
 * Runs the new-order dialog for a trading symbol. onCreateView wires the inputs, sliders and
 * buttons, preloads a rewarded ad and registers an activity-level result listener. onResume
 * reloads orders, connects the price stream and restarts the reward cooldown countdown. onStart
 * binds the view model's LiveData to the UI once per view lifecycle. submitOrder dismisses the
 * dialog and places a market order, then optional take-profit and stop-loss orders on the opposite
 * side, then publishes a SentOrder summary. The direction read from the saved state handle decides
 * both the analytics event and the SentOrder side.
 */
package com.soldetra.cryptotradingacademy.feature.deal.dialog

import actions.PopupCloseAction
import ads.RewardedPlacement
import ads.RewardedProvider
import analytics.AnalyticsInteractor
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import bindings.DealDialogBinding
import callbacks.FragmentCallback
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.models.SentOrder
import dagger.hilt.android.AndroidEntryPoint
import dealui.DealClickCallback
import dealui.DealClickHandler
import dealui.DealClickListener
import dealui.DealValueChangeHandler
import dealui.DealViewModel
import dealui.HintLayoutListener
import dealui.RewardCountdown
import geometry.PopupSize
import handlers.FragmentEventHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.CheckedChangeListener
import listeners.ResultListener
import listeners.SliderChangeListener
import popup.PopupBuilder
import popup.PopupManager
import popup.PopupWindowHolder
import providers.FragmentValueProvider
import rewarded.showRewardedAd
import tracking.logDismissEvent
import trading.OrderSide
import utils.formatAmount
import utils.onSafeClick
import java.math.BigDecimal

@AndroidEntryPoint
class DealDialogFragment : Hilt_DealDialogFragment() {
    val viewModel: DealViewModel by viewModels()

    @Inject
    lateinit var popupManager: PopupManager

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    private var binding: DealDialogBinding? = null

    private val sliderListener = SliderChangeListener(this, 1)

    /**
     * Remembers which view lifecycle already has observers attached, so repeated onStart calls do
     * not register duplicates.
     */
    private var observersOwner: LifecycleOwner? = null

    private val providedValue by lazy(LazyThreadSafetyMode.NONE, FragmentValueProvider(this, 7))

    /**
     * Valid only while the view exists; calling it before onCreateView or after onDestroyView
     * throws on the null binding.
     */
    override fun getScrollContainer(): View = binding!!.scrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logDismissEvent("newOrderDidDismiss", analyticsInteractor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DealDialogBinding.inflate(inflater, container, false)

        val activity = requireActivity() as BaseActivity
        // This registers on the activity's fragment manager with the activity as lifecycle owner,
        // so the listener outlives this dialog. Registering again under the same key replaces the
        // previous listener rather than adding a second one.
        activity.supportFragmentManager.setFragmentResultListener(
            "ORDER_SENT_REQUEST_KEY",
            activity,
            ResultListener(activity, 1),
        )

        // Preloading here lets the ad be ready before the user can tap the rewarded button in
        // showRewardedOrderAd, which uses the same placement.
        rewardedProvider.preload(RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW)

        val dealBinding = binding!!
        dealBinding.apply {
            listOf(
                takeProfitLayout,
                stopLossLayout,
                amountLayout,
                priceLayout,
                dealAmountLayout,
            ).forEachIndexed { idx, layout ->
                // The hint style can only be applied once the layout has been measured.
                if (!layout.isLaidOut || layout.isLayoutRequested) {
                    layout.addOnLayoutChangeListener(HintLayoutListener(dealBinding, this@DealDialogFragment, idx))
                } else {
                    // The layout is already measured and has no pending layout, so the style and
                    // grey hint colour are applied immediately instead of through the listener.
                    layout.setHintTextAppearance(R.style.TextAppearance_CTA_Overline2)
                    layout.defaultHintTextColor =
                        ColorStateList.valueOf(
                            requireContext().getColor(R.color.neutral_grey_200),
                        )
                }
            }

            onSafeClick(DealClickCallback(this@DealDialogFragment, 0), submitButton)
            onSafeClick(DealClickHandler(this@DealDialogFragment, 0), closeButton)
            decreaseButton.setOnClickListener(DealClickListener(this@DealDialogFragment, 0))
            increaseButton.setOnClickListener(DealClickListener(this@DealDialogFragment, 1))
            tournamentSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@DealDialogFragment, 3))
            takeProfitSlider.setOnValueChangeListener(DealValueChangeHandler(dealBinding, this@DealDialogFragment, 0))
            stopLossSlider.setOnValueChangeListener(DealValueChangeHandler(dealBinding, this@DealDialogFragment, 1))
            // One listener instance serves both the amount and leverage sliders.
            amountSlider.addOnChangeListener(sliderListener)
            leverageSlider.addOnChangeListener(sliderListener)
            dealAmountEdit.apply {
                maxDecimal = 8
                setOnValueChangeListener(DealValueChangeHandler(this@DealDialogFragment, dealBinding, 2))
            }
            firstCoinAmountEdit.apply {
                maxDecimal = 8
                setOnValueChangeListener(DealValueChangeHandler(this@DealDialogFragment, dealBinding, 3))
            }
            onSafeClick(DealClickCallback(this@DealDialogFragment, 1), maxButton)
            onSafeClick(DealClickCallback(this@DealDialogFragment, 5), minButton)
            onSafeClick(DealClickCallback(this@DealDialogFragment, 16), takeProfitInfo)
            onSafeClick(DealClickCallback(this@DealDialogFragment, 24), stopLossInfo)
            onSafeClick(DealClickCallback(this@DealDialogFragment, 27), priceInfo)

            onSafeClick(DealClickCallback(this@DealDialogFragment, 28), orderButton)

            onSafeClick(DealClickHandler(this@DealDialogFragment, 1), sellButton)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding releases the view hierarchy; anything touching binding!! after this
        // point throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val viewModel = viewModel
        val orderInteractor = viewModel.orderInteractor
        // The interactor is reset before loading, so orders for the current symbol and CFD action
        // replace any earlier state. The price stream is connected before it is subscribed.
        orderInteractor.reset()
        orderInteractor.loadOrders(viewModel.symbol, viewModel.getCfdAction())
        val priceStream = viewModel.priceStream
        priceStream.connect()
        priceStream.subscribe()

        val model = this.viewModel
        // Any running countdown is cancelled first, so only one countdown job exists at a time.
        // The remaining time is published even when it is 0, and a new job starts only for a
        // positive value. For example, 0 ms left means the value is set to 0 and no job is
        // launched.
        model.countdownJob?.cancel()
        val remaining = model.rewardCooldown.remainingMillis()
        model.rewardCountdown.value = remaining
        if (remaining > 0L) {
            model.countdownJob = model.viewModelScope.launch(block = RewardCountdown(remaining, model))
        }
    }

    override fun onStart() {
        super.onStart()

        // After the view is recreated, viewLifecycleOwner is a new object, so observers are
        // attached again for that view. A plain stop and start on the same view skips this block.
        if (observersOwner !== viewLifecycleOwner) {
            observersOwner = viewLifecycleOwner
            viewModel.welcomeTournamentPopupData.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 2)))
            viewModel.firstCoinAmountForUi.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 13)))
            viewModel.stopLossRangeValues.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 14)))
            viewModel.takeProfitRangeValues.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 15)))
            viewModel.takeProfitTitleText.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 17)))
            viewModel.stopLossTitleText.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 18)))
            viewModel.amountRangeValues.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 19)))
            viewModel.leverageRangeValues.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 20)))
            viewModel.takeProfitForUi.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 21)))
            viewModel.stopLossForUi.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 22)))
            viewModel.amountValue.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 3)))
            viewModel.leverageValue.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 4)))
            viewModel.switchTournament.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 6)))
            viewModel.amountEditLabel.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 7)))
            viewModel.isDealAmountEditEnabled.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 8)))
            viewModel.dealAmountUsdForUi.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 9)))
            viewModel.showRewardedButton.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 10)))

            viewModel.orderSent.observe(viewLifecycleOwner, Observer(FragmentEventHandler(this, 19)))

            viewModel.firstCoinErrorState.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 11)))
            viewModel.dealAmountUsdError.observe(viewLifecycleOwner, Observer(DealClickCallback(this, 12)))
        }

        val viewModel = viewModel
        viewModel.analyticsInteractor.logEvent(
            "newOrderDidPresent",
            mapOf(
                Pair("isTournament", false),
                Pair("symbol", viewModel.symbol),
            ),
        )
    }

    fun submitOrder() {
        // The dialog is dismissed before anything else, so if amount is null the dialog closes and
        // no order is placed.
        dismissFragment()

        val viewModel = viewModel
        val savedStateHandle = viewModel.savedStateHandle
        val analytics = viewModel.analyticsInteractor
        val symbol = viewModel.symbol
        val amount = viewModel.amount.value ?: return

        // The DIRECTION entry must be present in the saved state, or the !! throws.
        val direction = savedStateHandle.get<OrderSide>("DIRECTION")!!
        val eventName = if (direction == OrderSide.BUY) "newOrderDidSelectBuy" else "newOrderDidSelectSell"
        analytics.logEvent(
            eventName,
            mapOf(
                Pair("isTournament", false),
                Pair("symbol", symbol),
            ),
        )

        viewModel.orderInteractor.placeOrder(viewModel.symbol, null, amount, viewModel.getCfdAction(), CfdOrderType.MARKET)
        Thread.sleep(200L)

        // Without take profit / stop loss enabled, neither protective order is sent.
        if (viewModel.isTakeProfitStopLossEnabled.value == false) {
            viewModel.takeProfit = BigDecimal.ZERO
            viewModel.stopLoss = BigDecimal.ZERO
        }

        // A zero value means no take-profit order. The protective order closes the position, so it
        // uses the opposite action: ASK becomes BID, and any other action becomes ASK.
        if (viewModel.takeProfit.signum() != 0) {
            val closeAction = if (viewModel.getCfdAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK
            viewModel.orderInteractor.placeOrder(
                viewModel.symbol,
                viewModel.takeProfit,
                amount,
                closeAction,
                CfdOrderType.TAKE_PROFIT,
            )
        }
        // The same rule applies to stop loss: zero skips the order, and a non-zero value places a
        // STOP_LOSS order at that price on the side opposite the opening action.
        if (viewModel.stopLoss.signum() != 0) {
            val closeAction = if (viewModel.getCfdAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK
            viewModel.orderInteractor.placeOrder(
                viewModel.symbol,
                viewModel.stopLoss,
                amount,
                closeAction,
                CfdOrderType.STOP_LOSS,
            )
        }

        analytics.logEvent(
            "newOrderDidSend",
            mapOf(
                Pair("isTournament", false),
                Pair("symbol", symbol),
                Pair("amount", amount),
                Pair("takeProfit", viewModel.takeProfit),
                Pair("stopLoss", viewModel.stopLoss),
            ),
        )

        // Only the text before the first slash is kept. "BTC/USDT" gives "BTC", and a string with
        // no slash is kept whole.
        val firstCoin = symbol.substringBefore("/")
        val secondCoin = viewModel.quoteSymbol.substringBefore("/")
        val takeProfitText = viewModel.takeProfitTitleText.value ?: ""
        val stopLossText = viewModel.stopLossTitleText.value ?: ""
        // Missing title texts and a missing USD amount become empty strings, so SentOrder always
        // receives non-null text.
        val amountText = viewModel.dealAmountUsd.value?.let { formatAmount(it, null) } ?: ""
        val orderDirection = savedStateHandle.get<OrderSide>("DIRECTION")!!
        // postValue is used, so observers receive the summary on the main thread after this method
        // returns.
        viewModel.sentOrder.postValue(
            SentOrder(firstCoin, secondCoin, takeProfitText, stopLossText, amountText, orderDirection),
        )
    }

    fun showRewardedOrderAd() {
        // The dialog is dismissed and the loading flag is set before the ad is requested, so the
        // loading state is visible while the ad is shown from outside the dialog.
        dismissFragment()
        viewModel.rewardedLoading.value = true
        showRewardedAd(
            rewardedProvider,
            RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW,
            DealClickCallback(this, 23),
            FragmentCallback(this, 5),
        )
    }

    companion object {
        /**
         * Builds a popup anchored to target, with a close view and an OK button wired to click
         * handlers, and sets its title and description.
         */
        @JvmStatic
        fun createPopup(
            fragment: DealDialogFragment,
            layoutId: Int,
            idCloseButton: Int,
            title: String,
            description: String,
            target: View,
        ): PopupWindowHolder {
            val host = FrameLayout(fragment.requireContext())
            // Inflating with host as root attaches the layout to host and returns host, so the
            // findViewById lookups below search the inflated children.
            val view = fragment.layoutInflater.inflate(layoutId, host)

            onSafeClick(
                PopupCloseAction(fragment, idCloseButton),
                view.findViewById<View>(R.id.closeView),
            )
            onSafeClick(
                DealClickCallback(fragment, 25),
                view.findViewById<View>(R.id.okButton),
            )

            view.findViewById<TextView>(R.id.tvTitle).text = title
            view.findViewById<TextView>(R.id.tvDescription).text = description

            // Holds the target's visible area in screen coordinates, which sets the popup size.
            val targetRect = Rect().apply { target.getGlobalVisibleRect(this) }

            val builder = PopupBuilder()
            builder.attachTo(target)
            // Each dimension is padded by 40. For example, a 100×60 visible target (width×height)
            // gives 60+40 = 100 as the first argument and 100+40 = 140 as the second.
            val size = PopupSize(targetRect.height() + 40f, targetRect.width() + 40f)
            builder.contentView = view
            return PopupWindowHolder(builder.anchor, size, builder.options, view)
        }
    }
}
