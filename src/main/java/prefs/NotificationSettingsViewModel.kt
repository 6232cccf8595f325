package prefs

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import one.cryptoguru.cryptotradingacademy.R

/**
 * The notification types the user can switch off, stored on the device (a switched-off type is
 * remembered by its code), and whether the system lets the app post notifications at all.
 */
class NotificationSettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One row of the settings list.
     */
    data class NotificationSetting(val type: String, @StringRes val titleRes: Int, val enabled: Boolean)

    private val storage = application.getSharedPreferences("notification_settings", Context.MODE_PRIVATE)

    private val mutableSettings = MutableLiveData<List<NotificationSetting>>()
    val settings: LiveData<List<NotificationSetting>> = mutableSettings

    private val mutableStatus = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = mutableStatus

    init {
        publish()
    }

    fun setNotificationTypeEnabled(type: String, enabled: Boolean) {
        storage.edit().putBoolean(type, enabled).apply()
        publish()
    }

    private fun publish() {
        mutableSettings.value = TYPES.map { (type, titleRes) ->
            NotificationSetting(type, titleRes, storage.getBoolean(type, true))
        }
        mutableStatus.value = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()
    }

    private companion object {
        val TYPES = listOf(
            "reminders" to R.string.notification_settings_reminders,
            "rewards" to R.string.notification_settings_rewards,
            "tournaments" to R.string.notification_settings_tournaments,
            "news" to R.string.notification_settings_news,
        )
    }
}
