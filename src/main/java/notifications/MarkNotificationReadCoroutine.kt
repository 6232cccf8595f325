/*
 * Suspending block, launched as a coroutine, that asks the view model's remote repository to mark
 * one notification, given by its id, as read.
 */
package notifications

import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

class MarkNotificationReadCoroutine(
    private val viewModel: NotificationsViewModel,
    private val notificationId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remoteRepository.markNotificationRead(notificationId)
    }
}
