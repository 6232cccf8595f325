/*
 * Reads and writes the String id of ShopProductCategoryEntity, cast from Any? at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductCategoryEntity
import kotlin.jvm.internal.p_2

object ShopProductCategoryIdProperty2 : p_2(ShopProductCategoryEntity::class.java, "id", "getId()Ljava/lang/String;") {
  /**
   * Only a non-null String is accepted, and anything else throws before the assignment.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ShopProductCategoryEntity).id = value as String
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductCategoryEntity).id
}
