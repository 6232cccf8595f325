/*
 * A Parcelable page of notifications, with the page number that comes next and the total page
 * count.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.Notification
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsContent(
    val notifications: List<Notification>,
    val nextPage: Int,
    val totalPages: Int
) : Parcelable
