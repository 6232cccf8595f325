/*
 * Reads and writes the Long time of ChartItemEntity for untyped callers.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ChartItemEntity
import kotlin.jvm.internal.p_2

object ChartItemTimeProperty : p_2(ChartItemEntity::class.java, "time", "getTime()J") {
  /**
   * Any Number is converted with toLong, so an Int 60 is stored as 60L.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ChartItemEntity).time = (value as Number).toLong()
  }

  public override fun get(receiver: Any?): Any? = (receiver as ChartItemEntity).time
}
