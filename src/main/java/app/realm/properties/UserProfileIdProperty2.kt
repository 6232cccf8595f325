/*
 * Reads and writes UserProfileEntity.id as an Int for callers that hold Any? arguments.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UserProfileEntity
import kotlin.jvm.internal.p_2

object UserProfileIdProperty2 : p_2(UserProfileEntity::class.java, "id", "getId()I") {
  /**
   * toInt truncates wider numbers, so 4294967297L is stored as 1.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as UserProfileEntity).id = (value as Number).toInt()
  }

  public override fun get(receiver: Any?): Any? = (receiver as UserProfileEntity).id
}
