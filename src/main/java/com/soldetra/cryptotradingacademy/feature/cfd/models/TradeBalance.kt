/*
 * Carries account balance figures and a deal count between Android components as a Parcelable, and
 * it has no Gson name annotations. The four BigDecimals travel as Serializable values and the
 * count travels as an Int.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class TradeBalance(val balanceTotal: BigDecimal = BigDecimal.ZERO,
                   val balanceProfit: BigDecimal = BigDecimal.ZERO,
                   val balanceActive: BigDecimal = BigDecimal.ZERO,
                   val balanceFree: BigDecimal = BigDecimal.ZERO,
                   val dealsNumber: Int = 0) : Parcelable {

    /**
     * Reads the four BigDecimals and then the Int, matching writeToParcel, and changing either
     * order alone misassigns values or fails the BigDecimal cast.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(balanceTotal)
        parcel.writeSerializable(balanceProfit)
        parcel.writeSerializable(balanceActive)
        parcel.writeSerializable(balanceFree)
        // Written last, so readInt must stay last in the parcel constructor.
        parcel.writeInt(dealsNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradeBalance> {
        override fun createFromParcel(parcel: Parcel): TradeBalance {
            return TradeBalance(parcel)
        }

        override fun newArray(size: Int): Array<TradeBalance?> {
            return arrayOfNulls(size)
        }
    }
}
