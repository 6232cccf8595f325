/*
 * Shows the tournament order sheet, wires its inputs to the deal view model and sends orders
 * through the view model's interactors. onCreateView binds the buttons, side tabs, lot field,
 * slider and take-profit and stop-loss fields, and their listeners push values into the view
 * model. onViewCreated observes the view model's LiveData through FunctionObserver and
 * TradingOrderCallbacks pairs keyed by small ids. onResume refreshes orders and restarts a
 * once-per-second cooldown countdown. submitOrder places a market order, then optional take-profit
 * and stop-loss orders, asks for a rating and dismisses the sheet.
 */
package app.tourney.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import app.binding.DialogDealBinding
import com.google.android.material.slider.Slider
import app.tourney.FunctionObserver
import app.model2.OrderSide
import app.rate.RateAppPrompter
import extensions.setClickHandler
import ads.reward.show
import androidx.core.os.bundleOf
import one.cryptoguru.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TournamentDealFragment : BaseDealDialogFragment() {

    /**
     * viewModels() scopes this to the fragment, and with Hilt the fragment arguments seed its
     * savedStateHandle, which submitOrder reads for "DIRECTION".
     */
    val viewModel: TournamentDealViewModel by viewModels()
    /**
     * This is non-null only between onCreateView and onDestroyView, and listeners use binding?. so
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: DialogDealBinding? = null
    /**
     * Writes the slider value into the lot field as a whole number, truncated, so 7.8 becomes "7".
     */
    private val sliderValueListener = Slider.OnChangeListener { _, value, _ -> binding?.lotCountEditText?.setText(value.toInt().toString()) }

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    @Inject
    lateinit var rateAppInteractor: RateAppPrompter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by super is discarded; this fragment returns the binding root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogDealBinding.inflate(inflater, container)

        // Loads the rewarded ad for this placement ahead of time so the video bonus button can
        // show it later.
        rewardedProvider.ensureLoaded(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)



        binding!!.apply {

            // Both buttons submit the same way; the side comes from the saved "DIRECTION", not
            // from which button was tapped.
            buyButton.setClickHandler {
                submitOrder()
            }

            sellButton.setOnClickListener {
                submitOrder()
            }

            this.tabRadioGroup.setOnCheckedChangeListener { _, checkedId -> onTabChecked(checkedId) }

            this.lotCountEditText.setOnValueChangeListener { charSequence, _, _, _ ->
                val action = viewModel.getAction()
                // Text that is empty or not a number sets quantity to 0, so "" and "12a" both give
                // 0L.
                viewModel.quantity.value = charSequence.toString().toLongOrNull() ?: 0L
            }

            amountSlider.addOnChangeListener(sliderValueListener)

            this.takeProfitTextInputEditText.apply {
                setMaxDecimal(6)
                // Clearing the field sends "0" rather than an empty string. isValid is read right
                // after the update, and a null value counts as invalid.
                setOnValueChangeListener { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                    this@TournamentDealFragment.viewModel.setTakeProfitAmount(
                        if (charSequence.isNullOrEmpty()) "0" else charSequence.toString()
                    )
                    binding?.isValid = viewModel.isValid.value == true
                }
            }

            this.stopLossTextInputEditText.apply {
                setMaxDecimal(6)
                // Same handling as take-profit: empty text becomes "0" and the validity flag is
                // copied into the binding.
                setOnValueChangeListener { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                    this@TournamentDealFragment.viewModel.setStopLossAmount(
                        if (charSequence.isNullOrEmpty()) "0" else charSequence.toString()
                    )
                    binding?.isValid = viewModel.isValid.value == true
                }
            }

            videoBonusButton.setClickHandler {
                // Any reward the ad earns goes to the view model; closing the ad does nothing
                // more.
                rewardedProvider.show(
                    activity = requireActivity(),
                    placement = RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW,
                    onRewardEarned = { amount -> viewModel.addReward(amount) },
                    onAdClosed = { },
                )
            }


            tpInfoImageView.setClickHandler {
                // The info icons call TradingOrderCallbacks directly with ids 14, 15 and 11 and
                // pass the clicked view.
                TradingOrderCallbacks(this@TournamentDealFragment, 14).invoke(it)
            }
            slInfoImageView.setClickHandler {
                TradingOrderCallbacks(this@TournamentDealFragment, 15).invoke(it)
            }
            multiplierInfoImageView.setClickHandler {
                TradingOrderCallbacks(this@TournamentDealFragment, 11).invoke(it)
            }
            // This return exits onCreateView from inside apply.
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not kept after the view is destroyed; any later
        // listener call finds null and does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is tied to the view lifecycle and stops with the view; FunctionObserver
        // and TradingOrderCallbacks always get the same id.
        viewModel.direction.observe(viewLifecycleOwner, FunctionObserver(2, TradingOrderCallbacks(this, 2)))
        viewModel.isValid.observe(viewLifecycleOwner, FunctionObserver(3, TradingOrderCallbacks(this, 3)))
        viewModel.selectedTab.observe(viewLifecycleOwner, FunctionObserver(9, TradingOrderCallbacks(this, 9)))
        viewModel.unitPrice.observe(viewLifecycleOwner, FunctionObserver(5, TradingOrderCallbacks(this, 5)))
        viewModel.totalValue.observe(viewLifecycleOwner, FunctionObserver(6, TradingOrderCallbacks(this, 6)))
        viewModel.maxQuantity.observe(viewLifecycleOwner, FunctionObserver(7, TradingOrderCallbacks(this, 7)))
        viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(4, TradingOrderCallbacks(this, 4)))

        viewModel.totalLabelState.observe(viewLifecycleOwner, FunctionObserver(0, TradingOrderCallbacks(this, 0)))
        viewModel.rewardLabelState.observe(viewLifecycleOwner, FunctionObserver(1, TradingOrderCallbacks(this, 1)))
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so this event can fire more than once
        // for one sheet.
        viewModel.analyticsInteractor.trackEvent(
            "newOrderDidPresent",
            hashMapOf("isTournament" to true,
                "symbol" to viewModel.symbolCode)
        )


    }


    override fun onResume() {
        super.onResume()

        viewModel.cfdOrdersInteractor.refreshOrders()

        viewModel.cfdOrdersInteractor.requestClose(viewModel.symbolCode, viewModel.getAction())

        // The countdown below treats this value as whole seconds.
        viewModel.rewardedCoolDownInteractor.getRemainingTime().let {
            viewModel.timeLeft = it
        }
        // The label is refreshed even when no cooldown is left.
        viewModel.updateTotalLabel(viewModel.timeLeft)
        if (viewModel.timeLeft > 0) {
            // Cancelling the earlier job keeps two countdowns from updating the label after
            // repeated resumes.
            viewModel.countdownJob?.cancel()
            // Counts the remaining cooldown down once per second
            viewModel.countdownJob = viewModel.viewModelScope.launch {
                val count = viewModel.timeLeft
                // timeLeft itself is not decreased; the label shows timeLeft minus the index. For
                // timeLeft 3, the range 0..3 shows 3, 2, 1 and 0 one second apart. After the last
                // delay, timeLeft is set to 0 and rewardLabel to true.
                return@launch (0.toLong()..count).forEach {
                    viewModel.updateTotalLabel(viewModel.timeLeft - it)
                    delay(1_000)
                    if (it == count) {
                        viewModel.timeLeft = 0
                        viewModel.rewardLabel.value = true
                    }
                }
            }
            // Inside this branch timeLeft is above zero, so this sets rewardLabel to false until
            // the countdown finishes.
            viewModel.rewardLabel.value = viewModel.timeLeft == 0L
        }
    }

    fun submitOrder() {
        val localQuantity = viewModel.quantity.value
        // A null quantity skips all orders and analytics, but the rating prompt and dismiss below
        // still run.
        if (localQuantity != null) {

            // If "DIRECTION" is missing from the saved state, !! throws.
            val isBuy = viewModel.savedStateHandle.get<OrderSide>("DIRECTION")!! == OrderSide.BUY
            val beginGrapEvent = if (isBuy) "newOrderDidSelectBuy" else "newOrderDidSelectSell"
            val hashMap = hashMapOf("isTournament" to true,
                "symbol" to viewModel.symbolCode)
            viewModel.analyticsInteractor.trackEvent(beginGrapEvent, hashMap)

            // A market order passes no price, only symbol, quantity and the current action.
            viewModel.cfdOrdersInteractor.openOrder(
                viewModel.symbolCode,
                null,
                localQuantity.toLong(),
                viewModel.getAction(),
                CfdOrderType.MARKET
            )

            // Blocks the calling thread for 200 ms before any protective orders are placed.
            Thread.sleep(200)

            // Take-profit and stop-loss orders are placed on the opposite side
            if (viewModel.takeProfitAmount.signum() != 0) {
                viewModel.cfdOrdersInteractor.openOrder(
                    viewModel.symbolCode,
                    viewModel.takeProfitAmount,
                    localQuantity.toLong(),
                    if (viewModel.getAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK,
                    CfdOrderType.TAKE_PROFIT
                )
            }

            if (viewModel.stopLossAmount.signum() != 0) {
                viewModel.cfdOrdersInteractor.openOrder(
                    viewModel.symbolCode,
                    viewModel.stopLossAmount,
                    localQuantity.toLong(),
                    if (viewModel.getAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK,
                    CfdOrderType.STOP_LOSS
                )
            }

            // Sent after the orders, with take-profit and stop-loss included even when they are
            // zero.
            viewModel.analyticsInteractor.trackEvent(
                "newOrderDidSend",
                hashMapOf("isTournament" to true,
                    "symbol" to viewModel.symbolCode,
                    "amount" to localQuantity,
                    "takeProfit" to viewModel.takeProfitAmount,
                    "stopLoss" to viewModel.stopLossAmount))

        }

        // Runs whether or not an order was placed.
        rateAppInteractor.promptForRating(requireActivity())

        dismiss()
    }




    /**
     * The slider listener, detached while the lot count limit moves the slider (TradingOrderCallbacks 10).
     */
    val listener: Slider.OnChangeListener get() = sliderValueListener

    /**
     * Long (up) or short (down) tab: the side is saved under "DIRECTION" and the order limit of
     * that side is asked for; any other id changes nothing.
     */
    private fun onTabChecked(checkedId: Int) {
        when (checkedId) {
            R.id.upTabRadioButton -> viewModel.setAction("DIRECTION", OrderSide.BUY)
            R.id.downTabRadioButton -> viewModel.setAction("DIRECTION", OrderSide.SELL)
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * The sheet for a Buy/Sell tap: side, symbol and the symbol's lot size.
         */
        fun newInstance(side: OrderSide, symbolCode: String, lotSize: BigDecimal): TournamentDealFragment =
            TournamentDealFragment().apply {
                // bundleOf stores the OrderSide enum as a Serializable. "DIRECTION" is the same
                // key that onTabChecked writes and submitOrder reads.
                arguments = bundleOf(
                    "DIRECTION" to side,
                    "EXTRA_SYMBOL_CODE" to symbolCode,
                    "EXTRA_LOT_SIZE" to lotSize
                )
            }
    }
}
