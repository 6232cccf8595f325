/*
 * One reward step of an achievement: the level, the reward amount and the threshold, parcelled in
 * that order, with the BigDecimal going through writeSerializable.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ChallengeReward(
    @SerializedName("level") val level: Int,
    @SerializedName("reward") val rewardValue: BigDecimal,
    @SerializedName("levelUpThreshold") val levelUpThreshold: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeReward> = object : Parcelable.Creator<ChallengeReward> {
            override fun createFromParcel(parcel: Parcel): ChallengeReward {
                return ChallengeReward(parcel)
            }

            override fun newArray(size: Int): Array<ChallengeReward?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The cast throws ClassCastException if the value at this position is not a BigDecimal, so
     * this read order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeSerializable(rewardValue)
        parcel.writeInt(levelUpThreshold)
    }

    override fun describeContents(): Int {
        return 0
    }
}
