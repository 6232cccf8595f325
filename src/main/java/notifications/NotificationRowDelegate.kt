/*
 * Creates and fills the notification rows of a RecyclerView list. createViewHolder inflates the
 * notification layout, wraps it in a binding, and hands that binding and the click callback to a
 * holder. bind copies one row's notification, icon, title and date into that holder.
 */
package notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BonusNumberBinding
import app.callbacks4.NotificationListItem
import app.callbacks4.NotificationViewHolder
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import com.soldetra.cryptotradingacademy.models.Notification
import one.cryptoguru.cryptotradingacademy.R

/**
 * The notification rows: icon (read or unread), title and date. A tapped row's notification goes
 * to onClick.
 */
class NotificationRowDelegate(private val onClick: (Notification) -> Unit) :
    ViewTypeDelegate(R.layout.list_item_notification) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated without being attached, because RecyclerView adds it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_notification, parent, false)
        return NotificationViewHolder(BonusNumberBinding.bind(view), onClick)
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val row = item as NotificationListItem
        val notificationHolder = holder as NotificationViewHolder
        // Replaced on every bind because holders are recycled across rows. After this line the
        // holder refers to the notification it now shows.
        notificationHolder.notification = row.notificationData
        // iconDrawable is a drawable resource id chosen by the row item.
        notificationHolder.binding.imageView.setImageResource(row.iconDrawable)
        notificationHolder.binding.titleTextView.text = row.notificationData.notificationTitle
        notificationHolder.binding.valueTextView.text = row.notificationDate
    }
}
