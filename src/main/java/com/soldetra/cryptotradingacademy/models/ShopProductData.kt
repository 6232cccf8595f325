/*
 * Parcelable description of one shop item as Gson reads it: code, name, image URL, BigDecimal
 * price, plus nested category and tag.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Used as the payload of ShopProduct and as the items list in OtherUserInfo.
 */
@Parcelize
class ShopProductData(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("category")
    val category: ShopProductCategory,
    @SerializedName("tag")
    val tag: ShopProductTag
) : Parcelable
