package deposits

import com.soldetra.cryptotradingacademy.models.StakingDeposit
import interactor.StakingRepository
import items.DepositItem
import lb.DepositStatus

/**
 * The account's deposits: loading, collecting and protecting them go through repository; toItem
 * makes a deposit's portfolio row from the state the server gave it.
 */
class StakingDepositInteractor(val repository: StakingRepository) {

    fun toItem(deposit: StakingDeposit, compact: Boolean, withActions: Boolean): DepositItem = DepositItem(
        deposit,
        deposit.status == DepositStatus.NEED_TO_PROTECT,
        deposit.status == DepositStatus.READY_FOR_COLLECT,
        compact,
        withActions,
    )
}
