/*
 * Reads and writes TradingStatisticsEntity.id, an Int per the descriptor "getId()I".
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import kotlin.jvm.internal.p_2

object TradingStatisticsIdProperty2 : p_2(TradingStatisticsEntity::class.java, "id", "getId()I") {
  /**
   * Any Number is narrowed with toInt, so 7L is stored as 7.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as TradingStatisticsEntity).id = (value as Number).toInt()
  }

  public override fun get(receiver: Any?): Any? = (receiver as TradingStatisticsEntity).id
}
