/*
 * Clears the payload stored in the session task in the background, so the next deduplicating
 * PayloadTask compares against null instead of the last payload sent.
 */
package tasks.json;

import app.sdk.SwitchedTask;

public final class SessionClearTask extends CallbackTask {
    public SessionClearTask(SwitchedTask sessionTask) {
        super(sessionTask);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        SwitchedTask sessionTask = this.session;
        // Both kind cases clear the same field.
        switch (sessionTask.kind) {
            default:
                sessionTask.first = null;
                break;
            case 13:
                sessionTask.first = null;
                break;
        }
        // Returns null, so the inherited onPostExecute calls notifyResult with null, which only
        // notifies the listener.
        return null;
    }
}
