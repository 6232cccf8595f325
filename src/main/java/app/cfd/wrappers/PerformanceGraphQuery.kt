/*
 * Reads the stored performance graph: the first PerformanceGraphEntity found in the owner's Realm,
 * or null when none is stored. Invoking the object runs the same query.
 */
package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import io.realm.kotlin.ext.query

class PerformanceGraphQuery(private val owner: CfdRepositoryWrapper) : suspend () -> PerformanceGraphEntity? {

    override suspend fun invoke(): PerformanceGraphEntity? = query()


    fun query(): PerformanceGraphEntity? {
        return owner.getRealmFragment()
            .realm
            .query<PerformanceGraphEntity>()
            .find()
            .firstOrNull()
    }
}
