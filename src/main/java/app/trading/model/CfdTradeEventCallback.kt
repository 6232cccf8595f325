package app.trading.model

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommandType
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimit
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStatusResponse

/**
 * CfdTradeController's stream callbacks: kind 0 the order limit (orderUpdates), kind 1 the status
 * replies, of which only ORDER_CANCEL's go on (cancelEvents), kind 2 the pushed order changes
 * (closeEvents).
 */
class CfdTradeEventCallback(private val controller: CfdTradeController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> controller.orderUpdates.onNext(value as CfdOrderLimit)
            1 -> {
                if (value is CfdStatusResponse && value.commandType == CfdCommandType.ORDER_CANCEL.commandId) {
                    controller.cancelEvents.onNext(value)
                }
            }
            else -> controller.closeEvents.onNext(value as CfdFullOrderData)
        }
    }
}
