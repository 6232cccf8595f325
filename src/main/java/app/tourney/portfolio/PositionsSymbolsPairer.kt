/*
 * Combines a list of positions and a list of symbols into one Pair, the type that
 * PortfolioUpdateHandler casts its id 0 value to.
 */
package app.tourney.portfolio

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState as Symbol

object PositionsSymbolsPairer : Function2<List<CfdPosition>, List<Symbol>, Pair<List<CfdPosition>, List<Symbol>>> {
    override fun invoke(positions: List<CfdPosition>, symbols: List<Symbol>): Pair<List<CfdPosition>, List<Symbol>> {
        return Pair(positions, symbols)
    }
}
