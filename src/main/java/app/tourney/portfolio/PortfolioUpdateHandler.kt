/*
 * Turns a tournament portfolio result into view model state. With id 0 it receives a pair of
 * positions and symbols, drops positions whose size is zero and publishes the mapped list items;
 * any other id publishes the error.
 */
package app.tourney.portfolio

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions.TourneyPortfolioViewModel
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState as Symbol
import app.listadapter.ListItem

class PortfolioUpdateHandler(
    val viewModel: TourneyPortfolioViewModel,
    val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (id) {
            0 -> invoke2(
                p0 as Pair<List<CfdPosition>, List<Symbol>>,
            )

            else -> invoke2(
                p0 as Throwable,
            )
        }
    }

    private fun invoke2(value: Pair<List<CfdPosition>, List<Symbol>>) {
        // A position with size 0 is dropped, so e.g. sizes [2, 0, 5] leave two positions.
        val positions = value.first.filter {
            it.size != 0.toLong()
        }
        val symbols = value.second

        viewModel.mutableResult.value = viewModel.tourneyInteractor.mapPositions(ArrayList(positions), symbols) as List<ListItem>
    }

    private fun invoke2(error: Throwable) {
        viewModel.mutableError.value = error
    }
}
