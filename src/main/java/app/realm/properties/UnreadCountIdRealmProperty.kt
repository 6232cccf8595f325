/*
 * Reads and writes the Int id of UnreadCountEntity, cast from Any? at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UnreadCountEntity
import kotlin.jvm.internal.p_2

object UnreadCountIdRealmProperty : p_2(UnreadCountEntity::class.java, "id", "getId()I") {
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as UnreadCountEntity).id = (value as Number).toInt()
  }

  /**
   * The Int is returned boxed as Any?.
   */
  public override fun get(receiver: Any?): Any? = (receiver as UnreadCountEntity).id
}
