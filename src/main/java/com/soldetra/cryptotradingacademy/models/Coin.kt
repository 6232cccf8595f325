/*
 * A coin's codes, name and optional scale, made Parcelable by hand; as a data class it compares by
 * all four fields.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcel
import android.os.Parcelable

data class Coin(
    val code: String,
    val displayCode: String,
    val name: String,
    val scale: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coin> = object : Parcelable.Creator<Coin> {
            override fun createFromParcel(parcel: Parcel): Coin {
                return Coin(parcel)
            }

            override fun newArray(size: Int): Array<Coin?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(displayCode)
        parcel.writeString(name)
        // A 0 marks a missing scale, a 1 is followed by the value
        if (scale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scale)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
