package app.callbacks3

import app.socket.ProductCache

/**
 * Owner of a trading socket connection; on a failed connection (WorkStateChange.FAILED) its
 * cache is refreshed, i.e. reconnected.
 */
interface ProductCacheLoader {
    val cache: ProductCache
}
