/*
 * Holds the state of an article list screen: loaded articles, search results, paging position, the
 * chosen tag and level filters and the search text, all packed into a Parcel by hand.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * because Parcel data carries no field names.
 */
package com.soldetra.cryptotradingacademy.feature.articles.list.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.Article

data class ArticlesListContent(
    val articles: List<Article>,
    val searchResult: List<Article>,
    val nextPage: Int,
    val totalPages: Int,
    val currentTagId: Int?,
    val currentLevelId: Int?,
    val currentSearchString: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticlesListContent> {
            override fun createFromParcel(parcel: Parcel) =
                ArticlesListContent(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<ArticlesListContent>(size)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each List(size) call reads its count first,
     * then builds that many Articles one after another from the same parcel.
     */
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Article.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Article.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by the articles, without per-item null markers
        out.writeInt(articles.size)
        articles.forEach { it.writeToParcel(out, flags) }
        out.writeInt(searchResult.size)
        searchResult.forEach { it.writeToParcel(out, flags) }
        out.writeInt(nextPage)
        out.writeInt(totalPages)
        // A 0 or 1 flag marks null. For a tag id of 5 this writes 1 and then 5; the constructor
        // reads 1, which is non-zero, and then reads 5.
        if (currentTagId == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(currentTagId) }
        if (currentLevelId == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(currentLevelId) }
        // The constructor applies !! to this string, which holds because the property type is
        // non-null.
        out.writeString(currentSearchString)
    }

    override fun describeContents() = 0
}
