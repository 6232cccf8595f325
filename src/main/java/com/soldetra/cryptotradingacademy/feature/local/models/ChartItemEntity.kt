package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject

open class ChartItemEntity : RealmObject {

    /**
     * No primary key: the balance and the deals chart may each hold an entry for the same time.
     */
    var time: Long = 0L

    var valueAsString: String = ""
}
