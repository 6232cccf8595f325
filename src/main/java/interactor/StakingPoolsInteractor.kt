package interactor

import com.soldetra.cryptotradingacademy.models.StakingPool
import io.reactivex.rxjava3.core.Observable

/**
 * The staking pools: repository.loadPools() asks the server for them, poolsSource gives them as
 * loaded (the last list first) and again each time their invested sums are refreshed.
 */
class StakingPoolsInteractor(val repository: StakingRepository) {

    val poolsSource: Observable<List<StakingPool>>
        get() = repository.pools.hide()
}
