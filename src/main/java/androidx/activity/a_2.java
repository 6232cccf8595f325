/*
 * Stateless helper, used through the single instance a, that builds a platform BackEvent from four
 * values and reads each value back, one getter per method; BackEventCompat uses the readers.
 */
package androidx.activity;

import android.window.BackEvent;

import runtime.Intrinsics;

public final class a_2 {

    public static final a_2 a = new a_2();

    /**
     * Arguments pass straight to the BackEvent constructor in this order: touch x, touch y,
     * progress, swipe edge.
     */
    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float b(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
