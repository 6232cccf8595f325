package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Cached rating of the signed-in user (one row, id 1).
 */
class UserRatingEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0

    var rating: Int = 0
}
