/*
 * Holds the free balance and products grouped by category name, parcelable so SavedStateHandle can
 * store it.
 */
package com.soldetra.cryptotradingacademy.feature.shop.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.ShopProduct
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ShopContent(
    val freeBalance: BigDecimal,
    val shopItemsMap: Map<String, List<ShopProduct>>
) : Parcelable
