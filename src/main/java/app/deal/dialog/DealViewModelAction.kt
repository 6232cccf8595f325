/*
 * A zero-argument callback bound to a DealDialogFragment. Kind 0 launches the view model's
 * priceUpdateCoroutine in viewModelScope, using its exception handler and dispatcher, and returns
 * Unit. Any other kind only returns a new PreDrawTask(owner, 1) without running it.
 */
package app.deal.dialog

import ui.coordinator.PreDrawTask
import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DealViewModelAction(private val owner: DealDialogFragment, private val kind: Int) : () -> Any {
    fun action() {
        val vm: DealViewModel = owner.getViewModel()
        vm.viewModelScope.launch(vm.exceptionHandler + vm.dispatchersProvider.dispatcher) {
            vm.priceUpdateCoroutine()
        }
    }

    override fun invoke(): Any =
        when (kind) {
            0 -> action()
            else -> PreDrawTask(owner, 1)
        }
}
