/*
 * Reads and writes ChartItemEntity.time, a Long, matching the descriptor "getTime()J".
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ChartItemEntity
import kotlin.jvm.internal.p_2

object ChartItemTimeRealmProperty : p_2(ChartItemEntity::class.java, "time", "getTime()J") {
  /**
   * A Double such as 1.5 is truncated to 1 by toLong.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ChartItemEntity).time = (value as Number).toLong()
  }

  public override fun get(receiver: Any?): Any? = (receiver as ChartItemEntity).time
}
