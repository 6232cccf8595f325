/*
 * An achievement definition with its per-level rewards, parsed by Gson and parcelled as three
 * strings, the level count, then the reward list. The list is rebuilt by reading its size and
 * calling ChallengeReward.CREATOR that many times on the same parcel. So the reward's own write
 * and read order decides where each following item starts.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChallengeAchievement(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("levels") val levels: Int,
    @SerializedName("rewards") val rewards: List<ChallengeReward>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeAchievement> =
            object : Parcelable.Creator<ChallengeAchievement> {
                override fun createFromParcel(parcel: Parcel): ChallengeAchievement {
                    return ChallengeAchievement(parcel)
                }

                override fun newArray(size: Int): Array<ChallengeAchievement?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A size of 0 gives an empty list. levels and the list size are separate ints and are not
     * checked against each other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        List(parcel.readInt()) { ChallengeReward.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(levels)
        // The list is written as its size followed by each item
        parcel.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
