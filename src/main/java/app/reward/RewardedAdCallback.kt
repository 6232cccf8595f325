package app.reward

import androidx.lifecycle.viewModelScope
import app.orderedit.EditOrderFragment
import app.orderedit.syncOrders
import kotlinx.coroutines.launch

/**
 * Reward of the edit sheet's video bonus (kind 9, the only one used): the bonus is credited
 * (EditOrderViewModel.syncOrders) and its cooldown restarts.
 */
class RewardedAdCallback(
    private val fragment: EditOrderFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.orderViewModel
        viewModel.viewModelScope.launch { viewModel.syncOrders() }
    }
}
