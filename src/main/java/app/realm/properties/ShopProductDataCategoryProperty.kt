/*
 * Reads and writes the category reference of ShopProductDataEntity, whose getter descriptor gives
 * ShopProductCategoryEntity as the return type.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductCategoryEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import kotlin.jvm.internal.p_2

object ShopProductDataCategoryProperty : p_2(ShopProductDataEntity::class.java, "category",
    "getCategory()Lcom/soldetra/cryptotradingacademy/feature/local/models/ShopProductCategoryEntity;") {
  /**
   * The nullable cast lets null clear the reference, while any type other than
   * ShopProductCategoryEntity throws.
   */
  public override fun e(receiver: Any?, value: Any?) {
    (receiver as ShopProductDataEntity).category = value as ShopProductCategoryEntity?
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductDataEntity).category
}
