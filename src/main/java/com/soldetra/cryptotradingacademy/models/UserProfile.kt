/*
 * User profile read from JSON by Gson and passed between Android components as a Parcelable.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys username and photo map to name and photoUrl, and only email may be null.
 */
@Parcelize
class UserProfile(
    @SerializedName("level") val level: Int,
    @SerializedName("userId") val userId: String,
    @SerializedName("username") val name: String,
    @SerializedName("email") val email: String?,
    @SerializedName("anonymous") val anonymous: Boolean,
    @SerializedName("photo") val photoUrl: String,
    @SerializedName("createDate") val createDate: Long,
) : Parcelable
