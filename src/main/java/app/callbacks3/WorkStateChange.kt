package app.callbacks3

/**
 * A change of the trading socket's connection. state is one of the constants below.
 */
class WorkStateChange(val state: Int) {
    companion object {
        const val CONNECTING = 0
        const val OPEN = 1
        const val CLOSED = 2
        /** Closed by the server or failed: the client reconnects (DispatchLambda kind 11). */
        const val FAILED = 3
    }
}
