package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.local.models.TournamentWinsEntity

object TournamentWinsMapper {
    @JvmStatic
    fun map(winCount: Int): TournamentWinsEntity =
        TournamentWinsEntity().apply {
            // Fixed key, so only one tournament wins row exists.
            this.winId = 1
            this.winCount = winCount
        }
}
