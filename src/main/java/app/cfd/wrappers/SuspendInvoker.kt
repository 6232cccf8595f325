/*
 * Loads from the holder and returns its transformed value, or null when the load yields null.
 */
package app.cfd.wrappers

import kotlinx.coroutines.CoroutineScope
import state.ChartState

class SuspendInvoker(private val holder: ChartState) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = holder.load()?.let { holder.transform(it) }
}
