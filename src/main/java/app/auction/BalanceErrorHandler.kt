/*
 * Feeds balance results into the auction view model. Code 0 posts the TradeBalance's free balance
 * formatted as a fiat amount; any other code treats the argument as a failure and posts true to
 * the error stream.
 */
package app.auction

import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import app.coin.CurrencyFormatter

class BalanceErrorHandler(
  val auctionViewModel: AuctionViewModel,
  val handlerType: Int,
) : Function1<Any?, Unit> {

  override fun invoke(p1: Any?): Unit = when (handlerType) {
    0 -> {
      val it = p1 as TradeBalance
      auctionViewModel.mutableBalance.postValue(CurrencyFormatter.formatFiatAmount(it.balanceFree))
    }
    else -> {
      val it = p1 as Throwable
      auctionViewModel.mutableError.postValue(true)
    }
  }
}
