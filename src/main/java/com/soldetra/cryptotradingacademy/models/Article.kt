/*
 * Article data read from JSON by Gson through the SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: id, title, image URL, content, tags, levels, then both dates. Each list item is
 * written inline by its own writeToParcel.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Article(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("image") val imageUrl: String,
    @SerializedName("content") val content: String,
    @SerializedName("tags") val tags: List<ArticleTag>,
    @SerializedName("levels") val levels: List<ArticleLevel>,
    @SerializedName("createdAt") val createDate: String,
    @SerializedName("updatedAt") val updateDate: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article {
                return Article(parcel)
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A count of 0 gives an empty list. Each item is read by its CREATOR straight from the same
     * parcel, so the item classes' own read and write order decides where the dates start. The !!
     * reads throw NullPointerException on a stored null string, which writeToParcel cannot produce
     * because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { ArticleTag.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ArticleLevel.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(content)
        // Lists are written as their size followed by each item
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeInt(levels.size)
        for (level in levels) {
            level.writeToParcel(parcel, flags)
        }
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
