/*
 * Reads and writes AccountStateEntity.marginStatus as a String for callers that pass the receiver
 * and value as Any?.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStateMarginStatusProperty: p_2(AccountStateEntity::class.java, "marginStatus", "getMarginStatus()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountStateEntity).marginStatus
    }

    /**
     * The value must be a non-null String, otherwise the cast throws.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as AccountStateEntity).marginStatus = value as String
    }
}
