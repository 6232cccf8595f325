/*
 * Reads and writes AccountStateEntity.id, an Int, for callers that pass Any? arguments.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import kotlin.jvm.internal.p_2

object AccountStateIdProperty2 : p_2(AccountStateEntity::class.java, "id", "getId()I") {
  /**
   * Any Number is accepted and narrowed with toInt, so 4294967297L is stored as 1.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as AccountStateEntity).id = (value as Number).toInt()
  }

  public override fun get(receiver: Any?): Any? = (receiver as AccountStateEntity).id
}
