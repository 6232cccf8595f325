/*
 * A challenge with its progress and reward state, parsed by Gson and parcelled with its
 * achievement nested at the end. As a data class it also gets equals, hashCode and copy over all
 * eight constructor fields. The achievement field compares by reference, since
 * ChallengeAchievement is not a data class.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Challenge(
    @SerializedName("id") val id: String,
    @SerializedName("level") val level: Int,
    @SerializedName("updateDate") val updateDate: Long,
    @SerializedName("rewardTotal") val rewardTotal: BigDecimal,
    @SerializedName("rewardAvailable") val isRewardAvailable: Boolean,
    @SerializedName("rewardTakenLevel") val rewardTakenLevel: Int,
    @SerializedName("progress") val progress: Int,
    @SerializedName("achievement") val achievement: ChallengeAchievement
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = object : Parcelable.Creator<Challenge> {
            override fun createFromParcel(parcel: Parcel): Challenge {
                return Challenge(parcel)
            }

            override fun newArray(size: Int): Array<Challenge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The boolean travels as an int: writeToParcel stores 1 or 0, and only 1 reads back as true.
     * The achievement is read last because writeToParcel writes it last, inline, through its own
     * method.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        ChallengeAchievement.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(level)
        parcel.writeLong(updateDate)
        parcel.writeSerializable(rewardTotal)
        parcel.writeInt(if (isRewardAvailable) 1 else 0)
        parcel.writeInt(rewardTakenLevel)
        parcel.writeInt(progress)
        achievement.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
