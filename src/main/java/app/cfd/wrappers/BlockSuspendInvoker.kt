/*
 * Runs the given suspend block as a coroutine body, ignoring the scope.
 */
package app.cfd.wrappers

import kotlinx.coroutines.CoroutineScope

class BlockSuspendInvoker(private val block: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block()
}
