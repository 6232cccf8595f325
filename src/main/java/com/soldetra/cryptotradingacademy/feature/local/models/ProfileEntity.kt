package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Cached profile of the signed-in user (one row, id 1).
 */
class ProfileEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0

    var email: String? = null

    var username: String = ""

    var level: Int = 0

    var anonymous: Boolean = false

    var photoUrl: String = ""

    var createDate: Long = 0L
}
