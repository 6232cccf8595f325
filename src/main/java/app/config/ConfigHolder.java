/*
 * Abstract base that stores a Settings object and a fixed set of Store references passed to its
 * constructor. The reserveStore, fallbackStore, backupStore and mirrorStore fields are final and
 * set to null, so they are null in every instance; each other field copies the argument of the
 * same name.
 */
package app.config;

import store.Settings;
import store.Store;

public abstract class ConfigHolder {
    public final Settings settings;

    public final Store primaryStore;
    public final Store secondaryStore;
    public final Store tertiaryStore;
    public final Store reserveStore;

    public final Store cacheStore;
    public final Store remoteStore;
    public final Store localStore;
    public final Store fallbackStore;
    public final Store backupStore;
    public final Store mirrorStore;

    public final Store logger;
    public final Store clock;

    public final Store networkStore;
    public final Store eventSink;
    public final Store errorSink;

    // The second argument is accepted but not kept.
    public ConfigHolder(
        Settings settings,
        Store ignoredStore,
        Store primaryStore,
        Store secondaryStore,
        Store tertiaryStore,
        Store cacheStore,
        Store remoteStore,
        Store localStore,
        Store logger,
        Store clock,
        Store networkStore,
        Store eventSink,
        Store errorSink
    ) {
        this.settings = settings;

        // Arguments are matched by position, so primaryStore must come third, after the dropped
        // second argument, and the rest follow in the listed order.
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
        this.reserveStore = null;

        this.cacheStore = cacheStore;
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.fallbackStore = null;
        this.backupStore = null;
        this.mirrorStore = null;

        // logger and clock are Store-typed like the others and are kept exactly as passed.
        this.logger = logger;
        this.clock = clock;

        this.networkStore = networkStore;
        this.eventSink = eventSink;
        this.errorSink = errorSink;
    }
}
