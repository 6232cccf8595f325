/*
 * Serializes the pool ids to query under the JSON key poolIds.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdStakingPoolBalancesRequest(
    @SerializedName("poolIds")
    val poolIds: List<String>
)
