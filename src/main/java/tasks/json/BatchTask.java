/*
 * Adds the data one batch send carries to CallbackTask: the ids it targets, its JSON payload and
 * its timestamp, all fixed at construction.
 */
package tasks.json;

import java.util.HashSet;

import org.json.JSONObject;

import app.sdk.SwitchedTask;

public abstract class BatchTask extends CallbackTask {
    public final HashSet sentIds;
    public final JSONObject payload;
    public final long timestamp;

    public BatchTask(SwitchedTask sessionTask, HashSet sentIds, JSONObject payload, long timestamp) {
        super(sessionTask);
        // Copied so that later changes to the caller's set don't alter which ids this task acts
        // on.
        this.sentIds = new HashSet<>(sentIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
