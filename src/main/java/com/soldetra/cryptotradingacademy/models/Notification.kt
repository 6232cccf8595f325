/*
 * Parcelable notification that Gson parses, where a null read time means unread; read state
 * changes only by copying.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Notification(
        @SerializedName("id")
        val notificationId: String,
        @SerializedName("title")
        val notificationTitle: String,
        @SerializedName("text")
        val notificationText: String,
        @SerializedName("sent")
        val sentTime: Long,
        @SerializedName("read")
        val readTime: Long?
) : Parcelable {

    /**
     * Unread only when readTime is null; any value, even 0, counts as read.
     */
    val isRead: Boolean
        get() = (readTime != null)

    /**
     * Builds a new instance through the data-class copy; passing null marks the copy unread again.
     */
    fun copyWithReadTime(readTime: Long?): Notification {
        return copy(readTime = readTime)
    }

    val id: String
        get() = notificationId

    companion object {
        /**
         * Companion wrapper over copyWithReadTime; the given notification itself is left
         * unchanged.
         */
        fun withReadTime(notification: Notification, readTime: Long?): Notification =
            notification.copyWithReadTime(readTime)
    }
}
