/*
 * A function object that applies one update to DealViewModel, chosen by the case number fixed at
 * construction. Cases 0 to 2 recalculate, and case 4 stores an order limit's maximum lot count.
 * Case 3 and every other number cast the argument to Throwable and put its message into canBuy, so
 * an argument of another type throws.
 */
package app.deal.dialog

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimit
import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel

/**
 * Reacts to updates of the deal view model; [case] selects the reaction.
 */
class DealViewModelCallback(private val receiver: DealViewModel, private val case: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (case) {
            0 -> {
                receiver.recalculate()
            }
            1 -> {
                receiver.recalculate()
            }
            2 -> {
                receiver.recalculate()
            }
            3 -> {
                receiver.canBuy.value = (p1 as Throwable).localizedMessage
            }
            4 -> {
                receiver.maxQuantity.value = (p1 as CfdOrderLimit).maxLotCount
            }
            else -> {
                receiver.canBuy.value = (p1 as Throwable).localizedMessage
            }
        }
    }
}
