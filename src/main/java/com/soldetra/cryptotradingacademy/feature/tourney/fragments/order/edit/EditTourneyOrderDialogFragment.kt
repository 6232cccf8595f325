/*
 * Edits the take-profit and stop-loss levels of a tournament order through EditOrderViewModel.
 * onCreateView inflates the form, preloads a rewarded ad and forwards field edits and the save
 * click to the view model. onStart attaches the observers that push values, field states, toasts
 * and the progress HUD back into the form. onResume loads data, opens live updates and restarts
 * the bonus countdown. onPause disconnects and cancels the countdown, so both run only while the
 * dialog is resumed.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit

import ads.RewardedPlacement
import ads.RewardedProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.EditOrderBinding
import extensions.setThrottledClickListener
import extensions.showAsToast
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import orderedit.EditOrderViewModel

@AndroidEntryPoint
class EditTourneyOrderDialogFragment : Hilt_EditTourneyOrderDialogFragment() {

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    private var binding: EditOrderBinding? = null

    /**
     * onStart runs again after every stop, and this flag keeps it to one set of observers per
     * view. It is reset in onDestroyView so the next view registers again with its own
     * viewLifecycleOwner.
     */
    private var observersAdded = false

    private val viewModel: EditOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = EditOrderBinding.inflate(inflater, container, false)

        rewardedProvider.preload(RewardedPlacement.BONUS_AD_WATCHING_TOURNAMENT_TRADING_ORDER_NEW)

        binding!!.apply {
            setThrottledClickListener({ viewModel.saveOrder() }, btnSave)

            // Both fields accept up to 6 decimal places. Each change is passed to the view model
            // together with the label for its exercised volume.
            edTakeProfit.setMaxDecimal(6)
            edTakeProfit.setOnValueChangeListener { v ->
                viewModel.setUpOrderTakeProfitValue(v, pluralExercised = tvExercisedTakeProfitVolume)
            }

            edStopLoss.setMaxDecimal(6)
            edStopLoss.setOnValueChangeListener { v ->
                viewModel.setUpOrderStopLossValue(v, pluralExercised = tvExercisedStopLossVolume)
            }

            setThrottledClickListener({ this@EditTourneyOrderDialogFragment.dismiss() }, btnCancel)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        observersAdded = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.loader.load()
        val liveUpdates = viewModel.liveUpdates
        liveUpdates.connect()
        liveUpdates.subscribe()

        // Restart the bonus countdown from the remaining time
        val model = viewModel
        // Any earlier countdown is cancelled before a new one starts, so two jobs never both clear
        // remainingTime.
        model.timerJob?.cancel()
        val remaining = model.cooldown.remaining()
        model.remainingTime.set(remaining)
        // For example, 30000 ms left sets remainingTime to 30000 now and to 0 after the delay,
        // while 0 left starts no job. The job lives in viewModelScope, so onPause cancels it
        // explicitly and the next onResume recomputes from cooldown.
        if (remaining > 0L) {
            model.timerJob = model.viewModelScope.launch {
                delay(remaining)
                model.remainingTime.set(0L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val model = viewModel
        model.liveUpdates.disconnect()
        model.timerJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        if (observersAdded) return
        observersAdded = true

        viewModel.closedOrderEvent.observe(viewLifecycleOwner) {
            if (it) this.dismiss()
        }
        viewModel.warningMessage.observe(viewLifecycleOwner) { it?.showAsToast(requireContext()) }
        viewModel.editedOrderEvent.observe(viewLifecycleOwner) { it?.showAsToast(requireContext()) }
        viewModel.savingOrderEvent.observe(viewLifecycleOwner) { if (it) showProgressHUD() else hideProgressHUD() }
        // binding!! holds inside these observers because they are bound to viewLifecycleOwner, and
        // they stop delivering once the view is destroyed.
        viewModel.isSaveEnabled.observe(viewLifecycleOwner) { binding!!.btnSave.isEnabled = it }
        viewModel.takeProfitValue.observe(viewLifecycleOwner) { binding!!.edTakeProfit.setValue(it) }
        viewModel.stopLossValue.observe(viewLifecycleOwner) { binding!!.edStopLoss.setValue(it) }
        // The general state feeds only the take-profit field. The stop-loss field gets its state
        // from stopLossStateEvent.
        viewModel.state.observe(viewLifecycleOwner) { binding!!.edTakeProfit.setState(it.takeProfitFieldState, it.takeProfitMessage) }
        viewModel.stopLossStateEvent.observe(viewLifecycleOwner) { binding!!.edStopLoss.setState(it.stopLossFieldState, it.stopLossMessage) }
    }
}
