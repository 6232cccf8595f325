/*
 * A CfdResponse carrying a CfdHistoryOrdersPage payload, plus a nullable requestId read from the
 * requestId key.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrdersHistoryResponse(
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdHistoryOrdersPage,
) : CfdResponse
