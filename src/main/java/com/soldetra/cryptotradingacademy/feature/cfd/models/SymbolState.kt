package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Состояние монеты.
 *
 * @property symbolCode   код символа.
 * @property description  информация о символе.
 * @property lotSize      размер 1 лота.
 * @property minimalLotCount      минимальное количество лотов
 * @property tickSize     минимальное измнение цену.
 * @property takerFee     комиссия рыночной позиции.
 * @property makerFee     комиссия отложенной позиции.
 * @property marginSell   маржа для перспективных продаж (за лот).
 * @property marginBuy    маржа для перспективных покупкок (за лот).
 */
@Parcelize
data class SymbolState(
    @SerializedName("code")
    val symbolCode: String,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("lotSize")
    val lotSize: BigDecimal = BigDecimal.ZERO,
    @SerializedName("minLotCount")
    val minimalLotCount: Int = 0,
    @SerializedName("tickSize")
    val tickSize: BigDecimal = BigDecimal.ZERO,
    @SerializedName("takerFee")
    val takerFee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("makerFee")
    val makerFee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("marginBuy")
    val marginBuy: BigDecimal = BigDecimal.ZERO,
    @SerializedName("marginSell")
    val marginSell: BigDecimal = BigDecimal.ZERO
) : Parcelable
