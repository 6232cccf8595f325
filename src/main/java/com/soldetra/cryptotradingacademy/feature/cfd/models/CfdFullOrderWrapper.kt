/*
 * JSON envelope whose "order" key holds one CfdFullOrderData.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdFullOrderWrapper(
    @SerializedName("order")
    val order: CfdFullOrderData
)
