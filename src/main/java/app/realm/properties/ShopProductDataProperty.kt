/*
 * Reads and writes the productData reference of ShopProductEntity, whose getter descriptor returns
 * ShopProductDataEntity.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import kotlin.jvm.internal.p_2

object ShopProductDataProperty : p_2(ShopProductEntity::class.java, "productData",
    "getProductData()Lcom/soldetra/cryptotradingacademy/feature/local/models/ShopProductDataEntity;") {
  /**
   * Casting to the nullable type lets null be stored, while a value of another type throws
   * ClassCastException.
   */
  public override fun e(receiver: Any?, value: Any?) {
    (receiver as ShopProductEntity).productData = value as ShopProductDataEntity?
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductEntity).productData
}
