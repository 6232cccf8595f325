/*
 * Reads and writes UnreadCountEntity.id, an Int per the descriptor "getId()I".
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import kotlin.jvm.internal.p_2

object UnreadCountIdProperty : p_2(UnreadCountEntity::class.java, "id", "getId()I") {
  /**
   * Non-Int numbers are converted with toInt, so 2.7 is stored as 2.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as UnreadCountEntity).id = (value as Number).toInt()
  }

  public override fun get(receiver: Any?): Any? = (receiver as UnreadCountEntity).id
}
