package listeners

/**
 * Told whether the articles list is loading (true) or done (false).
 */
fun interface LoadStateListener {
    fun onLoadStateChanged(isLoading: Boolean)
}
