/*
 * Realm row holding one field for each field of AccountState. Each BigDecimal is stored as its
 * string form in an AsString column, while ints and plain strings are kept as they are.
 */
package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Cached account state of the trading socket (one row, id 1). Decimals are kept as plain strings.
 */
class AccountStateEntity : RealmObject {
    /**
     * Primary key, so Realm holds at most one row per id.
     */
    @PrimaryKey
    var id: Int = 0

    /**
     * A fresh row holds "0", which BigDecimal's string constructor accepts, whereas an empty
     * string would make it throw.
     */
    var availableBalanceBtcAsString: String = "0"

    var availableBalanceUsdAsString: String = "0"

    var tradeLimitMaximumAsString: String = "0"

    var availableTradeLimitAsString: String = "0"

    var accountPnLAsString: String = "0"

    var marginStatus: String = ""

    var usedLeverageAsString: String = "0"

    var accountCurrencyCode: String = ""

    var ordersCount: Int = 0

    var lockedForOrdersUsdAsString: String = "0"

    var totalBalanceUsdAsString: String = "0"

    var lockedInPositionsUsdAsString: String = "0"

    var freeBalanceUsdAsString: String = "0"

    var dealsNumber: Int = 0
}
