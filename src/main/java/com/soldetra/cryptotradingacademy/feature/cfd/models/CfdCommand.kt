package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * One command frame sent to the trading socket. Commands that carry a session token are also kept
 * in the client's command buffer.
 */
class CfdCommand(
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("commandType")
    val type: Int,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("payload")
    val data: Any? = null
) {
    /**
     * The Java callers pass the default-argument mask of the Kotlin constructor: bit 0 requestId,
     * bit 2 token, bit 3 data take their defaults.
     */
    constructor(requestId: String?, type: Int, token: String?, data: Any?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) null else requestId,
        type,
        if (mask and 4 != 0) null else token,
        if (mask and 8 != 0) null else data
    )

    val sessionToken: String?
        get() = token
}
