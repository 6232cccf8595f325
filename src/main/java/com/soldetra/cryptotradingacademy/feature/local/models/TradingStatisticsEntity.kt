/*
 * Realm row of trading statistics keyed by id. Winning and losing day counts are stored as longs,
 * and the money, volume and percentage figures as decimal strings that each start at "0".
 */
package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Statistics part of the cached performance graph. Decimals are kept as plain strings.
 */
class TradingStatisticsEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0

    /**
     * Plain day counts, so they need no string form, unlike the decimal figures below.
     */
    var winningDays: Long = 0L

    var losingDays: Long = 0L

    var totalPnlAsString: String = "0"

    var totalProfitAsString: String = "0"

    var totalLossAsString: String = "0"

    var largestProfitAsString: String = "0"

    var largestLossAsString: String = "0"

    var maxTradeVolumeAsString: String = "0"

    var minTradeVolumeAsString: String = "0"

    var avgTradeVolumeAsString: String = "0"

    /**
     * Kept as text like the money figures, so the decimal value is stored exactly as given.
     */
    var percentProfitableDealsAsString: String = "0"
}
