/*
 * Error frame from the trading socket, carrying the server's error code and an optional message;
 * requestId is null when absent.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdErrorMessage(
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdErrorPayload
) : CfdResponse
