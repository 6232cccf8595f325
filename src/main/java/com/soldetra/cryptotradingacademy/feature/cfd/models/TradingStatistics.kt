package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Represents comprehensive trading statistics.
 *
 * @property totalPnl The total profit or loss over all trades.
 * @property totalProfit The total profit accumulated from all profitable trades.
 * @property totalLoss The total loss accumulated from all losing trades.
 * @property winningDays The number of trades that resulted in a profit.
 * @property losingDays The number of trades that resulted in a loss.
 * @property largestProfit The largest single profit from a trade.
 * @property largestLoss The largest single loss from a trade.
 * @property maxTradeVolume The maximum trading volume across all trades.
 * @property minTradeVolume The minimum trading volume across all trades.
 * @property avgTradeVolume The average trading volume per trade.
 * @property percentProfitableDeals The percentage of trades that were profitable.
 */
class TradingStatistics(
    @c_2("totalPnL")
    val totalPnl: BigDecimal = BigDecimal.ZERO,
    @c_2("profit")
    val totalProfit: BigDecimal = BigDecimal.ZERO,
    @c_2("loss")
    val totalLoss: BigDecimal = BigDecimal.ZERO,
    @c_2("winningCount")
    val winningDays: Long = 0,
    @c_2("losingCount")
    val losingDays: Long = 0,
    @c_2("largestWinning")
    val largestProfit: BigDecimal = BigDecimal.ZERO,
    @c_2("largestLosing")
    val largestLoss: BigDecimal = BigDecimal.ZERO,
    @c_2("maxTradeVolume")
    val maxTradeVolume: BigDecimal = BigDecimal.ZERO,
    @c_2("minTradeVolume")
    val minTradeVolume: BigDecimal = BigDecimal.ZERO,
    @c_2("avgTradeVolume")
    val avgTradeVolume: BigDecimal = BigDecimal.ZERO,
    @c_2("percentProfitable")
    val percentProfitableDeals: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in Creator.createFromParcel exactly. The two Longs sit
     * fourth and fifth, after three BigDecimals, and moving either side misassigns fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(totalPnl)
        dest.writeSerializable(totalProfit)
        dest.writeSerializable(totalLoss)
        dest.writeLong(winningDays)
        dest.writeLong(losingDays)
        dest.writeSerializable(largestProfit)
        dest.writeSerializable(largestLoss)
        dest.writeSerializable(maxTradeVolume)
        dest.writeSerializable(minTradeVolume)
        dest.writeSerializable(avgTradeVolume)
        dest.writeSerializable(percentProfitableDeals)
    }

    class Creator : Parcelable.Creator<TradingStatistics> {
        /**
         * Arguments are positional in constructor order, so each read lines up with the matching
         * write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TradingStatistics = TradingStatistics(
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
            parcel.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int): Array<TradingStatistics?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires to find a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TradingStatistics> = Creator()
    }
}
