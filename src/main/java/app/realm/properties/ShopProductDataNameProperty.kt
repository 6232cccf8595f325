/*
 * Reads and writes the String name of ShopProductDataEntity for untyped callers.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import kotlin.jvm.internal.p_2

object ShopProductDataNameProperty : p_2(ShopProductDataEntity::class.java, "name", "getName()Ljava/lang/String;") {
  /**
   * The value must be a non-null String, otherwise the cast throws before the assignment.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ShopProductDataEntity).name = value as String
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductDataEntity).name
}
