/*
 * Turns each symbol rate update into the view model's price, taking the bid price when the current
 * action is ASK and the ask price otherwise. It also writes the formatted price into errorMessage,
 * but only while that is still null.
 */
package app.tourney.dispatch

import app.coin.CurrencyFormatter
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel

class RatesHandler(private val receiver: TournamentDealViewModel) : (SymbolRates) -> Unit {
    override fun invoke( rate: SymbolRates) {
        val useBid = receiver.getAction() == CfdAction.ASK
        val price = if (useBid) rate.bidRate.price else rate.askRate.price
        receiver.price.value = price
        // Once errorMessage holds any value, later rates update only price.
        if (receiver.errorMessage.value == null) receiver.errorMessage.value =
            CurrencyFormatter.formatWithScale(price, null)
    }

}
