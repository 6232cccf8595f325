package app.market

import app.base.BaseActivity
import app.events.SymbolSelectedEvent

/**
 * Колбэки экрана рынка.
 *
 * - 0 — выбор символа в списке: событие в `TradingViewModel` и аналитика;
 * - 1 — показ ошибки, если активити — [BaseActivity];
 * - иначе — передача нового списка в адаптер.
 */
class MarketCallbacks(
    private val fragment: MarketFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a symbol code; any other value type throws ClassCastException
                // here.
                val symbolCode = p1 as String
                fragment.tradingViewModel.trigger.value = SymbolSelectedEvent(symbolCode)
                fragment.analyticsInteractor.trackEvent(
                    "tradingMarketDidTap",
                    mapOf(
                        "isTournament" to false,
                        "symbol" to symbolCode
                    )
                )
            }
            1 -> {
                // The error is dropped silently when the fragment has no activity or it is not a
                // BaseActivity.
                val error = p1 as Throwable
                (fragment.activity as? BaseActivity)?.showError(error)
            }
            else -> {
                // The cast is unchecked, so wrong element types fail only later inside the
                // adapter.
                fragment.adapter.submitList(p1 as List<Any>, fragment.itemSpacing)
            }
        }
    }
}
