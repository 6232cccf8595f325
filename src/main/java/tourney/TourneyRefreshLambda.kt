package tourney

import com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh FragmentNavigationTourney launches on each resume: the tournament, the user's wins
 * and the time left. It takes the completion of the coroutine it was written for; a new one is
 * given none.
 */
class TourneyRefreshLambda(private val viewModel: TourneyViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
