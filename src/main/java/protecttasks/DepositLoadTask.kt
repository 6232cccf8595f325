package protecttasks

import com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the hacked deposit as the server has it now. continuation is unused. */
class DepositLoadTask(
    private val viewModel: StakingDepositProtectViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDeposit()
}
