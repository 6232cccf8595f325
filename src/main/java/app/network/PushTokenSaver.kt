package app.network

/**
 * Sends the device's push token to the server, for the account of the stored token.
 */
suspend fun ScopeOwner.saveToken(token: String) {
    dataSource.updatePushToken(token)
}
