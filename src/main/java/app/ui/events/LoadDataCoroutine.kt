/*
 * Loads the value for one key from a DataSource away from the calling thread.
 */
package app.ui.events

import app.data.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDataCoroutine(val source: DataSource, val key: String) {
    suspend fun load(scope: CoroutineScope): Any? {
        // withContext runs source.load on the IO dispatcher and suspends the caller until its
        // result returns.
        return withContext(
            Dispatchers.IO
        ) {
            source.load(
                key
            )
        }
    }
}
