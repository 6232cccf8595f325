package prefs

import com.google.android.material.snackbar.Snackbar
import com.soldetra.cryptotradingacademy.feature.notifications.settings.NotificationSettingsActivity
import one.cryptoguru.cryptotradingacademy.R

/**
 * The notification settings screen's observers: kind 0 shows the settings list, any other kind
 * the system status (a hint when the system blocks the app's notifications).
 */
class SettingsCallback(
    private val activity: NotificationSettingsActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.adapter.submitList(value as List<NotificationSettingsViewModel.NotificationSetting>)
            else -> if (value == false) {
                Snackbar.make(activity.binding.root, R.string.notification_settings_blocked, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
