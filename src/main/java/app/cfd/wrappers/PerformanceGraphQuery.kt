package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity

class PerformanceGraphQuery(private val owner: CfdRepositoryWrapper) {

    /**
     * Returns the first stored performance graph, or null when nothing is stored yet.
     */
    fun query(): PerformanceGraphEntity? {
        return owner.getRealmFragment()
            .realm
            .query<PerformanceGraphEntity>()
            .find()
            .firstOrNull()
    }
}
