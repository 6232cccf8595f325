/*
 * Reads and writes the String id of ShopProductEntity, cast from Any? at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import kotlin.jvm.internal.p_2

object ShopProductIdProperty : p_2(ShopProductEntity::class.java, "id", "getId()Ljava/lang/String;") {
  /**
   * Null fails the non-null cast, and the id is left unchanged.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ShopProductEntity).id = value as String
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductEntity).id
}
