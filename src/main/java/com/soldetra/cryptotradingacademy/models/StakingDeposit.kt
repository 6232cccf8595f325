/*
 * Holds one user staking deposit as Gson decodes it from JSON, and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel, equals, hashCode and toString all cover
 * the same eighteen constructor fields; the parcel writes them in one fixed order, which the
 * shared CREATOR in the companion must follow to rebuild the object. Read-only aliases at the end
 * expose coin, roi and depositTerm under other names.
 */
package com.soldetra.cryptotradingacademy.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import lb.DepositStatus
import lb.ParcelCreatorFactory
import lb.PoolLevel

/**
 * Several JSON keys differ from the property names: "userInvested" fills amount, "invested" fills
 * poolStakedAmount and "total" fills amountToCollect, so changing a SerializedName value breaks
 * decoding even though the Kotlin name stays. Only the last three fields are nullable.
 */
class StakingDeposit(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "withShield") private val withProtection: Boolean,
    @SerializedName(value = "nextCollectTime") val nextCollectTime: Long,
    @SerializedName(value = "invested") private val poolStakedAmount: BigDecimal,
    @SerializedName(value = "userInvested") val amount: BigDecimal,
    @SerializedName(value = "name") val poolName: String,
    @SerializedName(value = "symbol") val coin: String,
    @SerializedName(value = "symbolDescription") val coinName: String,
    @SerializedName(value = "level") val poolLevel: PoolLevel,
    @SerializedName(value = "roi") val roi: BigDecimal,
    @SerializedName(value = "poolId") private val poolId: String,
    @SerializedName(value = "status") val status: DepositStatus,
    @SerializedName(value = "depositTerm") val depositTerm: Int,
    @SerializedName(value = "createDate") private val createDate: Long,
    @SerializedName(value = "updateDate") private val updateDate: Long,
    @SerializedName(value = "total") val amountToCollect: BigDecimal?,
    @SerializedName(value = "profit") val profit: BigDecimal?,
    @SerializedName(value = "fine") private val fine: BigDecimal?,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The creator must read the fields back in exactly this order and with the same types, or
     * every later field shifts and decodes as the wrong value or throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A Boolean is stored as an int, 1 for true and 0 for false, so the reader has to take an
        // int here and turn it back into a Boolean.
        dest.writeInt(if (withProtection) 1 else 0)
        dest.writeLong(nextCollectTime)
        // BigDecimal goes through Java serialization, which keeps the scale, so 1.50 comes back as
        // 1.50 and not 1.5.
        dest.writeSerializable(poolStakedAmount)
        dest.writeSerializable(amount)
        dest.writeString(poolName)
        dest.writeString(coin)
        dest.writeString(coinName)
        // Enums are stored by constant name, so the reader has to map the name back, and a renamed
        // PoolLevel or DepositStatus constant no longer matches it.
        dest.writeString(poolLevel.name)
        dest.writeSerializable(roi)
        dest.writeString(poolId)
        dest.writeString(status.name)
        dest.writeInt(depositTerm)
        dest.writeLong(createDate)
        dest.writeLong(updateDate)
        // The three nullable amounts also use writeSerializable, which accepts null, so no
        // separate presence flag is written.
        dest.writeSerializable(amountToCollect)
        dest.writeSerializable(profit)
        dest.writeSerializable(fine)

    }

    /**
     * BigDecimal equality includes scale, so two deposits whose amount is 1.0 in one and 1.00 in
     * the other compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StakingDeposit) return false

        if (id != other.id) return false
        if (withProtection != other.withProtection) return false
        if (nextCollectTime != other.nextCollectTime) return false
        if (poolStakedAmount != other.poolStakedAmount) return false
        if (amount != other.amount) return false
        if (poolName != other.poolName) return false
        if (coin != other.coin) return false
        if (coinName != other.coinName) return false
        if (poolLevel != other.poolLevel) return false
        if (roi != other.roi) return false
        if (poolId != other.poolId) return false
        if (status != other.status) return false
        if (depositTerm != other.depositTerm) return false
        if (createDate != other.createDate) return false
        if (updateDate != other.updateDate) return false
        if (amountToCollect != other.amountToCollect) return false
        if (profit != other.profit) return false
        return fine == other.fine
    }

    /**
     * Folds the same fields equals uses with the multiplier 31, so equal deposits hash alike; Int
     * overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + withProtection.hashCode()
        result = 31 * result + nextCollectTime.hashCode()
        result = 31 * result + poolStakedAmount.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + poolName.hashCode()
        result = 31 * result + coin.hashCode()
        result = 31 * result + coinName.hashCode()
        result = 31 * result + poolLevel.hashCode()
        result = 31 * result + roi.hashCode()
        result = 31 * result + poolId.hashCode()
        result = 31 * result + status.hashCode()
        // An Int is its own hash, so depositTerm is added directly.
        result = 31 * result + depositTerm
        result = 31 * result + createDate.hashCode()
        result = 31 * result + updateDate.hashCode()
        // A null amount adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (amountToCollect?.hashCode() ?: 0)
        result = 31 * result + (profit?.hashCode() ?: 0)
        result = 31 * result + (fine?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Private fields such as poolId and fine are included, so logging a deposit prints them
        // too.
        return "StakingDeposit(" +
                "id=$id, " +
                "withProtection=$withProtection, " +
                "nextCollectTime=$nextCollectTime, " +
                "poolStakedAmount=$poolStakedAmount, " +
                "amount=$amount, " +
                "poolName=$poolName, " +
                "coin=$coin, " +
                "coinName=$coinName, " +
                "poolLevel=$poolLevel, " +
                "roi=$roi, " +
                "poolId=$poolId, " +
                "status=$status, " +
                "depositTerm=$depositTerm, " +
                "createDate=$createDate, " +
                "updateDate=$updateDate, " +
                "amountToCollect=$amountToCollect, " +
                "profit=$profit, " +
                "fine=$fine)"
    }

    // The names the staking view models read them by.
    val asset: String get() = coin
    /**
     * These getters have no backing field, so they add nothing to the parcel, equals or hashCode.
     */
    val yieldRate: BigDecimal get() = roi
    val duration: Int get() = depositTerm

    /**
     * Parcelable needs a static CREATOR field; JvmField turns the companion property into that
     * static field so the Android framework can find it.
     */
    companion object {

        // Shared creator; the index selects which model it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StakingDeposit> =
            ParcelCreatorFactory(24) as Parcelable.Creator<StakingDeposit>
    }
}
