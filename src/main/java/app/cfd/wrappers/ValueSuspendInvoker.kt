/*
 * Passes its fixed value to the holder's process and returns nothing; FlowFactory runs it through
 * rxCompletable.
 */
package app.cfd.wrappers

import kotlinx.coroutines.CoroutineScope
import state.ChartState

class ValueSuspendInvoker(private val holder: ChartState, private val value: Any) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.process(value)
    }
}
