package ratingtasks

import com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads one page (from 0) of the staking rating. continuation is unused. */
class RatingLoadTask(
    private val viewModel: StakingRatingViewModel,
    private val page: Int,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRatingPage(page)
}
