/*
 * Reads and writes the tag reference of ShopProductDataEntity, typed ShopProductTagEntity in the
 * getter descriptor.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import kotlin.jvm.internal.p_2

object ShopProductDataTagProperty : p_2(ShopProductDataEntity::class.java, "tag",
    "getTag()Lcom/soldetra/cryptotradingacademy/feature/local/models/ShopProductTagEntity;") {
  /**
   * Null passes the nullable cast and is assigned, while objects of other types throw.
   */
  public override fun e(receiver: Any?, value: Any?) {
    (receiver as ShopProductDataEntity).tag = value as ShopProductTagEntity?
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductDataEntity).tag
}
