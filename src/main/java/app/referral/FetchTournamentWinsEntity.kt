/*
 * Returns the first TournamentWinsEntity in the cache's Realm, matching all records through
 * TRUEPREDICATE, or null if none exist.
 */
package app.referral

import com.soldetra.cryptotradingacademy.feature.local.models.TournamentWinsEntity

class FetchTournamentWinsEntity(private val repository: StateHolder) {

    fun fetch() =
        repository.cache.realm.query(TournamentWinsEntity::class, "TRUEPREDICATE").find().firstOrNull()
}
