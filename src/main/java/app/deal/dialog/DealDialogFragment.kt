/*
 * Drives the new-deal dialog. View events (the buy and sell buttons, direction tab, amount slider,
 * lot count, take-profit and stop-loss fields, and bonus video button) go to DealViewModel. The
 * model's LiveData values come back into the binding through observers registered in onStart and
 * removed in onStop. Placing an order sends a market order, then a closing order on the opposite
 * action for each nonzero take-profit or stop-loss level, and dismisses the dialog. When the model
 * asks for the tutorial, a pre-draw listener builds a five-tip spotlight, and the observed
 * tipContinued value advances it or finishes it.
 */
package app.deal.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.Slider
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel
import app.analytics.TrackerGroup as AnalyticsInteractor
import app.binding.DialogDealBinding
import app.callbacks2.setOnClickListener
import app.rate.RateAppPrompter as RateAppInteractor
import app.model2.OrderSide
import com.takusemba.spotlight.shape.RoundedRectangle as RoundedRectangleShape
import com.takusemba.spotlight.Target as Tip
import com.takusemba.spotlight.Target.Builder as TipBuilder
import app.tips.TipManager
import one.cryptoguru.cryptotradingacademy.R
import java.math.BigDecimal
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ads.reward.show
import com.takusemba.spotlight.Spotlight
import currency.CurrencyValueChangeListener

@AndroidEntryPoint
class DealDialogFragment : HiltFragmentBase() {

    /**
     * Scoped to this fragment; placeOrder reads the required DIRECTION entry from its
     * savedStateHandle.
     */
    private val viewModel: DealViewModel by viewModels()

    /**
     * The spotlight of a running tutorial, if any.
     */
    @JvmField
    var spotlight: Spotlight? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; outside onCreateView it is read
     * null-safely, so updates that arrive while there is no view do nothing.
     */
    private var binding: DialogDealBinding? = null

    /**
     * Kept in a field so that one instance is attached to the slider; the slider value is a
     * percentage that onPercentageChanged turns into a fraction.
     */
    private val amountChangeListener = Slider.OnChangeListener { _, percentage, _ ->
        onPercentageChanged(percentage)
    }

    /**
     * Null when the parent fragment is missing or does not implement Callback; the rewarded-video
     * fallback and the completion report are then skipped.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) { parentFragment as? Callback }

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var rateAppInteractor: RateAppInteractor
    @Inject
    lateinit var tipManager: TipManager
    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    /**
     * Builds a tutorial tip from [layoutRes] that highlights [anchor].
     */
    fun createTip(layoutRes: Int, step: Int, title: String, message: String, anchor: ViewGroup): Tip {
        // Inflating with a non-null root attaches the layout and returns that root, so tipLayout
        // is this FrameLayout and the lookups below search the inflated children.
        val container = FrameLayout(requireContext())
        val tipLayout = layoutInflater.inflate(layoutRes, container)
        // Continue reports this tip's step number (1 to 5) to the model.
        setOnClickListener(tipLayout.findViewById<Button>(R.id.continueButton)) { _ -> viewModel.onTipContinue(step) }
        tipLayout.findViewById<TextView>(R.id.titleTextView).text = title
        tipLayout.findViewById<TextView>(R.id.messageTextView).text = message
        val rect = Rect()
        // Only the rect's width and height are used, so the anchor must already be laid out; tips
        // are therefore built from a pre-draw pass.
        anchor.getGlobalVisibleRect(rect)
        val builder = TipBuilder()
        builder.setAnchor(anchor)
        val padding = 40f
        // The highlight is 40 larger than the anchor in each dimension: an anchor 300 wide and 120
        // high gives a shape 160 high and 340 wide.
        val shape = RoundedRectangleShape(rect.height() + padding, rect.width() + padding)
        builder.setOverlay(tipLayout)
        return builder.setShape(shape).build()
    }

    /**
     * Sends the market order plus optional take-profit and stop-loss orders, then closes the dialog.
     */
    fun placeOrder() {
        val model = viewModel
        // With no lot count, no order or event is sent, but the rating prompt and dismiss below
        // still run.
        val amount = model.lotCount.value
        if (amount != null) {
            // A missing DIRECTION entry throws here, before anything is sent.
            val direction = model.savedStateHandle.get<OrderSide>("DIRECTION")!!
            val event = if (direction == OrderSide.BUY) "newOrderDidSelectBuy" else "newOrderDidSelectSell"
            val symbol = model.symbolCode
            model.analyticsInteractor.trackEvent(event, mapOf("isTournament" to false, "symbol" to symbol))
            // The opening order carries no price and uses the model's current action.
            model.cfdOrdersInteractor.createOrder(model.symbolCode, null, amount, model.getAction(), CfdOrderType.MARKET)
            // Pauses 200 ms before the take-profit and stop-loss orders, blocking the thread that
            // runs placeOrder.
            Thread.sleep(200L)
            // Zero means the level is unset, whatever its scale ("0.00" too). Closing orders use
            // the opposite side of the opening action: ASK opens, BID closes, and the reverse.
            if (model.takeProfit.signum() != 0) {
                val closeAction = if (model.getAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK
                model.cfdOrdersInteractor.createOrder(model.symbolCode, model.takeProfit, amount, closeAction, CfdOrderType.TAKE_PROFIT)
            }
            if (model.stopLoss.signum() != 0) {
                val closeAction = if (model.getAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK
                model.cfdOrdersInteractor.createOrder(model.symbolCode, model.stopLoss, amount, closeAction, CfdOrderType.STOP_LOSS)
            }
            // Sent after all orders; amount and both levels are included even when a level is
            // zero.
            model.analyticsInteractor.trackEvent(
                "newOrderDidSend",
                mapOf(
                    "isTournament" to false,
                    "symbol" to symbol,
                    "amount" to amount,
                    "takeProfit" to model.takeProfit,
                    "stopLoss" to model.stopLoss
                )
            )
        }
        // Runs whether or not an order was sent.
        rateAppInteractor.showIfNeeded(requireActivity())
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogDealBinding.inflate(inflater, container)
        // Prepares the same placement that the bonus button later shows.
        rewardedProvider.ensureLoaded(RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW)
        binding!!.apply {
            setOnClickListener(buyButton) { _ -> onBuyClicked() }
            sellButton.setOnClickListener { _ -> onSellClicked() }
            // The down tab means a short deal; any other checked id means long.
            tabRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                onTabChanged(checkedId == R.id.downTabRadioButton)
            }
            lotCountEditText.onValueChangeListener = CurrencyValueChangeListener {
                // Empty or unparsable text counts as 0 lots.
                val value = lotCountEditText.raw.toLongOrNull() ?: 0L
                onLotCountChanged(value)
            }
            amountSlider.addOnChangeListener(amountChangeListener)
            takeProfitTextInputEditText.apply {
                // Up to 6 decimals; empty or unparsable text sends zero, which placeOrder treats
                // as an unset level.
                maxDecimal = 6
                onValueChangeListener = CurrencyValueChangeListener { onTakeProfitPriceChanged(raw.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            }
            stopLossTextInputEditText.apply {
                maxDecimal = 6
                onValueChangeListener = CurrencyValueChangeListener { onStopLossPriceChanged(raw.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            }
            // The tap is tracked before the ad. The reward is granted only from onEarned, and when
            // no ad can be shown the parent is asked to open rewarded videos.
            setOnClickListener(videoBonusButton) { _ ->
                viewModel.trackPlayedVideo()
                rewardedProvider.show(
                    activity = requireActivity(),
                    placement = RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW,
                    onEarned = {
                        viewModel.reward()
                    },
                    onUnavailable = {
                        callback?.gotoRewardedVideos()
                    }
                )
            }
            setOnClickListener(tpInfoImageView) { _ -> viewModel.trackTpInfoClick() }
            setOnClickListener(slInfoImageView) { _ -> viewModel.trackSlInfoClick() }
            setOnClickListener(multiplierInfoImageView) { _ -> viewModel.trackMultiplierInfoClick() }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; observers and listeners that fire later find null and skip
        // their updates.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Order data is refreshed on each resume, before the bonus timer is read.
        viewModel.cfdOrdersInteractor.refreshOrders()
        viewModel.cfdOrdersInteractor.requestClose(viewModel.symbolCode, viewModel.getAction())
        viewModel.apply {
            bonusSecondsLeft = bonusTimer.remainingSeconds()
            // The display shows the remaining time even when it is zero; the countdown loop starts
            // only for a positive value.
            updateCountdown(bonusSecondsLeft)
            if (bonusSecondsLeft > 0L) {
                // Any earlier job is cancelled first so that two loops never drive the same
                // countdown.
                countdownJob?.cancel()
                // Runs in viewModelScope, so it is not tied to this fragment's view.
                countdownJob = viewModelScope.launch { countdown() }
                // Inside this branch the seconds are positive, so this always stores false;
                // countdown stores true once it finishes.
                bonusAvailable.value = bonusSecondsLeft == 0L
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // direction, showTutorial and tipContinued are tied to viewLifecycleOwner and the rest to
        // the fragment itself, which is why onStop detaches both owners.
        viewModel.direction.observe(viewLifecycleOwner) { onDirectionChanged(it == OrderSide.SELL) }
        viewModel.isValidQuantity.observe(this) { onValidQuantityChanged(it) }
        viewModel.canBuy.observe(this) { onCanBuyChanged(it) }
        viewModel.displayPrice.observe(this) { onPriceChanged(it) }
        viewModel.totalCost.observe(this) { onTotalCostChanged(it) }
        viewModel.maxQuantity.observe(this) { onMaxQuantityChanged(it) }
        viewModel.tradeError.observe(this) { onTradeErrorChanged(it) }
        viewModel.canSell.observe(this) { onCanSellChanged(it) }
        viewModel.tutorialState.observe(this) { onTutorialStateChanged(it) }
        viewModel.maxAmountText.observe(this) { onMaxAmountTextChanged(it) }
        viewModel.countdown.observe(this) { onCountdownChanged(it) }
        viewModel.showTutorial.observe(viewLifecycleOwner) { onTutorialRequired(it) }
        viewModel.tipContinued.observe(viewLifecycleOwner) { onTipContinued(it) }
        // Sent on every start, not only the first.
        viewModel.analyticsInteractor.trackEvent("newOrderDidPresent", mapOf("isTournament" to false, "symbol" to viewModel.symbolCode))
    }

    override fun onStop() {
        super.onStop()
        // Observers added in onStart are removed here and added again on the next start.
        viewModel.apply {
            // Must name the same 13 values observed in onStart; if one were left out, it would
            // gain another observer on each later start.
            listOf(direction, isValidQuantity, canBuy, displayPrice, totalCost, maxQuantity, tradeError, canSell,
                tutorialState, maxAmountText, countdown, showTutorial, tipContinued).forEach {
                it.removeObservers(this@DealDialogFragment)
                it.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * The new-deal tutorial (flow basic.3), once the dialog's content is laid out and visible:
     * tips on the amount, SL/TP, leverage, total and the order button, in one spotlight that is
     * built once. The listener removes itself after that pre-draw pass.
     */
    private val tutorialListener: ViewTreeObserver.OnPreDrawListener = ViewTreeObserver.OnPreDrawListener {
        // A local copy lets the null check hold for the rest of the block.
        val binding = binding
        // The spotlight == null check makes the spotlight get built once; later pre-draw passes
        // skip straight to returning true.
        if (binding != null && binding.root.isVisible && spotlight == null) {
            binding.root.post { binding.root.viewTreeObserver.removeOnPreDrawListener(tutorialListener) }
            // Steps 1 to 5 here must match TUTORIAL_TIPS, since onTipContinued ends the tutorial
            // at that step.
            val tips = listOf(
                createTip(R.layout.tutorial_bottom_tip_target, 1, getString(R.string.trading_order_new_tips_amount_title),
                    getString(R.string.trading_order_new_tips_amount_message), binding.inputAmountLayout),
                createTip(R.layout.tutorial_top_tip_target, 2, getString(R.string.trading_order_new_tips_sltp_title),
                    getString(R.string.trading_order_new_tips_sltp_message), binding.slTpLayout),
                createTip(R.layout.tutorial_top_tip_target, 3, getString(R.string.trading_order_new_tips_leverage_title),
                    getString(R.string.trading_order_new_tips_leverage_message), binding.leverageLayout),
                createTip(R.layout.tutorial_top_tip_target, 4, getString(R.string.trading_order_new_tips_total_title),
                    getString(R.string.trading_order_new_tips_total_message), binding.volumeLayout),
                createTip(R.layout.tutorial_top_tip_target, 5, getString(R.string.trading_order_new_tips_action_title),
                    getString(R.string.trading_order_new_tips_action_message), binding.buttonsLayout),
            )
            // The dialog root is the container, so the dimmed overlay covers only the dialog.
            spotlight = Spotlight.Builder(requireActivity()).setTargets(tips).setContainer(binding.root)
                .setBackgroundColor(requireContext().getColor(R.color.brand_black_opacity50)).build()
            analyticsInteractor.trackEvent("tutorialBegin", mapOf("flow" to "basic.3"))
            spotlight?.start()
            // Only step 1 is reported here; onTipContinued reports the later steps.
            analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.3", "step" to 1))
        }
        // Returning true lets the current draw proceed.
        true
    }

    /**
     * Continue on tip [step]: the next tip, or after the last one the end of the tutorial.
     */
    private fun onTipContinued(step: Int) {
        // Continuing on tip 5 finishes; on tips 1 to 4 the spotlight moves on and reports step +
        // 1, so continuing on tip 2 presents step 3.
        if (step >= TUTORIAL_TIPS) {
            spotlight?.finish()
            analyticsInteractor.trackEvent("tutorialComplete", mapOf("flow" to "basic.3"))
        } else {
            spotlight?.next()
            analyticsInteractor.trackEvent("tutorialStepPresent", mapOf("flow" to "basic.3", "step" to step + 1))
        }
    }

    private fun onCountdownChanged(time: Boolean) {
        if (!time) return
        // Setting the value back to false consumes the signal; the observer is then called with
        // false and returns early.
        viewModel.countdown.value = false
        binding?.videoBonusButton?.text = getString(R.string.deal_sheet_free_lots)
        binding?.videoBonusButtonProgressBar?.isVisible = false
        binding?.lotCountEditText?.isEnabled = true
    }

    private fun onMaxAmountTextChanged(text: String) {
        binding?.maxProfitTextView?.text = text
    }

    private fun onTutorialRequired(showTutorial: Boolean) {
        if (!showTutorial) return
        // Only a true value installs the listener; the tutorial state is then set to
        // SELECT_OTHER_SYMBOL before showTutorialIfNeeded reads it.
        binding?.root?.viewTreeObserver?.addOnPreDrawListener(tutorialListener)
        lifecycleScope.launch {
            viewModel.setTutorialState(TutorialState.SELECT_OTHER_SYMBOL)
            showTutorialIfNeeded()
        }
    }

    /**
     * Each state change starts another collection of tipManager.show() in lifecycleScope, and each
     * emitted tip is dispatched on the state captured at that change.
     */
    private fun onTutorialStateChanged(tutorialState: TutorialState) = tipManager.show()
        .onEach { tip ->
            when (tutorialState) {
                TutorialState.SELECT_OTHER_SYMBOL -> showSelectSymbolTutorial()
                TutorialState.SET_LOT_COUNT -> showSetLotCountTutorial(tip)
                TutorialState.CHOOSE_LONG -> showChooseLongTutorial(tip)
                TutorialState.CONFIRM_CHOOSE_LONG -> showConfirmLongTutorial(tip)
            }
        }
        .onCompletion { ex ->
            if (ex == null) {
                callback?.complete()
            }
        }
        .launchIn(lifecycleScope)

    private fun onMaxQuantityChanged(maxQuantity: Long?) {
        // A null limit is passed on as 0.
        binding?.lotCountEditText?.setOnMaxCount(maxQuantity ?: 0)
    }

    private fun onTradeErrorChanged(error: String?) {
        binding?.apply {
            // With no error the message line is shown and the error text cleared; onCanBuyChanged
            // reads that text to decide whether Buy is enabled.
            if (error == null) {
                tradeErrorTextView.text = null
                errorGroup.isVisible = false
                messageTextView.isVisible = true
            } else {
                errorGroup.isVisible = true
                messageTextView.isVisible = false
                tradeErrorTextView.text = error
            }
        }
    }

    private fun onTabChanged(isShort: Boolean) {
        // Called from the tab listener; onDirectionChanged later checks the matching tab again
        // from the observed direction.
        viewModel.updateDirection(isShort)
    }

    private fun onPercentageChanged(percentage: Float) {
        // Going through toString avoids float binary noise. movePointLeft(2) divides by 100
        // exactly: 50.0 gives 0.500, 12.5 gives 0.125.
        viewModel.updateAmount(BigDecimal(percentage.toString()).movePointLeft(2))
    }

    private fun onBuyClicked() {
        // The tap is tracked before the order is placed.
        onDealClicked(false)
        placeOrder()
    }

    /**
     * Sell (shown for a short deal) records its tap and places the order, as Buy does for a long
     * one.
     */
    private fun onSellClicked() {
        onDealClicked(true)
        placeOrder()
    }

    private fun onDealClicked(isShort: Boolean) {
        viewModel.trackCfdOrder(isShort)
    }

    private fun onDirectionChanged(shortDeal: Boolean) {
        binding?.buyMessageTextView?.isVisible = !shortDeal
        binding?.sellMessageTextView?.isVisible = shortDeal
        // The tab and the one order button follow the direction (a Sell tap opens a short deal).
        binding?.buyButton?.isVisible = !shortDeal
        binding?.sellButton?.isVisible = shortDeal
        binding?.tabRadioGroup?.check(if (shortDeal) R.id.downTabRadioButton else R.id.upTabRadioButton)
        // The multiplier label is hidden at 1 or below, but its text is set in either case.
        binding?.multiplierTextView?.isVisible = viewModel.multiplier > 1
        binding?.multiplierTextView?.text = getString(R.string.deal_multiplier, viewModel.multiplier)
        // The fields are refilled from the model's levels on each direction change, keeping the
        // selection state; a zero level prints in its own scale, such as "0" or "0.00".
        binding?.takeProfitTextInputEditText?.setTextKeepState(viewModel.takeProfit.toString())
        binding?.stopLossTextInputEditText?.setTextKeepState(viewModel.stopLoss.toString())
    }

    private fun onCanBuyChanged(error: String?) {
        binding?.apply {
            // Buy needs no canBuy error and a blank trade-error text; the stop-loss field depends
            // on canBuy alone.
            buyButton.isEnabled = error == null && tradeErrorTextView.text.isNullOrBlank()
            stopLossTextInputEditText.isEnabled = error == null
        }
    }

    private fun onCanSellChanged(canSell: Boolean) {
        binding?.sellButton?.isEnabled = canSell
    }

    private fun onLotCountChanged(lotCount: Long) {
        viewModel.updateLotCount(lotCount)
    }

    private fun onTakeProfitPriceChanged(price: BigDecimal) {
        // The model value is stored before the refresh so that the refresh sees the new price.
        viewModel.takeProfit = price
        viewModel.refreshTakeProfitPrice()
    }

    private fun onStopLossPriceChanged(price: BigDecimal) {
        viewModel.stopLoss = price
        viewModel.refreshStopLossPrice()
    }

    private fun onValidQuantityChanged(isValid: Boolean) {
        // When the quantity is invalid, both buttons show the not-enough-money text instead of
        // their titles.
        binding?.buyButton?.setText(if (isValid) R.string.deal_buy_button_title else R.string.deal_not_enough_money_text)
        binding?.sellButton?.setText(if (isValid) R.string.deal_sell_button_title else R.string.deal_not_enough_money_text)
    }

    private fun onPriceChanged(displayPrice: String) {
        binding?.apply {
            priceTextView.text = displayPrice
        }
    }

    private fun onTotalCostChanged(totalCost: String?) {
        binding?.totalCostTextView?.apply {
            text = totalCost
            // The color uses isValidQuantity's value at the moment the cost changes; a null value
            // counts as invalid.
            setTextColor(if (viewModel.isValidQuantity.value == true) context.getColor(R.color.primary) else context.getColor(R.color.primary_error))
        }
    }

    private suspend fun showTutorialIfNeeded() {
        // Only while no tip is shown: a null or SELECT_OTHER_SYMBOL state resets the tutorial, and
        // other states are left as they are.
        if (!tipManager.isShown()) {
            when (viewModel.getTutorialState()) {
                null, TutorialState.SELECT_OTHER_SYMBOL -> {
                    viewModel.resetTutorial()
                }
                else -> {
                }
            }
        }
    }

    private fun showSelectSymbolTutorial() {
    }

    private fun showChooseLongTutorial(tip: Tip) {
    }

    private fun showConfirmLongTutorial(tip: Tip) {
    }

    private fun showSetLotCountTutorial(tip: Tip) {
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Number of tips built in tutorialListener; the step equal to this value ends the
         * tutorial.
         */
        private const val TUTORIAL_TIPS = 5
    }
}

/**
 * Implemented by the parent fragment: gotoRewardedVideos is called when no rewarded ad can be
 * shown, and complete when the tip flow ends normally.
 */
interface Callback {
    fun gotoRewardedVideos()
    fun complete()
}
