package com.soldetra.cryptotradingacademy.feature.notifications

import actions.NotificationAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.NotificationListItem
import app.coroutine.RemoteRepository
import com.soldetra.cryptotradingacademy.feature.notifications.models.NotificationsContent
import core.AccountRepository
import core.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notifications.NotificationsRefreshCoroutine
import one.cryptoguru.cryptotradingacademy.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The notifications list, loaded page by page. The loaded content is kept in SavedStateHandle
 * under KEY_CONTENT, so it survives process recreation.
 */
class NotificationsViewModel(
    private val savedStateHandle: SavedStateHandle,
    val remoteRepository: RemoteRepository,
    val dispatchers: AccountRepository,
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<NotificationListItem>>()
    val items: LiveData<List<NotificationListItem>> = mutableItems

    val isRefreshing = MutableLiveData<Boolean>()

    val errors = SingleLiveEvent<Throwable>()

    /**
     * The notification the user tapped; the screen shows it in a dialog.
     */
    val notificationActions = SingleLiveEvent<NotificationAction>()

    /**
     * True while a next page is on its way, so scrolling does not ask for it twice.
     */
    var isLoadingMore = false

    private var loadingJob: Job? = null

    /**
     * A failed request ends the loading states and its error goes to the screen.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        isLoadingMore = false
        isRefreshing.postValue(false)
        errors.postValue(throwable)
    }

    val notifications: NotificationsContent
        get() = savedStateHandle["KEY_CONTENT"] ?: NotificationsContent(emptyList(), 0, 0)

    init {
        mutableItems.value = toItems(notifications)
        if (notifications.notifications.isEmpty()) {
            loadNotifications()
        }
    }

    fun setNotifications(content: NotificationsContent) {
        savedStateHandle["KEY_CONTENT"] = content
        mutableItems.postValue(toItems(content))
    }

    fun setContent(content: NotificationsContent) = setNotifications(content)

    /**
     * Loads the next page (the first one after a reset). Pages run one at a time.
     */
    fun loadNotifications() {
        if (loadingJob?.isActive == true) return
        isLoadingMore = true
        isRefreshing.value = true
        loadingJob = viewModelScope.launch(exceptionHandler + dispatchers.io, block = NotificationsRefreshCoroutine(this))
    }

    /**
     * Asks for the next page when there is one.
     */
    fun loadMore() {
        if (!isLoadingMore && notifications.nextPage < notifications.totalPages) {
            loadNotifications()
        }
    }

    fun cancelLoading() {
        loadingJob?.cancel()
        loadingJob = null
        isLoadingMore = false
    }

    fun finishLoading() {
        isLoadingMore = false
        isRefreshing.postValue(false)
    }

    private fun toItems(content: NotificationsContent): List<NotificationListItem> {
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        return content.notifications.map {
            NotificationListItem(
                if (it.isRead) R.drawable.notification_read else R.drawable.notification_unread,
                it,
                format.format(Date(it.sentTime))
            )
        }
    }
}
