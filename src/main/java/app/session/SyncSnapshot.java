/*
 * Freezes a SnapshotParams into immutable fields; the label and options casts throw
 * ClassCastException if params hold other types.
 */
package app.session;

import snapshot.SnapshotParams;

public final class SyncSnapshot {
    public final boolean enabled;
    public final String label;
    public final SyncOptions options;

    public SyncSnapshot(SnapshotParams params) {
        this.enabled = params.enabled;
        this.label = (String) params.label;
        this.options = (SyncOptions) params.options;
    }
}
