/*
 * Routes the notifications screen's callbacks by a numeric kind. Kinds 0 to 3 only touch the
 * activity's views and dialogs. Kind 4 handles a tapped notification by updating the view model's
 * list in place and launching a background mark-read call. Any other kind launches the clear
 * coroutine. The view model's notifications content is the state that kind 4 and the clear
 * coroutine both replace.
 */
package notifications

import actions.NotificationAction
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity
import com.soldetra.cryptotradingacademy.feature.notifications.models.NotificationsContent
import com.soldetra.cryptotradingacademy.models.Notification
import app.ui.dialog.DialogFactory
import fragments.showOnce
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function1

// kind selects which of the activity's callbacks this instance serves
class NotificationsHandler(private val activity: NotificationsActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.showError(value as Throwable)
            1 -> activity.binding.swipeRefreshLayout.isRefreshing = value as Boolean
            2 -> activity.adapter.submit(value as List<*>, activity.itemDecoration)
            3 -> {
                val action = value as NotificationAction
                showOnce(
                    activity.supportFragmentManager,
                    "NotificationBottomDialogFragment",
                    DialogFactory(action.title, action.message, 1)
                )
            }
            4 -> {
                val action = value as NotificationAction
                val viewModel = activity.viewModel
                // Only an id that is in the loaded list and still unread triggers the server call
                // and the local update. An unknown or already read id skips both, but the action
                // is still published below.
                val notification = viewModel.notifications.notifications.find { it.id == action.id }
                if (notification != null && !notification.isRead) {
                    viewModel.viewModelScope.launch(
                        viewModel.exceptionHandler + viewModel.dispatchers.io,
                        block = MarkNotificationReadCoroutine(viewModel, action.id)
                    )
                    // The list is rebuilt with only the tapped item given the current time as its
                    // read time, keeping nextPage and totalPages. The screen then shows it as read
                    // without waiting for the server call launched above.
                    val content = viewModel.notifications
                    val readNotifications = viewModel.notifications.notifications.map {
                        if (it.id == action.id) Notification.withReadTime(it, System.currentTimeMillis()) else it
                    }
                    viewModel.setNotifications(NotificationsContent(readNotifications, content.nextPage, content.totalPages))
                }
                viewModel.notificationActions.value = action
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    viewModel.exceptionHandler + viewModel.dispatchers.io,
                    block = NotificationsClearCoroutine(viewModel)
                )
            }
        }
    }
}
