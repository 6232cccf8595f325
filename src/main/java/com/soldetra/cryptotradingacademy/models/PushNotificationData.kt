/*
 * Parcelable push notification data with a required type and optional payload, text number and
 * symbol.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushNotificationData(
    val type: String,
    val payload: String?,
    val textNumber: String?,
    val symbol: String?,
) : Parcelable
