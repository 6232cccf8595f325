package portfoliotasks

import com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits until the portfolio's first pending deposit is due, then loads the portfolio again (the
 * server then tells whether the deposit can be collected or was hacked). With no pending deposit
 * it ends at once. continuation is unused.
 */
class PortfolioRefreshTask(
    private val viewModel: StakingPortfolioViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val due = viewModel.nextDueTime() ?: return
        delay((due - System.currentTimeMillis()).coerceAtLeast(0L))
        viewModel.loadPortfolio()
    }
}
