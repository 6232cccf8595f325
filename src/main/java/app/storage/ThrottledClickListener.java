package app.storage;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that runs its action at most once per second, so a double tap doesn't open a
 * screen or send a request twice.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public static final long INTERVAL_MS = 1000L;
    public final Function1 action;
    // Starts one interval in the past, so the first click always passes.
    public long lastClickTime = -INTERVAL_MS;

    public ThrottledClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastClickTime < INTERVAL_MS) {
            return;
        }
        this.lastClickTime = now;
        this.action.invoke(view);
    }
}
