/*
 * Holds one CFD order mapped from JSON by Gson names and makes it Parcelable so it can pass
 * between Android components. writeToParcel and createFromParcel must handle the twelve fields in
 * the same order, because a Parcel stores no field names.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CfdOrder(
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
    val orderAction: CfdAction,
    @SerializedName("type")
    val orderType: CfdOrderType,
    @SerializedName("status")
    val orderStatus: CfdOrderStatus,
    @SerializedName("createDate")
    val createDate: Long,
    @SerializedName("updateDate")
    val updateDate: Long,
    @SerializedName("creator")
    val orderCreator: CfdOrderCreator,
): Parcelable {

    override fun describeContents() = 0

    /**
     * Adding, removing or reordering a write here needs the same change in createFromParcel, or
     * later values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(symbolCode)
        // Java serialization keeps the BigDecimal scale, so 1.50 reads back as 1.50, not 1.5.
        parcel.writeSerializable(price)
        parcel.writeLong(size)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(volumeUsd)
        // Enums are stored by name, and valueOf on read throws IllegalArgumentException if that
        // constant no longer exists.
        parcel.writeString(orderAction.name)
        parcel.writeString(orderType.name)
        parcel.writeString(orderStatus.name)
        parcel.writeLong(createDate)
        parcel.writeLong(updateDate)
        parcel.writeString(orderCreator.name)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CfdOrder> {
        override fun createFromParcel(parcel: Parcel): CfdOrder {
            // A null string read here fails at once through !! or requireNotNull, so no partly
            // filled order is built.
            return CfdOrder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                CfdAction.valueOf(requireNotNull(parcel.readString())),
                CfdOrderType.valueOf(requireNotNull(parcel.readString())),
                CfdOrderStatus.valueOf(requireNotNull(parcel.readString())),
                parcel.readLong(),
                parcel.readLong(),
                CfdOrderCreator.valueOf(requireNotNull(parcel.readString()))
            )
        }

        override fun newArray(size: Int): Array<CfdOrder?> {
            return arrayOfNulls(size)
        }
    }
}
