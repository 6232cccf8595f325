/*
 * Reads and writes ShopProductDataEntity.imageUrl, stored as a plain String, casting the receiver
 * and value at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import kotlin.jvm.internal.p_2

object ShopProductDataImageUrlProperty : p_2(ShopProductDataEntity::class.java, "imageUrl", "getImageUrl()Ljava/lang/String;") {
  /**
   * The cast rejects null, so the field keeps its old value.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ShopProductDataEntity).imageUrl = value as String
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductDataEntity).imageUrl
}
