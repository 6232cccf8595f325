/*
 * Hosts the dialog sheet for editing a CFD order's stop loss or take profit, wiring the views and
 * the view model through EditOrderCallback and OrderPriceWatcher instances told apart by integer
 * ids. onCreate registers the LiveData observers. onCreateView inflates the binding, hooks up the
 * inputs and buttons, and preloads a rewarded ad. onResume refreshes the orders and restarts the
 * reward cool-down countdown. The countdown job lives on the view model, so it outlives the view
 * and is cancelled before each restart.
 */
package app.orderedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.GridFirstRowBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import extensions.setClickHandler
import ads.reward.RewardedAdProvider
import ads.reward.RewardedPlacement
import app.orderedit.InjectedFragment
import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditOrderFragment : InjectedFragment() {

    private var _binding: GridFirstRowBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val binding get() = _binding!!
    val orderViewModel: EditOrderViewModel by viewModels()
    @Inject
    lateinit var rewardedProvider: RewardedAdProvider

    companion object {
        internal const val EXTRA_IS_ORDER_UPDATED = "EXTRA_IS_ORDER_UPDATED"

        /**
         * Opens the SL/TP edit sheet for [order] (Edit on the order details sheet).
         */
        fun openEditOrder(activity: FragmentActivity, order: CfdOrder) {
            EditOrderFragment().apply {
                // The order travels in the fragment arguments under "EXTRA_CFD_ORDER".
                arguments = bundleOf("EXTRA_CFD_ORDER" to order)
            }.show(activity.supportFragmentManager, "EditOrderFragment")
        }
    }

    val viewModel: EditOrderViewModel get() = orderViewModel

    /**
     * Tells the orders list that the order was moved (EXTRA_IS_ORDER_UPDATED).
     */
    fun setResult(result: Bundle) = setFragmentResult(EXTRA_IS_ORDER_UPDATED, result)

    //region Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = GridFirstRowBinding.inflate(inflater, container)
        // Preloading here gives takeAd in onClick a chance of finding an ad ready when the bonus
        // button is tapped.
        rewardedProvider.ensureLoaded(RewardedPlacement.BONUS_AD_WATCHING_TRADING_ORDER_NEW)

        with(binding) {
            continueButton.setClickHandler(EditOrderCallback(8, this@EditOrderFragment))
            takeProfitInput.maxDecimal = 6
            takeProfitInput.setOnValueChangeListener(OrderPriceWatcher(0, this@EditOrderFragment, this))
            stopLossInput.maxDecimal = 6
            stopLossInput.setOnValueChangeListener(OrderPriceWatcher(1, this@EditOrderFragment, this))
            videoBonusButton.setClickHandler(EditOrderCallback(9, this@EditOrderFragment))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the destroyed view hierarchy while the fragment itself may
        // live on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val vm = orderViewModel
        vm.cfdOrdersInteractor.refreshOrders()
        vm.remainingSeconds = vm.rewardedCoolDownInteractor.getRemainingSeconds()
        vm.updateRewardLabel(vm.remainingSeconds)
        if (vm.remainingSeconds > 0L) {
            // Cancelling first keeps only one countdown running when the fragment resumes more
            // than once.
            vm.job?.cancel()
            vm.job = vm.viewModelScope.launch {
                // count down once per second from the cool-down captured at start
                val total = vm.remainingSeconds
                // The range is inclusive, so a cool-down of 3 shows 3, 2, 1 and 0, each held for
                // one second, before the button is enabled again.
                for (tick in 0L..total) {
                    vm.updateRewardLabel(vm.remainingSeconds - tick)
                    delay(1000L)
                }
                vm.remainingSeconds = 0L
                vm.mutableRewardEnabled.setValue(true)
            }
            // This branch only runs when remainingSeconds is above zero, and the job resets it
            // only after its first delay. So false is set here, and the bonus button stays
            // disabled until the countdown ends.
            vm.mutableRewardEnabled.setValue(vm.remainingSeconds == 0L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = orderViewModel
        // These observers are tied to the fragment lifecycle, so they receive values only once the
        // fragment has started. That comes after onCreateView has set the binding the callbacks
        // write to.
        vm.continueEnabled.observe(this, EditOrderCallback(0, this))
        vm.message.observe(this, EditOrderCallback(1, this))
        vm.takeProfitSelected.observe(this, EditOrderCallback(2, this))
        vm.takeProfitText.observe(this, EditOrderCallback(3, this))
        vm.stopLossText.observe(this, EditOrderCallback(4, this))
        vm.rewardEvent.observe(this, EditOrderCallback(5, this))
        vm.rewardLabel.observe(this, EditOrderCallback(6, this))
        vm.rewardEnabled.observe(this, EditOrderCallback(7, this))
    }
    //endregion
}
