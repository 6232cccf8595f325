package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.local.models.TournamentWinsEntity

object TournamentWinsMapper : (Any?) -> Any? {

    /**
     * The write mapper RealmStore.write takes: the wins count as its entity.
     */
    override fun invoke(winCount: Any?): Any? = map(winCount as Int)

    @JvmStatic
    fun map(winCount: Int): TournamentWinsEntity =
        TournamentWinsEntity().apply {
            // Fixed key, so only one tournament wins row exists.
            this.winId = 1
            this.winCount = winCount
        }
}
