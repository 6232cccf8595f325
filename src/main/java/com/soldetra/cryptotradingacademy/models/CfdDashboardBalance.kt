/*
 * Dashboard balance figures parsed by Gson and parcelled field by field. The three amounts are
 * BigDecimal and go through writeSerializable, and the two currency codes go through writeString.
 * The parcel order is BTC balance, fiat balance, conversion code, PnL, then account currency,
 * which differs from the declaration order. writeToParcel and the constructor must keep that order
 * identical.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CfdDashboardBalance(
    @SerializedName("conversionCurrency") val conversionFiatCode: String,
    @SerializedName("currency") val accountCurrencyCode: String,
    @SerializedName("availableBalanceBTC") val availableBalanceBtc: BigDecimal,
    @SerializedName("availableBalance") val availableFiatBalance: BigDecimal,
    @SerializedName("accountPnL") val accountPnL: BigDecimal
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CfdDashboardBalance> =
            object : Parcelable.Creator<CfdDashboardBalance> {
                override fun createFromParcel(parcel: Parcel): CfdDashboardBalance {
                    return CfdDashboardBalance(parcel)
                }

                override fun newArray(size: Int): Array<CfdDashboardBalance?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Named arguments keep the read order in line with writeToParcel
    constructor(parcel: Parcel) : this(
        availableBalanceBtc = parcel.readSerializable() as BigDecimal,
        availableFiatBalance = parcel.readSerializable() as BigDecimal,
        conversionFiatCode = parcel.readString()!!,
        accountPnL = parcel.readSerializable() as BigDecimal,
        accountCurrencyCode = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(availableBalanceBtc)
        parcel.writeSerializable(availableFiatBalance)
        parcel.writeString(conversionFiatCode)
        parcel.writeSerializable(accountPnL)
        parcel.writeString(accountCurrencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }
}
