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
import app.deal.dialog.SliderValueListener
import app.deal.dialog.TabCheckedListener
import app.model2.OrderSide
import app.rate.RateAppPrompter
import app.ui.setClickHandler
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderType
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Order dialog for tournament CFD trades. The view binding exists only between onCreateView and
 * onDestroyView.
 */
@AndroidEntryPoint
class TournamentDealFragment : BaseDealDialogFragment() {

    private val viewModel: TournamentDealViewModel by viewModels()
    /**
     * Set to null in onDestroyView. The text listeners use binding?. so an edit after teardown
     * does nothing.
     */
    private var binding: DialogDealBinding? = null
    private val sliderValueListener = SliderValueListener(this, 1)

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    @Inject
    lateinit var rateAppInteractor: RateAppPrompter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogDealBinding.inflate(inflater, container)

        // Loads the same placement that videoBonusButton shows, so the ad can be ready before the
        // user taps.
        rewardedProvider.ensureLoaded(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)



        binding!!.apply {

            buyButton.setClickHandler {
                viewModel.setAction("DIRECTION", OrderSide.BUY)
            }

            sellButton.setOnClickListener {
                viewModel.setAction("DIRECTION", OrderSide.SELL)
            }

            this.tabRadioGroup.setOnCheckedChangeListener(TabCheckedListener(this@TournamentDealFragment, 3))

            // Runs on every lot change. Text that is empty or not numeric colours the total as
            // zero.
            this.lotCountEditText.setOnValueChangeListener { charSequence, _, _, _ ->
                val action = viewModel.getAction()
                actionSubmitsButton.setText(action.capitalize())
                actionSubmitsButton.setActionColor(action)
                totalValueLabel.setValueColor(charSequence.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO, action)
            }

            amountSlider.vls.add(sliderValueListener)

            this.tpTextInputEditText.apply {
                setMaxDecimal(6)
                // An empty field is sent as "0", so the view model always receives a numeric
                // string.
                setOnValueChangeListener { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                    this@TournamentDealFragment.viewModel.setTakeProfitAmount(
                        if (charSequence.isNullOrEmpty()) "0" else charSequence.toString()
                    )
                    // Validity is read again after each edit so the submit state follows the new
                    // take-profit.
                    binding?.isValid = viewModel.isValid.value == true
                }
            }

            this.slTextInputEditText.apply {
                setMaxDecimal(6)
                setOnValueChangeListener { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
                    this@TournamentDealFragment.viewModel.setStopLossAmount(
                        if (charSequence.isNullOrEmpty()) "0" else charSequence.toString()
                    )
                    binding?.isValid = viewModel.isValid.value == true
                }
            }

            videoBonusButton.setClickHandler {
                rewardedProvider.show(
                    activity = requireActivity(),
                    placement = RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW,
                    onRewardEarned = { amount -> viewModel.addReward(amount) },
                    onAdClosed = { },
                )
            }


            tpInfoImageView.setClickHandler {
                CfdOrderInfoTipDialog(requireActivity()).show()
            }
            slInfoImageView.setClickHandler {
                CfdOrderInfoTipDialog(requireActivity()).show()
            }
            multiplierInfoImageView.setClickHandler {
                OrderMultiplierInfoDialog(requireActivity()).show()
            }
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Every observer dereferences binding with !!, so this must run while the view exists.
        viewModel.getDirection().observe(viewLifecycleOwner, binding!!::setIsBuy)
        viewModel.getIsValid().observe(this, binding!!::setIsValid)
        viewModel.selectedTab.observe(this, binding!!::setSelectedTab)
        viewModel.getUnitPrice().observe(this, binding!!::setUnitPrice)
        viewModel.getTotalValue().observe(this, binding!!::setTotalValue)
        viewModel.getMaxQuantity().observe(this, binding!!::setTotalQuantity)
        viewModel.getErrorMessage().observe(this, binding!!::setErrorMessage)
        viewModel.tabStateAlias.observe(this, binding!!::setSelectedDurationInfo)
        viewModel.balance.observe(this, binding!!::setTotalBalance)

        viewModel.totalLabelState.observe(this, binding!!::setToBuyText)
        viewModel.rewardLabelState.observe(this, binding!!::setButtonState)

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

        // The remaining cooldown is read on every resume, so the label counts time spent away from
        // the screen.
        viewModel.rewardedCoolDownInteractor.getRemainingTime().let {
            viewModel.timeLeft = it
        }
        viewModel.updateTotalLabel(viewModel.timeLeft)
        // Any earlier countdown is cancelled first so two loops never write the label at once.
        if (viewModel.timeLeft > 0) {
            viewModel.countdownJob?.cancel()
            // Counts the remaining cooldown down once per second
            viewModel.countdownJob = viewModel.viewModelScope.launch {
                // With count 3 the label shows 3, 2, 1, 0, one second apart. After the last delay,
                // timeLeft becomes 0 and rewardLabel becomes true.
                val count = viewModel.timeLeft
                return@launch (0.toLong()..count).forEach {
                    viewModel.updateTotalLabel(viewModel.timeLeft - it)
                    delay(1_000)
                    if (it == count) {
                        viewModel.timeLeft = 0
                        viewModel.rewardLabel.value = true
                    }
                }
            }
            // timeLeft is positive inside this branch, so this sets false until the loop ends.
            viewModel.rewardLabel.value = viewModel.timeLeft == 0L
        }
    }

    /**
     * Sends a market order, then optional take-profit and stop-loss orders. The rating prompt and
     * dismiss run even when quantity is null.
     */
    fun submitOrder() {
        val localQuantity = viewModel.getQuantity().value
        if (localQuantity != null) {

            // "DIRECTION" must already be set by setAction, or !! throws.
            val isBuy = viewModel.savedStateHandle.get<OrderSide>("DIRECTION")!! == OrderSide.BUY
            val beginGrapEvent = if (isBuy) "newOrderDidSelectBuy" else "newOrderDidSelectSell"
            val hashMap = hashMapOf("isTournament" to true,
                "symbol" to viewModel.symbolCode)
            viewModel.analyticsInteractor.trackEvent(beginGrapEvent, hashMap)

            viewModel.cfdOrdersInteractor.openOrder(
                viewModel.symbolCode,
                null,
                localQuantity.toLong(),
                viewModel.getAction(),
                CfdOrderType.MARKET
            )

            // Blocks the calling thread for 200 ms between the market order and the follow-up
            // orders.
            Thread.sleep(200)

            // Take-profit and stop-loss orders are placed on the opposite side
            if (viewModel.takeProfitAmount != BigDecimal.ZERO) {
                viewModel.cfdOrdersInteractor.openOrder(
                    viewModel.symbolCode,
                    viewModel.takeProfitAmount,
                    localQuantity.toLong(),
                    if (viewModel.getAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK,
                    CfdOrderType.TAKE_PROFIT
                )
            }

            if (viewModel.stopLossAmount != BigDecimal.ZERO) {
                viewModel.cfdOrdersInteractor.openOrder(
                    viewModel.symbolCode,
                    viewModel.stopLossAmount,
                    localQuantity.toLong(),
                    if (viewModel.getAction() == CfdAction.ASK) CfdAction.BID else CfdAction.ASK,
                    CfdOrderType.STOP_LOSS
                )
            }

            viewModel.analyticsInteractor.trackEvent(
                "newOrderDidSend",
                hashMapOf("isTournament" to true,
                    "symbol" to viewModel.symbolCode,
                    "amount" to localQuantity,
                    "takeProfit" to viewModel.takeProfitAmount,
                    "stopLoss" to viewModel.stopLossAmount))

        }

        rateAppInteractor.promptForRating(requireActivity())

        dismiss()
    }




    companion object {
        const val INITIAL_STATE = 0
    }
}
