/*
 * Holds one executed trade read from JSON by Gson and lets Android pass it between components as a
 * Parcelable.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

data class CfdHistoryTrade(
    @field:c_2("id")
    val tradeId: String = "",
    @field:c_2("symbolCode")
    val symbolCode: String = "",
    @field:c_2("price")
    val price: BigDecimal = BigDecimal.ZERO,
    @field:c_2("size")
    val size: Long = 0,
    @field:c_2("volume")
    val volume: BigDecimal = BigDecimal.ZERO,
    @field:c_2("volumeUSD")
    val volumeUsd: BigDecimal = BigDecimal.ZERO,
    @field:c_2("action")
    val action: CfdAction,
    @field:c_2("createDate")
    val createDate: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, and createFromParcel reads them back in that same
     * order. Changing one side without the other makes every read after that point shift out of
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tradeId)
        parcel.writeString(symbolCode)
        parcel.writeSerializable(price)
        parcel.writeLong(size)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(volumeUsd)
        // The enum is stored by name, so CfdAction.valueOf rebuilds it on read. It throws
        // IllegalArgumentException if a constant has been renamed since the parcel was written.
        parcel.writeString(action.name)
        parcel.writeLong(createDate)
    }

    class Creator : Parcelable.Creator<CfdHistoryTrade> {
        override fun createFromParcel(source: Parcel): CfdHistoryTrade {
            // Arguments are positional and match the write order: two strings, a BigDecimal, a
            // long, two BigDecimals, the action name, then a long. A null string or a wrong cast
            // fails here at once.
            return CfdHistoryTrade(
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as BigDecimal,
                source.readLong(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                CfdAction.valueOf(source.readString()!!),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<CfdHistoryTrade?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CfdHistoryTrade> = Creator()
    }
}
