package app.deal.dialog

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel
import app.coin.CurrencyFormatter

/**
 * Takes the price matching the current action from incoming rates.
 */
class RatesUpdateHandler(private val receiver: DealViewModel) : (SymbolRates) -> Unit {
    override fun invoke(p1: SymbolRates) {
        // An ASK action reads the bid rate and any other action reads the ask rate, so the
        // opposite side of the quote is used.
        val price = if (receiver.getAction() == CfdAction.ASK) p1.bidRate.price else p1.askRate.price
        receiver.price.value = price
        val tradeError = receiver.tradeError
        // Only filled in while no value is set yet
        if (tradeError.value == null) {
            tradeError.value = CurrencyFormatter.formatFiat(price)
        }
    }
}
