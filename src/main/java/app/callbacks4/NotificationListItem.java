/*
 * Wraps a notification for a list adapter, together with an icon resource and a date string. The
 * item's id comes from the notification's own id, and its type is the notification row layout, so
 * an adapter can tell items apart and choose the row view. equals, hashCode and toString all cover
 * the same three fields, so two items built from equal values behave as equal.
 */
package app.callbacks4;

import one.cryptoguru.cryptotradingacademy.R;

import app.listadapter.ListItem;
import com.soldetra.cryptotradingacademy.models.Notification;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListItem implements ListItem {
    public final int iconDrawable;
    public final Notification notificationData;
    public final String notificationDate;

    public NotificationListItem(int iconDrawable, Notification notificationData, String notificationDate) {
        this.iconDrawable = iconDrawable;
        this.notificationData = notificationData;
        this.notificationDate = notificationDate;
    }

    @Override // app.listadapter.ListItem
    public String getId() {
        // The id depends only on the notification, so a different icon or date does not change it.
        return this.notificationData.getNotificationId();
    }

    @Override // app.listadapter.ListItem
    public int getType() {
        return R.layout.list_item_notification;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationListItem)) {
            return false;
        }
        NotificationListItem notificationListItem = (NotificationListItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null data or dates compare without
        // throwing.
        return this.iconDrawable == notificationListItem.iconDrawable && Intrinsics.areEqual(this.notificationData, notificationListItem.notificationData) && Intrinsics.areEqual(this.notificationDate, notificationListItem.notificationDate);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields as ((icon*31)+dataHash)*31+dateHash; for example, icon 1, data hash 2
        // and date hash 3 give (31+2)*31+3 = 1026.
        return this.notificationDate.hashCode() + ((this.notificationData.hashCode() + (Integer.hashCode(this.iconDrawable) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder alladin = new StringBuilder("Model(iconDrawable=");
        alladin.append(this.iconDrawable);
        alladin.append(", notificationData=");
        alladin.append(this.notificationData);
        alladin.append(", notificationDate=");
        return alladin.append(this.notificationDate).append(")").toString();
    }
}
