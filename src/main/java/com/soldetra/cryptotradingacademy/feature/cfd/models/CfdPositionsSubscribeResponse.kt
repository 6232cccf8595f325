/*
 * Frame whose payload is a whole CfdPositionsList, unlike CfdPositionUpdateMessage, which carries
 * only one position.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdPositionsSubscribeResponse(
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdPositionsList
) : CfdResponse
