/*
 * Reads and writes AccountStateEntity.accountCurrencyCode through untyped receiver and value
 * arguments, which are cast at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStateCurrencyCodeProperty : p_2(AccountStateEntity::class.java, "accountCurrencyCode", "getAccountCurrencyCode()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountStateEntity).accountCurrencyCode
    }
    /**
     * A null or non-String value fails the cast, and nothing is assigned.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as AccountStateEntity).accountCurrencyCode = value as String
    }
}
