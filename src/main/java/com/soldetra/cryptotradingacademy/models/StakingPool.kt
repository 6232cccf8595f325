/*
 * Describes one staking pool as Gson decodes it from JSON, with its coin, level, roi, burnChance,
 * term, size, two ad counts and the amount invested. All sixteen fields are parcelled in
 * constructor order for the shared CREATOR, and equals, hashCode and toString cover the same
 * sixteen. investedAmount is the only mutable field, and aliases at the end expose some values
 * under the names the view models use.
 */
package com.soldetra.cryptotradingacademy.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import lb.ParcelCreatorFactory
import lb.PoolLevel

/**
 * The key "invested" fills investedAmount here, while in StakingDeposit the same key fills
 * poolStakedAmount. The private fields description, createDate, updateDate and isActive are
 * reachable only through the parcel, equality and toString.
 */
class StakingPool(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "description") private val description: String,
    @SerializedName(value = "symbol") val coin: String,
    @SerializedName(value = "symbolDescription") val coinName: String,
    @SerializedName(value = "level") val level: PoolLevel,
    @SerializedName(value = "roi") val roi: BigDecimal,
    @SerializedName(value = "burnChance") val burnChance: BigDecimal,
    @SerializedName(value = "depositTerm") val depositTerm: Int,
    @SerializedName(value = "poolSize") val poolSize: BigDecimal,
    @SerializedName(value = "createDate") private val createDate: Long,
    @SerializedName(value = "updateDate") private val updateDate: Long,
    @SerializedName(value = "active") private val isActive: Boolean,
    @SerializedName(value = "investedAdsCount") val adCountToInvest: Int,
    @SerializedName(value = "investedShieldAdsCount") val adCountToInvestWithProtection: Int,
    @SerializedName(value = "invested") var investedAmount: BigDecimal,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This order is the contract with the creator: reading in any other order or with other types
     * shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(coin)
        dest.writeString(coinName)
        // The level is stored by constant name, so the reader has to map the name back to a
        // PoolLevel.
        dest.writeString(level.name)
        dest.writeSerializable(roi)
        dest.writeSerializable(burnChance)
        dest.writeInt(depositTerm)
        dest.writeSerializable(poolSize)
        dest.writeLong(createDate)
        dest.writeLong(updateDate)
        // isActive is stored as the int 1 or 0.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(adCountToInvest)
        dest.writeInt(adCountToInvestWithProtection)
        // The current value of the var is written, so a change made after decoding travels with
        // the parcel.
        dest.writeSerializable(investedAmount)
    }

    /**
     * investedAmount is a var and is part of equals and hashCode, so changing it while the pool
     * sits in a HashSet or serves as a HashMap key leaves it under its old hash, and lookups stop
     * finding it. BigDecimal equality also includes scale: 5.0 and 5.00 differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StakingPool) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (coin != other.coin) return false
        if (coinName != other.coinName) return false
        if (level != other.level) return false
        if (roi != other.roi) return false
        if (burnChance != other.burnChance) return false
        if (depositTerm != other.depositTerm) return false
        if (poolSize != other.poolSize) return false
        if (createDate != other.createDate) return false
        if (updateDate != other.updateDate) return false
        if (isActive != other.isActive) return false
        if (adCountToInvest != other.adCountToInvest) return false
        if (adCountToInvestWithProtection != other.adCountToInvestWithProtection) return false
        return investedAmount == other.investedAmount
    }

    /**
     * Folds the same sixteen fields equals uses with the multiplier 31, so equal pools hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + coin.hashCode()
        result = 31 * result + coinName.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + roi.hashCode()
        result = 31 * result + burnChance.hashCode()
        result = 31 * result + depositTerm
        result = 31 * result + poolSize.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + updateDate.hashCode()
        // A Boolean hashes to one of two fixed ints, 1231 for true and 1237 for false.
        result = 31 * result + isActive.hashCode()
        // Int fields are their own hash, so the two counts are added directly.
        result = 31 * result + adCountToInvest
        result = 31 * result + adCountToInvestWithProtection
        result = 31 * result + investedAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "StakingPool(" +
                "id=$id, " +
                "name=$name, " +
                "description=$description, " +
                "coin=$coin, " +
                "coinName=$coinName, " +
                "level=$level, " +
                "roi=$roi, " +
                "burnChance=$burnChance, " +
                "depositTerm=$depositTerm, " +
                "poolSize=$poolSize, " +
                "createDate=$createDate, " +
                "updateDate=$updateDate, " +
                "isActive=$isActive, " +
                "adCountToInvest=$adCountToInvest, " +
                "adCountToInvestWithProtection=$adCountToInvestWithProtection, " +
                "investedAmount=$investedAmount)"
    }

    // The names the staking view models read them by.
    val yieldRate: BigDecimal get() = roi
    /**
     * Plain getters with no backing field; they stay out of the parcel and equality.
     */
    val asset: String get() = coin
    val duration: Int get() = depositTerm
    /**
     * maxRetriesThrough returns the count read from "investedShieldAdsCount", and
     * maxRetriesFailure the count from "investedAdsCount".
     */
    val maxRetriesThrough: Int get() = adCountToInvestWithProtection
    val maxRetriesFailure: Int get() = adCountToInvest

    /**
     * Parcelable needs a static CREATOR field; JvmField turns the companion property into that
     * static field.
     */
    companion object {

        // Shared creator; the index selects which model it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StakingPool> =
            ParcelCreatorFactory(25) as Parcelable.Creator<StakingPool>
    }
}
