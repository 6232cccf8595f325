package com.soldetra.cryptotradingacademy.feature.shop.dialogs

import com.soldetra.cryptotradingacademy.models.AssetDetailsData

/**
 * The asset's icon (its image URL).
 */
val AssetDetailsData.iconUrl: String? get() = imageUrl

/**
 * The asset's id (its code).
 */
val AssetDetailsData.id: String get() = code
