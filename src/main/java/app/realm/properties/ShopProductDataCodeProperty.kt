/*
 * Reads and writes ShopProductDataEntity.code as a String for callers that pass Any? arguments.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import kotlin.jvm.internal.p_2

object ShopProductDataCodeProperty : p_2(ShopProductDataEntity::class.java, "code", "getCode()Ljava/lang/String;") {
  /**
   * A null value throws on the non-null cast.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ShopProductDataEntity).code = value as String
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductDataEntity).code
}
