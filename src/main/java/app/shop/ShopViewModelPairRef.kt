/*
 * Binds a two-argument call to a ShopViewModel held as the receiver. invoke casts the stored
 * receiver, packs both strings into a NamePair in argument order and passes it to mutableError's
 * j.
 */
package app.shop

import com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.j_2
import shopevents.NamePair

class ShopViewModelPairRef(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : j_2(
    arity,
    receiver,
    ownerClass,
    name,
    signature,
    flags,
), Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        val receiver0 = this.receiver as ShopViewModel
        with(receiver0) { receiver0.mutableError.j(NamePair(p1, p2)) }
    }
}
