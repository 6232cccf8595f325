/*
 * Reads and writes AccountStateEntity.availableTradeLimitAsString, which the getter descriptor
 * gives as a java.lang.String.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStateTradeLimitProperty: p_2(AccountStateEntity::class.java, "availableTradeLimitAsString", "getAvailableTradeLimitAsString()Ljava/lang/String;") {
    /**
     * Returns the field as Any?, and a receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountStateEntity).availableTradeLimitAsString
    }

    override fun e(receiver: Any?, value: Any?) {
        (receiver as AccountStateEntity).availableTradeLimitAsString = value as String
    }
}
