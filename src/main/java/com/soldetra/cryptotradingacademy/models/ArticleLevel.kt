/*
 * A level label of an article, parsed from JSON by Gson and parcelled as id then title, the order
 * the Parcel constructor reads back.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ArticleLevel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val levelTitle: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleLevel> = object : Parcelable.Creator<ArticleLevel> {
            override fun createFromParcel(parcel: Parcel): ArticleLevel {
                return ArticleLevel(parcel)
            }

            override fun newArray(size: Int): Array<ArticleLevel?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(levelTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has no backing field, so Gson maps the JSON key title only to levelTitle, and this getter
     * always returns that value.
     */
    val title: String
        get() = levelTitle
}
