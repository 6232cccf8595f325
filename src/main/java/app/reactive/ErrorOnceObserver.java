/*
 * Delivers at most one error to a downstream observer. The atomic reference holds the current
 * upstream handle; tryOnError swaps it for the disposed marker, and dispose() passes the reference
 * to HandleState.
 */
package app.reactive;

import app.disposables.Handle;

import app.lifecycle.HandleState;

import app.rx.ResultEmitter;

import app.rx.ResultObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorOnceObserver extends AtomicReference implements ResultEmitter, Handle {
    public final ResultObserver downstream;

    public ErrorOnceObserver(ResultObserver downstream) {
        this.downstream = downstream;
    }

    public final boolean tryOnError(Throwable th) {
        if (th == null) {
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        HandleState disposed;
        Object prev = get();
        disposed = HandleState.DISPOSED;
        // The get() check is a fast path, and the getAndSet decides the race. Only the caller that
        // swaps out a non-disposed value calls onError and returns true.
        if (prev != disposed) {
            Handle previous = (Handle) getAndSet(disposed);
            if (previous != disposed) {
                try {
                    downstream.onError(th);
                    return true;
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final void dispose() {
        HandleState.disposeReference(this);
    }

    @Override
    public final String toString() {
        // AtomicReference.toString prints the held value, so the result reads
        // ErrorOnceObserver{null} while nothing is held.
        return String.format("%s{%s}", ErrorOnceObserver.class.getSimpleName(), super.toString());
    }
}
