/*
 * Bridges a single-result source to a request-driven Receiver, emitting the one value and then
 * completing. An integer state from the table above is advanced by compare-and-set, so whichever
 * of onSuccess or request arrives second performs the emission. In fused mode the downstream
 * instead pulls the value through poll. The value field carries the result between these calls and
 * is cleared on cancel, clear and hand-off.
 */
package app.reactive;

import app.disposables.Handle;

import app.lifecycle.HandleState;

import app.rx.ResultObserver;

import app.streams.IntQueueSubscription;

import app.streams.Requests;

import app.subscribers.Receiver;

// States: 0 idle, 1 value without request, 2 request without value, 3 done,
// 4 cancelled, 8 fused, 16 fused with value, 32 fused and consumed.
public final class FusedQueueSubscriber extends IntQueueSubscription implements ResultObserver {
    public final Receiver downstream;
    public Handle upstream;
    public Object value;

    public FusedQueueSubscriber(Receiver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Handle handle) {
        if (HandleState.validate(upstream, handle)) {
            upstream = handle;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        set(4);
        value = null;
        // Relies on onSubscribe having already stored upstream.
        upstream.dispose();
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final int requestMode(int mode) {
        // Fusion is granted only when bit 2 of the requested mode is set. Mode 3 enters state 8
        // and returns 2, while mode 1 returns 0 and leaves the state unfused.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty in every state except 16, so a value is visible only between fused
        // delivery and the first poll or clear.
        return get() != 16;
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        int state = get();
        Receiver actual;
        while (true) {
            actual = downstream;
            if (state == 8) {
                value = obj;
                lazySet(16);
                actual.onNext(obj);
                if (get() != 4) {
                    actual.onComplete();
                }
                return;
            }
            // Past the fused case, this returns for any state other than 0 or 2, such as a stored
            // value, done or cancelled.
            if ((state & ~2) != 0) {
                return;
            }
            if (state == 2) {
                lazySet(3);
                actual.onNext(obj);
                if (get() != 4) {
                    actual.onComplete();
                }
                return;
            }
            value = obj;
            // A failed CAS means a request or cancel raced in. The loop re-reads the state, drops
            // the value on cancel, and otherwise retries with the new state.
            if (compareAndSet(0, 1)) {
                return;
            }
            int state2 = get();
            state = state2;
            if (state2 == 4) {
                value = null;
                return;
            }
        }
    }

    @Override
    public final Object poll() {
        int state = get();
        if (state == 16) {
            lazySet(32);
            Object v = value;
            value = null;
            return v;
        }
        return null;
    }

    @Override
    public final void request(long j) {
        if (Requests.validate(j)) {
            int s;
            do {
                s = get();
                // -2 masks off bit 0, so only states 0 and 1 get past. A repeated request in state
                // 2, or in any later state, does nothing.
                if ((s & -2) != 0) {
                    return;
                }
                if (s == 1) {
                    if (compareAndSet(1, 3)) {
                        Object v = value;
                        if (v != null) {
                            value = null;
                            Receiver actual = downstream;
                            actual.onNext(v);
                            if (get() != 4) {
                                actual.onComplete();
                            }
                        }
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
        }
    }
}
