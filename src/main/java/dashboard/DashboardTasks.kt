package dashboard

import app.dashboard.runCountdown
import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel
import com.soldetra.cryptotradingacademy.feature.home.SyncJobs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The work FragmentNavigationHome (the other version's dashboard page) launches in its view model's
// scope on each resume. Each takes the completion of the coroutine it was written for; a new task
// is given none.

/** Loads the profile, the unread count and the video bonus's cooldown. */
class LoadDashboardTask(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshDashboard()
}

/** Loads the bonuses that can be taken, once. */
class LoadExtrasTask(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDashboard()
        viewModel.shouldLoadExtras = false
    }
}

/** Counts the video bonus's cooldown down from [remainingMillis]. */
class CountdownTask(
    @Suppress("UNUSED_PARAMETER") remainingMillis: Long,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runCountdown()
}

/** Runs one of the page's syncs (the market's, the progress's). */
class SyncTask(private val sync: SyncJobs, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sync.work()
}
