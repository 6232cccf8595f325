/*
 * Suspending block that fetches the next page of notifications, appends it to the view model's
 * current list, advances the page counter and then clears both loading flags.
 */
package notifications

import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel
import com.soldetra.cryptotradingacademy.feature.notifications.models.NotificationsContent
import kotlinx.coroutines.CoroutineScope

private const val NOTIFICATIONS_PAGE_SIZE = 40

class NotificationsRefreshCoroutine(private val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pagedNotifications = viewModel.remoteRepository.api.getNotifications(viewModel.notifications.nextPage, NOTIFICATIONS_PAGE_SIZE)
        // The fetched page goes after the items already shown. Duplicates are not removed.
        val mergedList = (viewModel.notifications.notifications + pagedNotifications.items)
        // nextPage is one more than the page just requested, e.g. fetching page 2 stores 3. A
        // response without pagination stores totalPages as 0.
        viewModel.setNotifications(NotificationsContent(mergedList, viewModel.notifications.nextPage + 1, pagedNotifications.pagination?.totalPages ?: 0))
        viewModel.isLoadingMore = false
        viewModel.isRefreshing.postValue(false)
    }
}
