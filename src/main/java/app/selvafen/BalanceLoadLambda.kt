/*
 * Routes a balance load result into LuckySpinViewModel, with kind choosing the path: kind 0
 * handles a TradeBalance success, and any other kind handles a Throwable failure.
 */
package app.selvafen

import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel

import app.coin.CurrencyFormatter

class BalanceLoadLambda(
    val model: LuckySpinViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // With kind 0, an argument that is not a TradeBalance throws ClassCastException
                // here.
                val balance = o as TradeBalance
                model.balanceText.postValue(CurrencyFormatter.formatBalance(balance.balanceFree))
                model.balance = balance.balanceFree
                model.updateSpinAvailability()
            }

            else -> {
                val error = o as Throwable
                model.errorData.postValue(error)
            }
        }
    }
}
