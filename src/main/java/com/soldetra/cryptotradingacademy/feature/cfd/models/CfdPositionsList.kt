/*
 * Holds the positions under "positions"; a missing key leaves the list empty.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdPositionsList(
    @SerializedName("positions")
    val positionsList: List<CfdPosition> = emptyList()
)
