/*
 * Routes one callback value into a HomeViewModel field, choosing the target by the kind fixed at
 * construction, so one class serves five observers. The argument is cast without a check, so a
 * kind paired with the wrong value type throws ClassCastException.
 */
package app.dashboard

import app.coin.CurrencyFormatter
import app.model2.Profile
import app.model2.RatingValue
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.feature.home.HomeViewModel

class HomeUpdateLambda(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val balance = argument as TradeBalance

                // Total, free and active balances are each formatted as fiat text before being
                // published.
                viewModel.walletBalance.value = CurrencyFormatter.formatFiatAmount(balance.balanceTotal)
                viewModel.freeMargin.value = CurrencyFormatter.formatFiatAmount(balance.balanceFree)
                viewModel.totalMarginTaken.value = CurrencyFormatter.formatFiatAmount(balance.balanceActive)
            }
            1 -> {
                val throwable = argument as Throwable
                viewModel.mutableError.value = throwable
            }
            2 -> {
                val profile = argument as Profile
                viewModel.mutableBalance.value = profile
            }
            3 -> {
                val value = argument as RatingValue
                // Update the rating in the view model's mutableMargin
                viewModel.mutableMargin.value = value.rating
            }
            else -> {
                // Any kind other than 0 to 3 expects a Number; toInt truncates a fractional value,
                // so 3.9 is shown as "3".
                val count = (argument as Number).toInt()
                viewModel.mutableRewardCount.value = count.toString()
            }
        }
    }
}
