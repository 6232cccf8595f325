/*
 * Holds one market quote that Gson fills from JSON and that moves between Android components as a
 * Parcelable. The secondary constructor reads fields back in exactly the order writeToParcel
 * writes them. CREATOR is what the platform calls to rebuild single instances or arrays.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The JSON key "percentageChange" fills priceChangePercent, so the Kotlin name differs from the
 * server field.
 */
data class Ticker(@SerializedName("symbol") val symbol: String = "",
                  @SerializedName("description") val description: String = "",
                  @SerializedName("price") val price: BigDecimal = BigDecimal.ZERO,
                  @SerializedName("priceChange") val priceChange: BigDecimal = BigDecimal.ZERO,
                  @SerializedName("percentageChange") val priceChangePercent: BigDecimal = BigDecimal.ZERO) : Parcelable {

    /**
     * Reordering reads here or writes in writeToParcel misassigns every later field, and a null
     * string in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(description)
        parcel.writeSerializable(price)
        parcel.writeSerializable(priceChange)
        parcel.writeSerializable(priceChangePercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ticker> {
        override fun createFromParcel(parcel: Parcel): Ticker {
            return Ticker(parcel)
        }

        override fun newArray(size: Int): Array<Ticker?> {
            return arrayOfNulls(size)
        }
    }
}
