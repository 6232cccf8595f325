/*
 * Suspending block that clears all notifications on the remote repository, then resets the view
 * model to an empty list with page counters at zero and ends loading.
 */
package notifications

import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel
import com.soldetra.cryptotradingacademy.feature.notifications.models.NotificationsContent
import kotlinx.coroutines.CoroutineScope

class NotificationsClearCoroutine(private val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remoteRepository.clearNotifications()
        viewModel.setNotifications(NotificationsContent(emptyList(), 0, 0))
        viewModel.finishLoading()
    }
}
