package app.callbacks3

import android.util.Log

/**
 * Logs a failed reconnect of the trading socket; the next failure event tries again.
 */
object ProductCacheErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("ProductCache", "Trading socket reconnect failed", error)
    }
}
