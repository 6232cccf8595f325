/*
 * Every parameter has a default, so a frame lacking a field leaves errorCode 0 and errorMessage
 * null.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdErrorPayload(
    @SerializedName("errorCode")
    val errorCode: Int = 0,
    @SerializedName("errorMessage")
    val errorMessage: String? = null
)
