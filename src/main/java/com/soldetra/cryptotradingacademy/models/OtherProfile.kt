/*
 * Parcelable profile of another user as Gson reads it, mapping JSON keys username and photo to
 * userName and photoUrl.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A plain class, so two instances compare by identity.
 */
@Parcelize
class OtherProfile(
    @SerializedName("level")
    val level: Int,
    @SerializedName("createDate")
    val createDate: Long,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("photo")
    val photoUrl: String
) : Parcelable {
    // Registration date under the name the other-profile screen uses.
    val date: Long get() = createDate
}
