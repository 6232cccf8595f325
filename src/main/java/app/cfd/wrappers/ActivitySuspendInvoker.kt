/*
 * Runs as a coroutine body: loads from the state, transforms a non-null result, otherwise returns
 * null.
 */
package app.cfd.wrappers

import state.ChartState as c_2
import kotlinx.coroutines.CoroutineScope

class ActivitySuspendInvoker(private val activity: c_2) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = activity.load()?.let { activity.transform(it) }
}
