/*
 * Returns, by switchId, either a launched refresh coroutine (0) or a new TutorialDrawListener (any
 * other id).
 */
package app.trading.ui

import androidx.lifecycle.viewModelScope
import app.dashboard.TutorialDrawListener
import kotlinx.coroutines.launch

class TradingFragmentLauncher(
    private val fragment: TradingFragment,
    private val switchId: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (switchId) {
            0 -> {
                val viewModel = fragment.tradingViewModel
                val scope = viewModel.viewModelScope
                val dispatcher = viewModel.dispatchersProvider.dispatcher
                val context = viewModel.baseContext.plus(dispatcher)
                val coroutine = TradingRefreshCoroutine(viewModel, null)
                // Runs in viewModelScope with the base context plus the provided dispatcher, so it
                // is not tied to the fragment.
                scope.launch(context, block = coroutine)
                return Unit
            }

            else -> {
                return TutorialDrawListener(fragment, 1)
            }
        }
    }
}
