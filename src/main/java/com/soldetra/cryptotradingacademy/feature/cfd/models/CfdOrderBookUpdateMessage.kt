/*
 * A CfdResponse message whose payload wraps one order book under the orderBook key.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderBookUpdateMessage(
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdOrderBookWrapper
): CfdResponse
