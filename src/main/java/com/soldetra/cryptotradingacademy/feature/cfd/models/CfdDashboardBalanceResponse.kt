/*
 * Gson model of a frame whose payload is the CfdDashboardBalance of the app-level models package,
 * referenced by its full name instead of an import.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdDashboardBalanceResponse(
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: com.soldetra.cryptotradingacademy.models.CfdDashboardBalance
) : CfdResponse
