/*
 * Value object pairing a stored event's row id with its transport context and event, with equality
 * and hashing over all three fields.
 */
package app.storage;

import app.transport.Event;
import app.transport.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        // A null context is rejected at once; event is stored as given.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            this.event = event;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof PersistedEvent) {
                PersistedEvent that = (PersistedEvent) o;
                if (this.id == that.id && this.transportContext.equals(that.transportContext) && this.event.equals(that.event)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        long h = this.id;
        // Folds the 64-bit id into 32 bits by xoring its halves, then mixes each field in with the
        // multiplier 1000003; for example, id 1 folds to 1, and 1 xor 1000003 gives 1000002 before
        // the multiply.
        int idHash = ((int) (h ^ h >>> 32) ^ 1000003) * 1000003;
        int contextHash = this.transportContext.hashCode();
        return (idHash ^ contextHash) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
