package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Cached number of tournaments the user has won (one row, winId 1).
 */
class TournamentWinsEntity : RealmObject {
    @PrimaryKey
    var winId: Int = 0

    var winCount: Int = 0
}
