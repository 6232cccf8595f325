/*
 * Parcelable tag on a shop item, holding a name and an image URL that Gson reads from keys of the
 * same names.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ShopProductTag(
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String
) : Parcelable
