/*
 * Feeds a TourneySymbolDetailsViewModel from one callback stream, with the branch fixed at
 * construction. Branch 0 takes a SymbolState, stores it, and publishes a state built from its
 * description and "/". Any other branch publishes the received value as the view model's error.
 */
package elvera

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.TourneySymbolDetailsViewModel
import ok.m_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// filename: TourneySymbolDetailsStateObserver.kt
class TourneySymbolDetailsStateObserver(
    private val viewModel: TourneySymbolDetailsViewModel,
    private val branch: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The cast throws ClassCastException if branch 0 gets anything but a SymbolState.
                val state = value as SymbolState
                viewModel.apply {
                    // symbolState is set before mutableState, so observers reading it already see
                    // the new state.
                    symbolState = state
                    mutableState.setValue(m_2.C1(state.description, "/"))
                }
            }
            else -> viewModel.mutableError.setValue(value as Throwable)
        }
    }
}
