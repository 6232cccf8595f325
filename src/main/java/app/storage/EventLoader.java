/*
 * Storage step run against a SQLite database, chosen by kind. Kind 0 tells whether any event row
 * exists for the held transport context. Any other kind loads a batch of events for that context
 * and attaches their metadata. The batch is filled first from the context's own priority, then
 * topped up from the other priorities until the configured batch size is reached. One metadata
 * query then covers the whole batch.
 */
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.y_2;

import app.api.Priority;
import app.callbacks.IndexedCallback;
import app.dispatch.TaggedCallback;
import app.transport.Event;
import app.transport.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements StorageFunction {

    public final int kind;
    public final Maps store;
    public final TransportContext transportContext;

    public EventLoader(Maps eventStore, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.store = eventStore;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        TransportContext context = this.transportContext;
        Maps eventStore = this.store;
        switch (kind) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                eventStore.getClass();
                // Without a stored id for the context there is nothing to match, so false is
                // returned without querying events.
                Long id = Maps.getContextId(database, context);
                if (id == null) {
                    return Boolean.FALSE;
                }
                // LIMIT 1 stops at the first matching row, since only existence matters; the
                // callback's result is cast to Boolean.
                Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()});
                return (Boolean) Maps.withCursor(rawQuery, new IndexedCallback(11));
            default:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                StoreConfig config = eventStore.config;
                // The batch size caps the total across all priorities, not each priority
                // separately.
                int limit = config.loadBatchSize;
                ArrayList events = eventStore.loadEvents(db, context, limit);
                Priority[] priorities = Priority.values();
                // Priorities are tried in enum order, skipping the context's own, which was loaded
                // first. Example: a limit of 100 with 60 events at the context's priority leaves
                // 40 for the next priority; once the gap is filled, the next pass sees size 0 and
                // stops.
                for (Priority priority : priorities) {
                    if (priority != context.priority) {
                        int size = limit - events.size();
                        if (size <= 0) {
                            break;
                        }
                        events.addAll(eventStore.loadEvents(db, context.withPriority(priority), size));
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds one IN list of all loaded ids, so metadata for the whole batch comes back
                // in a single query; for example, ids 4, 7 and 9 give event_id IN (4,7,9).
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((PersistedEvent) events.get(i)).id);
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                String selection = sb.toString();
                Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection, null, null, null, null);
                // The callback fills hashMap from the cursor; below, it is read as a map from
                // event id to a Set of Metadata.
                Maps.withCursor(query, new TaggedCallback(hashMap, 11));
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
                    // Events with no metadata rows are kept exactly as loaded.
                    if (hashMap.containsKey(persistedEvent.id)) {
                        y_2 builder = persistedEvent.event.toBuilder();
                        long eventId = persistedEvent.id;
                        Set<Metadata> set = (Set<Metadata>) hashMap.get(eventId);
                        // Every name and value pair is passed to a builder made from the stored
                        // event, and the event the builder returns replaces the original.
                        for (Metadata metadata : set) {
                            String str = metadata.name;
                            builder.a(str, metadata.value);
                        }
                        Event event = builder.c();
                        // PersistedEvent's fields are final, so the entry is replaced through the
                        // iterator rather than changed, which keeps the list order.
                        listIterator.set(new PersistedEvent(eventId, persistedEvent.transportContext, event));
                    }
                }
                return events;
        }
    }
}
