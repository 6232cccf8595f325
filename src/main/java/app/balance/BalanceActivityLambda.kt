/*
 * Dispatches one balance-screen callback, with caseIndex fixed at construction choosing whether
 * the incoming value refreshes the list adapter or the balance text.
 */
package app.balance

import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BalanceActivityLambda(
  private val activity: BalanceActivity,
  private val caseIndex: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
  /**
   * Index 0 needs a List and every other index needs a String; a value of the wrong type throws
   * ClassCastException at the cast.
   */
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        activity.adapter.update(p1 as List<*>, activity.bannerHolder)
      }
      else -> {
        p1 as String
        activity.binding.balanceTextView.text = p1
      }
    }
  }
}
