/*
 * Reads and writes AccountStateEntity.accountPnLAsString, a String field, casting the Any?
 * receiver and value at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStatePnLProperty : p_2(AccountStateEntity::class.java, "accountPnLAsString", "getAccountPnLAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountStateEntity).accountPnLAsString
    }
    /**
     * The assignment happens only after both casts succeed, so a null value throws.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as AccountStateEntity).accountPnLAsString = value as String
    }
}
