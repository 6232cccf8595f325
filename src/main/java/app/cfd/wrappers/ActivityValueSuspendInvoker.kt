/*
 * Runs as a coroutine body that hands its fixed value to the state's process and returns Unit.
 */
package app.cfd.wrappers

import state.ChartState as c_2
import kotlinx.coroutines.CoroutineScope

class ActivityValueSuspendInvoker(private val activity: c_2, private val value: Any) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.process(value)
    }
}
