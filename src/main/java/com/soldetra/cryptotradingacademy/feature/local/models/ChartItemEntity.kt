package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class ChartItemEntity : RealmObject {

    /**
     * Primary key: at most one stored entry per time value.
     */
    @PrimaryKey
    var time: Long = 0L

    var valueAsString: String = ""
}
