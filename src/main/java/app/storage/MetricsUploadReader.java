/*
 * Reads the last metrics upload time and pairs it with a held timestamp as a TimeWindow. Kind 0
 * runs the query and hands the cursor to a second instance with kind 1 and the same timestamp,
 * which reads the first row.
 */
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.TimeWindow;

public final class MetricsUploadReader implements StorageFunction {
    public final int kind;
    public final long timestamp;

    public MetricsUploadReader(long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        long timestamp = this.timestamp;
        switch (kind) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                return (TimeWindow) Maps.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new MetricsUploadReader(timestamp, 1));
            default:
                Cursor cursor = (Cursor) obj;
                // The result of moveToNext is not checked, so global_log_event_state must already
                // hold a row when this runs.
                cursor.moveToNext();
                long lastUpload = cursor.getLong(0);
                return new TimeWindow(lastUpload, timestamp);
        }
    }
}
