/*
 * Holds one VideoTrackEntry in a final field set at construction.
 */
package app.cylalix;

public final class AdSessionHolder {
    public final VideoTrackEntry session;

    public AdSessionHolder(VideoTrackEntry session) {
        this.session = session;
    }
}
