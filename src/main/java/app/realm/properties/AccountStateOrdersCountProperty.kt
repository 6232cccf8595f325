/*
 * Reads and writes the Int ordersCount of AccountStateEntity for untyped callers.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStateOrdersCountProperty : p_2(AccountStateEntity::class.java, "ordersCount", "getOrdersCount()I") {
  /**
   * Longs or Doubles are narrowed with toInt, so 3.9 becomes 3.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as AccountStateEntity).ordersCount = (value as Number).toInt()
  }

  public override fun get(receiver: Any?): Any? = (receiver as AccountStateEntity).ordersCount
}
