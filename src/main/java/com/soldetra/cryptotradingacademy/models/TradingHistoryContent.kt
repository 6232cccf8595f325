/*
 * Parcelable state for a trading history view, holding orders and trades with a separate page
 * counter for each.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import kotlinx.parcelize.Parcelize

/**
 * Unlike TradesHistoryContent, no field here has a default, so every value must be supplied.
 */
@Parcelize
data class TradingHistoryContent(
    val orders: List<CfdFullOrderData>,
    val trades: List<CfdHistoryTrade>,
    val isTradesHistoryActive: Boolean,
    val isActiveOrdersShown: Boolean,
    val currentOrdersPage: Int,
    val totalOrdersPages: Int,
    val currentTradesPage: Int,
    val totalTradesPage: Int,
) : Parcelable
