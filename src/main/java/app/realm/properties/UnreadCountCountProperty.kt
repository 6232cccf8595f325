/*
 * Reads and writes the Int count of UnreadCountEntity for untyped callers.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import kotlin.jvm.internal.p_2

object UnreadCountCountProperty : p_2(UnreadCountEntity::class.java, "count", "getCount()I") {
  /**
   * Any Number is narrowed with toInt, so 12L becomes 12.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as UnreadCountEntity).count = (value as Number).toInt()
  }

  public override fun get(receiver: Any?): Any? = (receiver as UnreadCountEntity).count
}
