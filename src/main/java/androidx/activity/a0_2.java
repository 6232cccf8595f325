/*
 * Handle returned when c0_2.a registers a back callback; cancel undoes that registration on both
 * the dispatcher and the callback.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;

public final class a0_2 implements Cancellable {

    public final c0_2 c;
    public final OnBackPressedCallback b;

    public a0_2(c0_2 dispatcher, OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        this.c = dispatcher;
        this.b = onBackPressedCallback;
    }

    @Override
    public final void cancel() {
        this.c.b.remove(this.b);
        // When the dispatcher's c field points at this callback it is cleared, so a later b call
        // cannot run the removed callback.
        if (Intrinsics.areEqual(this.c.c, this.b)) {
            this.c.c = null;
        }
        this.b.b.remove(this);
        // The listener set on the callback (c0_2.a installs one) runs once and is then dropped.
        Function0 onDisabledListener = this.b.c;
        if (onDisabledListener != null) {
            onDisabledListener.invoke();
        }
        this.b.c = null;
    }
}
