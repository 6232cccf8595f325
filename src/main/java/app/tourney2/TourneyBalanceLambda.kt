/*
 * Turns a result into view-model state: kind 0 formats a TradeBalance's free and active amounts as
 * fiat strings into statusState and participantsState, and any other kind stores a Throwable in
 * errorState.
 */
package app.tourney2

import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel
import app.coin.CurrencyFormatter

class TourneyBalanceLambda(
    private val model: TourneyViewModel, private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A payload of the wrong type throws ClassCastException, so kind 0 must only be
                // given TradeBalance values.
                val balance = p1 as TradeBalance
                model.statusState.value =
                    CurrencyFormatter.formatFiatAmount(balance.balanceFree)
                model.participantsState.value =
                    CurrencyFormatter.formatFiatAmount(balance.balanceActive)
            }
            else -> {
                val error = p1 as Throwable
                model.errorState.value = error
            }
        }
    }
}
