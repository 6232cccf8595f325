/*
 * Storage step whose behaviour is chosen by kind. Kind 0 takes a SQLiteDatabase, empties
 * log_event_dropped and stamps global_log_event_state with the clock's current time. The other
 * kinds take a Cursor and report each row to the store as a dropped-event record. The two cursor
 * kinds differ only in the DropReason they attach.
 */
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.dropped.DroppedEventRecord;
import app.metrics.DropReason;
import app.time.Clock;

public final class EventMaintenance implements StorageFunction {
    public final int kind;
    public final Maps maps;

    public EventMaintenance(Maps maps, int kind) {
        this.kind = kind;
        this.maps = maps;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Maps store = this.maps;
        switch (kind) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                store.getClass();
                // The delete runs first; the update that follows then sets the upload time in
                // every row of global_log_event_state, since it has no WHERE clause.
                SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM log_event_dropped");
                deleteStatement.execute();
                Clock clock = (Clock) store.clock;
                long now = clock.getTime();
                // The time is written into the SQL as a literal; for example, a clock reading of
                // 5000 gives SET last_metrics_upload_ms=5000.
                SQLiteStatement updateStatement = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + now);
                updateStatement.execute();
                return null;
            case 1:
                Cursor cursor = (Cursor) obj;
                store.getClass();
                while (cursor.moveToNext()) {
                    // Column 0 is read as the count and column 1 as the string, so the query
                    // feeding this cursor must select them in that order.
                    int count = cursor.getInt(0);
                    String string = cursor.getString(1);
                    store.recordDroppedEvent(new DroppedEventRecord(string, count, DropReason.MESSAGE_TOO_OLD));
                }
                return null;
            default:
                // Uses the same row layout as kind 1, but records MAX_RETRIES_REACHED instead.
                Cursor cursor2 = (Cursor) obj;
                store.getClass();
                while (cursor2.moveToNext()) {
                    int count2 = cursor2.getInt(0);
                    String string2 = cursor2.getString(1);
                    store.recordDroppedEvent(new DroppedEventRecord(string2, count2, DropReason.MAX_RETRIES_REACHED));
                }
                return null;
        }
    }
}
