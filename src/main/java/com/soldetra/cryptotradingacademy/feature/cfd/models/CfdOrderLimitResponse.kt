/*
 * A CfdResponse whose payload is one CfdOrderLimit, mapped by Gson from commandType and payload.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderLimitResponse(
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdOrderLimit
): CfdResponse
