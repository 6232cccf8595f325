/*
 * Stores a Realm-persisted performance record: balance and deals chart point lists plus optional
 * trading statistics, keyed by one integer id.
 */
package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class PerformanceGraphEntity : RealmObject {

    @PrimaryKey
    var id: Int = 0

    var balanceChartItems: RealmList<ChartItemEntity> = realmListOf()

    /**
     * Null until statistics are assigned.
     */
    var statisticalData: TradingStatisticsEntity? = null

    var dealsChartItems: RealmList<ChartItemEntity> = realmListOf()
}
