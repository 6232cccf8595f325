/*
 * Base AsyncTask whose result, delivered on the main thread, is routed to notifyResult. If a
 * ChartState listener is set, notifyResult clears its callback and then calls notifyFinished on
 * it.
 */
package tasks.json;

import android.os.AsyncTask;

import chart.ChartState;

import app.sdk.SwitchedTask;

public abstract class CallbackTask extends AsyncTask {
    public final SwitchedTask session;
    public ChartState listener;

    public CallbackTask(SwitchedTask sessionTask) {
        this.session = sessionTask;
    }

    @Override
    public void onPostExecute(Object result) {
        // The background result must be a String or null, or this cast throws ClassCastException.
        notifyResult((String) result);
    }

    public void notifyResult(String str) {
        if (this.listener != null) {
            ChartState chartState = this.listener;
            chartState.callback = null;
            chartState.notifyFinished();
        }
    }
}
