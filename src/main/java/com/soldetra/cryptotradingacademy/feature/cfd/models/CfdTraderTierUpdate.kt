/*
 * Gson-mapped payload pairing the current trader tier with the next one, if any.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import com.soldetra.cryptotradingacademy.models.TraderTier

data class CfdTraderTierUpdate constructor(
    @c_2(value = "currentTier")
    val currentTier: TraderTier,
    @c_2(value = "nextTier")
    val nextTier: TraderTier?
)
