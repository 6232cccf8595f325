package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * Payload of a status reply: whether the command was carried out.
 */
class CfdStatus(
    @SerializedName("success")
    val success: Boolean = true
)
