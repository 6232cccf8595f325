/*
 * A CfdResponse whose payload holds the full list of order books, mapped by Gson.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderBookResponse(
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdOrderBookList
): CfdResponse
