package app.trading.model

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTradesPage

/**
 * PositionObserver's stream callbacks: kind 0 a trade history page (openDisposables), kind 1 an
 * order change (closeDisposables).
 */
class PositionEventCallback(private val observer: PositionObserver, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> observer.openDisposables.onNext(value as CfdHistoryTradesPage)
            else -> observer.closeDisposables.onNext(value as CfdFullOrderData)
        }
    }
}
