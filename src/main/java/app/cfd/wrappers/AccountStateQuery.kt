/*
 * Reads the stored account state: the first AccountStateEntity found in the owner's Realm, or null
 * when none is stored. Invoking the object runs the same query.
 */
package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import io.realm.kotlin.ext.query

class AccountStateQuery(private val owner: CfdRepositoryWrapper) : suspend () -> AccountStateEntity? {

    override suspend fun invoke(): AccountStateEntity? = query()


    fun query(): AccountStateEntity? {
        return owner.getRealmFragment()
            .realm
            .query<AccountStateEntity>()
            .find()
            .firstOrNull()
    }
}
