/*
 * Immutable sync settings: an enabled flag plus the interval copied from a SyncConfig at
 * construction.
 */
package app.session;

public final class SyncOptions {
    public final boolean enabled;
    public final int interval;

    public SyncOptions(boolean enabled, config.SyncConfig srcData) {
        this.enabled = enabled;
        this.interval = srcData.interval;
    }
}
