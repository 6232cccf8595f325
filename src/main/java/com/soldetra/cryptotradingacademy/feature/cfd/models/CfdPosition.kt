package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Open position of one symbol. direction is "LONG" or "SHORT"; size is the number of lots, 0 once
 * the position is closed; pnl is the unrealized profit in USD.
 */
@Parcelize
data class CfdPosition(
    @SerializedName("symbolCode")
    val symbolCode: String = "",
    @SerializedName("direction")
    val direction: String = "",
    @SerializedName("size")
    val size: Long = 0L,
    @SerializedName("volume")
    val volume: BigDecimal = BigDecimal.ZERO,
    @SerializedName("volumeUSD")
    val volumeUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("pnl")
    val pnl: BigDecimal = BigDecimal.ZERO
) : Parcelable
