/*
 * Parcelable page state for trade history; the defaults give an empty list on page 0 of 0.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradesHistoryContent(
    val trades: List<CfdHistoryTrade> = emptyList(),
    val currentTradesPage: Int = 0,
    val totalTradesPage: Int = 0,
) : Parcelable
