/*
 * Serves the shop view model: index 0 copies a received TradeBalance's free balance into the
 * content and republishes the items, and every other index treats the value as a Throwable for
 * handleError.
 */
package app.shop

import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ShopBalanceLambda(
  private val model: ShopViewModel,
  private val caseIndex: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> model.apply { publishItems(content.copy(freeBalance = (p1 as TradeBalance).balanceFree)) }
      else -> model.apply { handleError(p1 as Throwable) }
    }
  }
}
