/*
 * Order limits mapped by Gson: maxSize becomes maxLotCount and maxVolumeUSD becomes maxVolumeUsd.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CfdOrderLimit (
    @SerializedName("maxSize")
    val maxLotCount: Long,
    @SerializedName("maxVolumeUSD")
    val maxVolumeUsd: BigDecimal
)
