package app.trading.model

/**
 * Error handler that drops the error: a failed symbol list leaves the market as it was.
 */
object NoOpHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
