/*
 * Handles an item according to mode. Mode 0 pushes non-null items into the holder's sink. Mode 1
 * returns an Observable that emits the item and completes once the holder has processed it. Any
 * other mode pushes the item unconditionally.
 */
package app.cfd.wrappers

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxCompletable
import state.ChartState

class FlowFactory(private val holder: ChartState, private val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> if (p1 != null) holder.sink.onNext(p1)
            1 -> {
                // A null item fails here, before any Observable is built.
                val item = p1 ?: throw NullPointerException("item is null")
                // Emits the item right away while the holder processes it in a coroutine.
                return Observable.merge(
                    Observable.just(item),
                    rxCompletable(block = ValueSuspendInvoker(holder, item)).toObservable<Any>(),
                )
            }
            else -> {
                // Unlike mode 0, a null item throws here instead of being skipped.
                holder.sink.onNext(p1!!)
            }
        }
        // Every mode except 1 returns Unit.
        return Unit
    }
}
