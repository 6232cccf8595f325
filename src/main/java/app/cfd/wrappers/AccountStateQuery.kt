package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity

class AccountStateQuery(private val owner: CfdRepositoryWrapper) {

    /**
     * Returns the first stored account state, or null when nothing is stored yet.
     */
    fun query(): AccountStateEntity? {
        return owner.getRealmFragment()
            .realm
            .query<AccountStateEntity>()
            .find()
            .firstOrNull()
    }
}
