package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Balance and min/max lot sizes for an order
 */
@Parcelize
data class OrderLimit(
    val balance: BigDecimal,
    val isBuy: Boolean,
    val isSell: Boolean,
    val minLotSize: BigDecimal,
    val maxLotSize: BigDecimal
) : Parcelable
