/*
 * Holds trading performance figures that Gson fills from JSON and that move between Android
 * components as a Parcelable. Several JSON keys differ from the property names, so the
 * @SerializedName values, not the Kotlin names, must match the server fields. The parcel layout is
 * nine BigDecimals as Serializable values plus two Longs in fourth and fifth place. The secondary
 * constructor and writeToParcel must keep one identical order.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TradingStatistic(
        @SerializedName("totalPnL") val totalPnl: BigDecimal = BigDecimal.ZERO,
        @SerializedName("profit") val totalProfit: BigDecimal = BigDecimal.ZERO,
        @SerializedName("loss") val totalLoss: BigDecimal = BigDecimal.ZERO,
        @SerializedName("winningCount") val winningDays: Long = 0,
        @SerializedName("losingCount") val losingDays: Long = 0,
        @SerializedName("largestWinning") val largestProfit: BigDecimal = BigDecimal.ZERO,
        @SerializedName("largestLosing") val largestLoss: BigDecimal = BigDecimal.ZERO,
        @SerializedName("maxTradeVolume") val maxTradeVolume: BigDecimal = BigDecimal.ZERO,
        @SerializedName("minTradeVolume") val minTradeVolume: BigDecimal = BigDecimal.ZERO,
        @SerializedName("avgTradeVolume") val avgTradeVolume: BigDecimal = BigDecimal.ZERO,
        @SerializedName("percentProfitable") val percentProfitableDeals: BigDecimal = BigDecimal.ZERO) : Parcelable {

    /**
     * Reads three BigDecimals, then two Longs, then six BigDecimals, and reading a Long where a
     * Serializable was written would corrupt every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(totalPnl)
        parcel.writeSerializable(totalProfit)
        parcel.writeSerializable(totalLoss)
        // The Longs sit between the BigDecimals here, mirrored by the readLong calls in the parcel
        // constructor.
        parcel.writeLong(winningDays)
        parcel.writeLong(losingDays)
        parcel.writeSerializable(largestProfit)
        parcel.writeSerializable(largestLoss)
        parcel.writeSerializable(maxTradeVolume)
        parcel.writeSerializable(minTradeVolume)
        parcel.writeSerializable(avgTradeVolume)
        parcel.writeSerializable(percentProfitableDeals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradingStatistic> {
        override fun createFromParcel(parcel: Parcel): TradingStatistic {
            return TradingStatistic(parcel)
        }

        override fun newArray(size: Int): Array<TradingStatistic?> {
            return arrayOfNulls(size)
        }
    }
}
