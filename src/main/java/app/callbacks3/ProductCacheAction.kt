package app.callbacks3

import android.util.Log
import app.socket.ProductCache
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the connection has been refreshed (kind 0: after a reconnect).
 */
class ProductCacheAction(private val cache: ProductCache, private val kind: Int) : Action {
    override fun run() {
        Log.i("ProductCache", "Trading socket reconnected: " + cache.isConnected())
    }
}
