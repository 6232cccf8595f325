/*
 * Holds one page of challenges together with the number of the next page and the page total. It
 * compares by value on all three fields and flattens itself into a Parcel so it can travel between
 * Android components.
 */
package com.soldetra.cryptotradingacademy.feature.challenge.list.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.Challenge
import creators.ModelCreator

class ChallengesContent(
    val challenges: List<Challenge>,
    val nextPage: Int,
    val totalPages: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengesContent> = ModelCreator(13)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengesContent) return false
        if (challenges != other.challenges) return false
        if (nextPage != other.nextPage) return false
        if (totalPages != other.totalPages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = challenges.hashCode()
        result = 31 * result + nextPage
        result = 31 * result + totalPages
        return result
    }

    override fun toString(): String {
        return "ChallengesContent(challenges=$challenges, nextPage=$nextPage, totalPages=$totalPages)"
    }

    /**
     * Writes the list size, then each challenge's own parcel form, then nextPage and totalPages;
     * whatever CREATOR reads back must consume them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(challenges.size)
        challenges.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(nextPage)
        parcel.writeInt(totalPages)
    }

    override fun describeContents(): Int {
        return 0
    }
}
