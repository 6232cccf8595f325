package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Не изменяемое состояние расчетов для символа.
 *
 * @property price       цена.
 * @property lotsNumber  размер (в лотах).
 */
@Parcelize
data class RateData(
    @SerializedName("price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("size")
    val lotsNumber: Long = 0
) : Parcelable
