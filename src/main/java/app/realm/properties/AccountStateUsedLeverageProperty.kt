/*
 * Reads and writes AccountStateEntity.usedLeverageAsString for callers that hold the receiver and
 * value only as Any?.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStateUsedLeverageProperty : p_2(AccountStateEntity::class.java, "usedLeverageAsString", "getUsedLeverageAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountStateEntity).usedLeverageAsString
    }

    /**
     * A null value fails the non-null String cast, so the field is left unchanged.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as AccountStateEntity).usedLeverageAsString = value as String
    }
}
