/*
 * Reads and writes the Boolean isAlreadyBought of ShopProductEntity; the descriptor uses the
 * is-prefixed getter that returns Z.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import kotlin.jvm.internal.p_2

object ShopProductAlreadyBoughtProperty : p_2(ShopProductEntity::class.java, "isAlreadyBought", "isAlreadyBought()Z") {
  /**
   * A null or non-Boolean value throws on the cast.
   */
  public override fun e(receiver: Any?, value: Any?): Unit {
    (receiver as ShopProductEntity).isAlreadyBought = value as Boolean
  }

  public override fun get(receiver: Any?): Any? = (receiver as ShopProductEntity).isAlreadyBought
}
