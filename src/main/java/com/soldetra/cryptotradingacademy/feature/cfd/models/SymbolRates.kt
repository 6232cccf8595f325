package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Обновления расчетов для символа.
 *
 * @property symbolCode  код символа.
 * @property askRate     данные для цены продажи.
 * @property bidRate     данные для цены покупки.
 * @property updateTime  время последнего измеения.
 */
@Parcelize
data class SymbolRates(
    @SerializedName("symbol")
    val symbolCode: String = "",
    @SerializedName("ask")
    val askRate: RateData = RateData(),
    @SerializedName("bid")
    val bidRate: RateData = RateData(),
    @SerializedName("timestamp")
    val updateTime: Long = 0L
) : Parcelable
