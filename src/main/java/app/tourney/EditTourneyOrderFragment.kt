/*
 * Runs an edit screen for a tournament order, built on the c4_2 binding and
 * EditTourneyOrderViewModel. onCreate sends eight view-model LiveData streams to
 * CfdOrderDialogHandler instances with codes 0 to 7. onCreateView wires the continue and
 * video-bonus buttons to codes 8 and 9 and attaches value listeners to the take-profit and
 * stop-loss inputs. On each resume it refreshes orders and, if the rewarded cooldown has seconds
 * left, runs a once-per-second countdown that holds submitResult false until zero.
 */
package app.tourney

import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.widget.GridFirstRowBinding as c4_2
import app.tourney.TourneyOrderClickListener as CfdOrderAmountChange
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.storage.Utils2
import app.trading.model.CfdTradeController

@AndroidEntryPoint
class EditTourneyOrderFragment : HiltFragmentBase() {

    val viewModel: EditTourneyOrderViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads assume the view currently
     * exists.
     */
    var binding: c4_2? = null

    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = c4_2.inflate(inflater, container)
        // Requests the rewarded ad up front so it can be loading before the video-bonus button is
        // tapped.
        rewardedProvider.ensureLoaded(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)
        val bindingLocal = binding!!
        val handleSubmit = CfdOrderDialogHandler(this@EditTourneyOrderFragment, 8)
        val continueButton = bindingLocal.continueButton
        Utils2.setClickHandler(handleSubmit, continueButton)
        val amountInput = bindingLocal.takeProfitInput
        // Both inputs accept at most six decimal places.
        amountInput.setMaxDecimal(6)
        // The last argument tells the shared listener which field changed: 0 here, 1 for the
        // stop-loss input below.
        amountInput.setOnValueChangeListener(CfdOrderAmountChange(this, bindingLocal, 0))
        val priceInput = bindingLocal.stopLossInput
        priceInput.setMaxDecimal(6)
        priceInput.setOnValueChangeListener(
            CfdOrderAmountChange(
                this,
                bindingLocal,
                1
            )
        )

        val handleBonus = CfdOrderDialogHandler(this@EditTourneyOrderFragment, 9)
        Utils2.setClickHandler(handleBonus, bindingLocal.videoBonusButton)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (viewModel.cfdOrdersInteractor as CfdTradeController).refreshOrders()
        this@EditTourneyOrderFragment.viewModel.apply {

            timeLeft = rewardedCoolDownInteractor.remainingSeconds()
            updateTotalLabel(timeLeft)
            if (timeLeft > 0) {
                // Cancelling any earlier job stops two countdowns from writing the label at once
                // after repeated resumes.
                countdownJob?.cancel(null)
                // Ticks the label down once per second, then allows submitting again
                countdownJob = viewModelScope.launch {

                    // The range is inclusive, so a timeLeft of 3 shows 3, 2, 1, 0 across four
                    // one-second delays.
                    for (second in 0..timeLeft) {
                        updateTotalLabel(timeLeft - second)
                        delay(1000L)

                    }
                    timeLeft = 0
                    submitResult.value = (false) || (timeLeft == 0L)
                }
                // timeLeft is still positive here, so this sets false until the job finishes and
                // sets it true.
                submitResult.value = timeLeft == 0L

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate with the fragment as owner, so these handlers follow the
        // fragment's lifecycle rather than each view's.
        viewModel.canSave.observe(this, Observer(CfdOrderDialogHandler(this, 0)))
        viewModel.tabIndex.observe(this, Observer(CfdOrderDialogHandler(this, 1)))
        viewModel.isTakeProfit.observe(this, Observer(CfdOrderDialogHandler(this, 2)))
        viewModel.takeProfitText.observe(this, Observer(CfdOrderDialogHandler(this, 3)))
        viewModel.stopLossText.observe(this, Observer(CfdOrderDialogHandler(this, 4)))
        viewModel.selectedTabState.observe(this, Observer(CfdOrderDialogHandler(this, 5)))
        viewModel.totalLabelState.observe(this, Observer(CfdOrderDialogHandler(this, 6)))
        viewModel.submitResultState.observe(this, Observer(CfdOrderDialogHandler(this, 7)))
    }


    companion object {
        /**
         * Opens this edit sheet for a tournament order (OrderFragmentFactory kind 1).
         */
        @JvmField
        val companion = app.preferences.FragmentCompanion(21, 1)
    }
}
