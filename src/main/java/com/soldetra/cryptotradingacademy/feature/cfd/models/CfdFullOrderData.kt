/*
 * Carries one order between the socket and the screens: Gson fills it from JSON by the
 * SerializedName keys, and it crosses Android component boundaries as a Parcelable written by
 * hand. writeToParcel and CREATOR.createFromParcel are a pair that must list all thirteen fields
 * in the same order with matching Parcel methods. A new field has to be added to both at the same
 * position.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * An order as ORDER_GET pushes it and ORDERS_HISTORY lists it: the CfdOrder fields plus the price
 * it was filled at (zero while it is not filled).
 */
data class CfdFullOrderData(
    @SerializedName("id")
    val orderId: String = "",
    @SerializedName("symbolCode")
    val symbolCode: String = "",
    @SerializedName("price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("size")
    val size: Long = 0L,
    @SerializedName("volume")
    val volume: BigDecimal = BigDecimal.ZERO,
    @SerializedName("volumeUSD")
    val volumeUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("action")
    val orderAction: CfdAction = CfdAction.BID,
    @SerializedName("type")
    val orderType: CfdOrderType = CfdOrderType.MARKET,
    @SerializedName("status")
    val orderStatus: CfdOrderStatus = CfdOrderStatus.ACTIVE,
    @SerializedName("createDate")
    val createDate: Long = 0L,
    @SerializedName("updateDate")
    val updateDate: Long = 0L,
    @SerializedName("creator")
    val orderCreator: CfdOrderCreator = CfdOrderCreator.USER,
    @SerializedName("filledPrice")
    val filledPrice: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    /**
     * Nothing here is a file descriptor, so the contents mask is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(symbolCode)
        // BigDecimal goes through Java serialization, and the reader casts the result of
        // readSerializable back to BigDecimal.
        parcel.writeSerializable(price)
        parcel.writeLong(size)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(volumeUsd)
        // Enums are written by name. Renaming a constant therefore makes valueOf throw
        // IllegalArgumentException when a parcel written earlier is read.
        parcel.writeString(orderAction.name)
        parcel.writeString(orderType.name)
        parcel.writeString(orderStatus.name)
        parcel.writeLong(createDate)
        parcel.writeLong(updateDate)
        parcel.writeString(orderCreator.name)
        parcel.writeSerializable(filledPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CfdFullOrderData> = object : Parcelable.Creator<CfdFullOrderData> {
            // Each !! on a string read relies on the writer never writing null. That holds for
            // parcels made by writeToParcel, because every string it writes comes from a non-null
            // property.
            override fun createFromParcel(parcel: Parcel) = CfdFullOrderData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                CfdAction.valueOf(parcel.readString()!!),
                CfdOrderType.valueOf(parcel.readString()!!),
                CfdOrderStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                CfdOrderCreator.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal
            )

            // Array factory the Parcel framework uses for typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<CfdFullOrderData?> = arrayOfNulls(size)
        }
    }
}
