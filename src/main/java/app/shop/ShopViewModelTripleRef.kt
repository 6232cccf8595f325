/*
 * Binds a three-argument call to a ShopViewModel held as the receiver. invoke casts the stored
 * receiver and wraps the three strings, in argument order, in a ShopBuyAlertData handed to
 * mutableProgress's j.
 */
package app.shop

import com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.j_2
import shopevents.ShopBuyAlertData

class ShopViewModelTripleRef(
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
), Function3<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String) {
        val receiver0 = this.receiver as ShopViewModel
        with(receiver0) {
            // The first two strings become the first and second values that ShopActivityObserver
            // reads for its dialog title.
            receiver0.mutableProgress.j(ShopBuyAlertData(p1, p2, p3))
        }
    }
}
