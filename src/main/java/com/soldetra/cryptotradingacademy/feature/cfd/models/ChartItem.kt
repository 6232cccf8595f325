package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * One point of the performance graph: a value at a time (epoch ms).
 */
@Parcelize
data class ChartItem(
    @SerializedName("value")
    val value: BigDecimal = BigDecimal.ZERO,
    @SerializedName("time")
    val time: Long = 0L
) : Parcelable
