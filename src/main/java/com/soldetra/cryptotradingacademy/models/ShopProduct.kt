/*
 * Shop entry that pairs ShopProductData from the JSON key item with an ownership flag from the key
 * owned.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ShopProduct(
    @SerializedName("item")
    val productData: ShopProductData,
    @SerializedName("owned")
    private val owned: Boolean
) : Parcelable {
    /**
     * The only public access to the private owned field.
     */
    val isOwned: Boolean
        get() = owned

    // Names the shop cache mapper reads by.
    val data: ShopProductData
        get() = productData

    /**
     * Reads the same owned flag as isOwned, so the two never differ.
     */
    val isEnabled: Boolean
        get() = owned
}
