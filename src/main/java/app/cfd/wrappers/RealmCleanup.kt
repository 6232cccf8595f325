package app.cfd.wrappers

object RealmCleanup {
    internal fun cleanup(owner: CfdRepositoryWrapper) {
        // Deletes every object of every type in this realm, and the calling thread is blocked
        // until the write transaction finishes.
        owner.getRealmFragment().realm.writeBlocking {
            deleteAll()
        }
    }

    // Swallows the failure and yields no result
    internal val errorHandler: (Throwable) -> Any? = { null }
}
