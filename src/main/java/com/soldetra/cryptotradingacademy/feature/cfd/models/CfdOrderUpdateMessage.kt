/*
 * A CfdResponse message whose payload is a CfdFullOrderWrapper, mapped by Gson from the
 * commandType and payload keys.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderUpdateMessage(
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdFullOrderWrapper
): CfdResponse
