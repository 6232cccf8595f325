package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import kotlinx.parcelize.Parcelize

/**
 * Holds a list of SL/TP orders
 */
@Parcelize
data class OrdersContent(
    val slTpOrders: List<CfdOrder> = emptyList()
) : Parcelable
