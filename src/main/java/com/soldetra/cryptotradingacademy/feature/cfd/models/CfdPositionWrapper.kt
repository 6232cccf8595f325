/*
 * A frame without "position" still yields an empty CfdPosition, because the default gives a no-arg
 * constructor.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdPositionWrapper(
    @SerializedName("position")
    val position: CfdPosition = CfdPosition()
)
