/*
 * A CfdResponse whose payload is a CfdNewOrderResponse, mapped by Gson from the commandType and
 * payload keys.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderCreationResponse(
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdNewOrderResponse,
) : CfdResponse
