/*
 * Implements several unrelated listener interfaces in one class, and each method casts target to
 * the type that method needs. An instance works only for the methods whose cast matches its
 * target; any other method throws ClassCastException. Here it can act as a pull-to-refresh
 * listener for TradesFragment, a chip listener for TradingNavigationFragment, a dispatcher factory
 * and a flag setter. Its other methods pass target on to static functions of other classes. Only
 * onImpression reads kind.
 */
package app.trades

import android.view.View

import androidx.appcompat.widget.y3_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.chip.ChipGroup
import com.vungle.ads.b0_2
import com.vungle.ads.d1_2
import com.vungle.ads.internal.i0_2
import com.yandex.mobile.ads.impl.ae1
import com.yandex.mobile.ads.impl.dj_2

import tasks.loadTradesHistory

import io.realm.kotlin.internal.interop.DataInitializationCallback

import kotlin.jvm.internal.Ref

import dispatch.DispatcherFactory
import dispatch.DispatcherHolder

import one.cryptoguru.cryptotradingacademy.R

import chips.CheckedChipsListener

import concurrency.Dispatcher

import app.listadapter.ListItem
import app.trading.nav.TradingNavigationFragment

/**
 * Shared listener: the interface method that is called decides how [target] is used,
 * and [kind] picks the impression target type.
 */
class TradesListenerWrapper(
    val target: Any,
    val kind: Int
) : SwipeRefreshLayout.OnRefreshListener, CheckedChipsListener, y3_2, ae1.b_2, dj_2.a_2, i0_2,
    OnSuccessListener<Any>, DataInitializationCallback, DispatcherFactory {

    override fun a(first: Long, second: Long, third: Long) {
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, first, second, third)
    }

    override fun a(source: ae1, value: Int) {
        com.monetization.ads.exo.offline.c_2.a(target as com.monetization.ads.exo.offline.c_2, source, value)
    }

    /**
     * Wraps the Dispatcher target in a new holder on each call.
     */
    override fun create(): DispatcherHolder {
        val dispatcher = target as Dispatcher
        return DispatcherHolder(dispatcher)
    }

    /**
     * Resets to page 0, reposts the held trades, sets the spinner and sends the request, as
     * TradesFragment's refresh does, but does not subscribe to pages() itself.
     */
    override fun onRefresh() {
        (target as TradesFragment).viewModel.let {
            // Restart from the first page
            val content = it.getHistoryContent().copy(currentTradesPage = 0)
            it.savedState.save(content, "KEY_CONTENT")
            it.loadingState.k(
                mutableListOf<ListItem>().apply {
                    addAll(it.orderMapper.map(it.getHistoryContent().trades))
                }
            )
            it.eventState.j(true)
            loadTradesHistory(
                it.historyInteractor,
                it.getHistoryContent().currentTradesPage,
                it.symbolCode
            )
        }
    }

    override fun onCheckedChanged(group: ChipGroup, list: ArrayList<*>) {
        val navigationFragment = target as TradingNavigationFragment
        // Only the first checked id is used; an empty list gives null, and any id other than these
        // four leaves the shown tab unchanged.
        when (list.firstOrNull() as Int?) {
            R.id.marketChip -> navigationFragment.showTab("MARKET_TAG")
            R.id.portfolioChip -> navigationFragment.showTab("PORTFOLIO_TAG")
            R.id.dealsChip -> navigationFragment.showTab("TRADES_TAG")
            R.id.activeOrdersChip -> navigationFragment.showTab("ORDERS_TAG")
        }
    }

    override operator fun invoke() {
        // Sets the shared flag to true, which the holder of the ref then reads.
        val fileCreated = target as Ref.BooleanRef
        fileCreated.element = true
    }

    override fun onImpression(view: View) {
        // kind 5 uses b0_2; every other kind uses d1_2.
        when (kind) {
            5 -> b0_2.a(target as b0_2, view)
            else -> d1_2.c(target as d1_2, view)
        }
    }

    override fun onSuccess(result: Any) {
        // The success result must be an AppSetIdInfo, or the cast throws.
        com.vungle.ads.internal.platform.b_2.b(
            target as com.vungle.ads.internal.platform.b_2,
            result as AppSetIdInfo
        )
    }
}
