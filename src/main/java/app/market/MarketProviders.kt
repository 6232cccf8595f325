package app.market

import app.adapter.AdapterItemFactory
import app.listadapter.ModeDiffCallback
import app.listadapter.ListAdapterGroup

/**
 * Поставщик зависимостей экрана рынка.
 *
 * - 0 — адаптер списка рынка;
 * - иначе — родительский фрагмент (владелец общего `TradingViewModel`).
 */
class MarketProviders<T>(
    private val fragment: MarketFragment,
    private val kind: Int,
) : () -> T {

    /**
     * The caller must choose the kind that matches T, otherwise the failure shows up at the use
     * site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ListAdapterGroup().apply {
            // Row taps in this adapter go through MarketCallbacks kind 0.
            addDelegate(AdapterItemFactory(0, MarketCallbacks(fragment, 0)))
        }
        else -> fragment.requireParentFragment()
    } as T
}
