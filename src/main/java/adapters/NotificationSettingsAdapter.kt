/*
 * Shows one switch per notification setting, labelled by its title resource and set from its
 * enabled flag; a toggle goes to the item listener with the setting's type and the new state. Rows
 * are matched by type and rebound when the new setting no longer equals the old one.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ListItemNotificationSettingBinding
import prefs.NotificationSettingsViewModel.NotificationSetting
import wrappers.ListenerWrapper

/**
 * The notification types, each with a switch; a switched row goes to the item listener.
 */
class NotificationSettingsAdapter :
    ListAdapter<NotificationSetting, NotificationSettingsAdapter.SettingHolder>(SettingDiff) {

    /**
     * Null until setItemListener is called, so toggles made before then are dropped.
     */
    private var itemListener: ListenerWrapper? = null

    fun setItemListener(listener: ListenerWrapper) {
        itemListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder =
        SettingHolder(ListItemNotificationSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SettingHolder, position: Int) {
        val setting = getItem(position)
        with(holder.binding) {
            // Detaching first keeps the isChecked assignment on a recycled switch from reporting a
            // change: a view left checked and rebound to a disabled setting would otherwise send
            // false.
            settingSwitch.setOnCheckedChangeListener(null)
            settingSwitch.setText(setting.titleRes)
            settingSwitch.isChecked = setting.enabled
            settingSwitch.setOnCheckedChangeListener { _, checked ->
                itemListener?.onSettingChanged(setting.type, checked)
            }
        }
    }

    class SettingHolder(val binding: ListItemNotificationSettingBinding) : RecyclerView.ViewHolder(binding.root)

    private object SettingDiff : DiffUtil.ItemCallback<NotificationSetting>() {
        override fun areItemsTheSame(oldItem: NotificationSetting, newItem: NotificationSetting) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: NotificationSetting, newItem: NotificationSetting) = oldItem == newItem
    }
}
