/*
 * Realm row of a user profile under a numeric primary key, with email its only nullable field and
 * userId a separate text id.
 */
package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class UserProfileEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0

    var email: String? = null

    var level: Int = 0

    var name: String = ""

    var userId: String = ""
}
