/*
 * Routes one callback to the deal view model, picked by an integer id fixed at construction. Ids 0
 * to 2 ignore their argument and recompute totals. Id 4 expects a CfdOrderLimit and publishes its
 * maxLotCount as maxQuantity. Id 3 and every other id expect a Throwable and put its localized
 * message into selectedTab.
 */
package app.tourney.dispatch

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimit
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel

class TournamentDealCallback(
    private val viewModel: TournamentDealViewModel,
    private val callbackId: Int
) : Function1<Any, Unit> {
    override  fun invoke(any: Any) = when (callbackId) {
        TOTAL_VALUE_CALLBACK -> {
            TournamentDealViewModel.updateTotals(viewModel)
        }
        UNIT_PRICE_CALLBACK -> {
            TournamentDealViewModel.updateTotals(viewModel)
        }
        TOTAL_QUANTITY_CALLBACK -> {
            TournamentDealViewModel.updateTotals(viewModel)
        }

        IS_VALID_CALLBACK -> {
            // Any argument that is not a Throwable throws ClassCastException here, and so does one
            // reaching the else branch.
            val errorMessage = (any as Throwable).localizedMessage
            viewModel.selectedTab.setValue(errorMessage)
        }
        SELECTED_TAB_CALLBACK -> {
            val sellPositionDialogItem = (any as CfdOrderLimit).maxLotCount
            viewModel.maxQuantity.setValue(sellPositionDialogItem)
        }
        else -> {
            val message = (any as Throwable).localizedMessage
            viewModel.selectedTab.setValue(message)
        }
    }

    companion object {
        private const val IS_VALID_CALLBACK = 3
        private const val TOTAL_QUANTITY_CALLBACK = 2
        private const val UNIT_PRICE_CALLBACK = 1
        private const val TOTAL_VALUE_CALLBACK = 0
        private const val SELECTED_TAB_CALLBACK = 4

    }
}
