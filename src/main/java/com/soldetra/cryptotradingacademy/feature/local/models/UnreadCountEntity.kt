package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Cached number of unread notifications (one row, id 1).
 */
class UnreadCountEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0

    var count: Int = 0

    // Names the entity mapper writes by; no stored columns of their own.
    var unreadId: Int
        get() = id
        set(value) {
            id = value
        }

    var unreadCount: Int
        get() = count
        set(value) {
            count = value
        }
}
