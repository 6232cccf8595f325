/*
 * Parcelable holder of an asset's name, code, two prices as strings and optional image URL.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetDetailsData(
    val name: String,
    val price: String,
    val sellPrice: String,
    val code: String,
    val imageUrl: String?,
) : Parcelable
