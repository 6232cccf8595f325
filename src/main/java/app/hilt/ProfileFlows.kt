package app.hilt

import app.ads.CachedSource
import app.trading.model.ConnectionController

/**
 * Starts the balance updates of the profile tab (the account's history request after connect).
 */
fun ConnectionController.startFlow() = loadHistory()

/**
 * Stops the balance updates of the profile tab.
 */
fun ConnectionController.stopFlow() = disconnect()

/**
 * Starts a cached source (the stored value, then the server's); a started source stays started.
 */
fun CachedSource.startFlow() {
    connect()
}
