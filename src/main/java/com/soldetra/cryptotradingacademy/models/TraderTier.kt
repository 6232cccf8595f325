/*
 * Holds one trader tier from JSON: a tier number, a name, an image path and a balance range from
 * balanceFrom up to balanceTo, which may be null. The tier can be parcelled for the shared
 * CREATOR, and equals, hashCode and toString cover all five fields.
 */
package com.soldetra.cryptotradingacademy.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import lb.ParcelCreatorFactory

class TraderTier(
    @SerializedName(value = "tier") val tier: Int,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "imagePath") val imagePath: String,
    @SerializedName(value = "balanceFrom") val balanceFrom: BigDecimal,
    @SerializedName(value = "balanceTo") val balanceTo: BigDecimal?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here is name, tier, balanceFrom, balanceTo, imagePath, not the constructor
     * order, so the creator must follow this sequence rather than the parameter list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(tier)
        dest.writeSerializable(balanceFrom)
        // A null balanceTo goes through writeSerializable, which accepts null.
        dest.writeSerializable(balanceTo)
        dest.writeString(imagePath)
    }

    /**
     * BigDecimal equality includes scale, so balance bounds of 100 and 100.00 make two tiers
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraderTier) return false

        if (name != other.name) return false
        if (tier != other.tier) return false
        if (balanceFrom != other.balanceFrom) return false
        if (balanceTo != other.balanceTo) return false
        return imagePath == other.imagePath
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + tier
        result = 31 * result + balanceFrom.hashCode()
        // A null balanceTo adds 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (balanceTo?.hashCode() ?: 0)
        result = 31 * result + imagePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "TraderTier(" +
                "name=$name, " +
                "tier=$tier, " +
                "balanceFrom=$balanceFrom, " +
                "balanceTo=$balanceTo, " +
                "imagePath=$imagePath)"
    }

    /**
     * Parcelable needs a static CREATOR field, which JvmField provides.
     */
    companion object {

        // Shared creator; the index selects which model it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TraderTier> =
            ParcelCreatorFactory(27) as Parcelable.Creator<TraderTier>
    }
}
